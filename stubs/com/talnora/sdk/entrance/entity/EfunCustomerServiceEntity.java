package com.talnora.sdk.entrance.entity;

/**
 * Stand-in for the Efun SDK (sign-in, billing, ads, push, share), which is not part of this project:
 * a customer service request.
 */
public class EfunCustomerServiceEntity {
    private String userId;
    private String serverCode;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String remark;

    public EfunCustomerServiceEntity(String userId, String serverCode, String roleId, String roleName, String roleLevel, String remark) {
        this.userId = userId;
        this.serverCode = serverCode;
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.remark = remark;
    }
}
