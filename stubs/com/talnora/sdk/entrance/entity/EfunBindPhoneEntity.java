package com.talnora.sdk.entrance.entity;

import com.talnora.sdk.callback.EfunBindCallback;

/**
 * Stand-in for the Efun SDK (sign-in, billing, ads, push, share), which is not part of this project:
 * a phone binding request.
 */
public class EfunBindPhoneEntity {
    private int type;
    private String roleId;
    private String serverId;
    private EfunBindCallback bindCallback;

    public EfunBindPhoneEntity(int type, String roleId, String serverId, EfunBindCallback bindCallback) {
        this.type = type;
        this.roleId = roleId;
        this.serverId = serverId;
        this.bindCallback = bindCallback;
    }

    public EfunBindCallback getBindCallback() {
        return bindCallback;
    }
}
