package com.talnora.sdk.entrance.entity;

import com.talnora.core.callback.EfunPayCallBack;
import com.talnora.sdk.entrance.constant.EfunPayType;

/**
 * Stand-in for the Efun SDK (sign-in, billing, ads, push, share), which is not part of this project:
 * a payment request.
 */
public class EfunPayEntity {
    private EfunPayType payType;
    private String userId;
    private String serverCode;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String remark;
    private String productId;
    private EfunPayCallBack payCallBack;

    public EfunPayEntity(String userId, String serverCode, String roleId, String roleName, String roleLevel, String remark, String productId, EfunPayCallBack payCallBack) {
        this(null, userId, serverCode, roleId, roleName, roleLevel, remark, productId, payCallBack);
    }

    public EfunPayEntity(EfunPayType payType, String userId, String serverCode, String roleId, String roleName, String roleLevel, String remark, String productId, EfunPayCallBack payCallBack) {
        this.payType = payType;
        this.userId = userId;
        this.serverCode = serverCode;
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.remark = remark;
        this.productId = productId;
        this.payCallBack = payCallBack;
    }

    public EfunPayCallBack getPayCallBack() {
        return payCallBack;
    }
}
