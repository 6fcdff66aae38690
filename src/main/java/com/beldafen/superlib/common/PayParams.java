/*
 * A mutable holder for the order's server, role, product and game-side order number, filled by
 * setters before pay is called. Every field starts null except roleLevel, which starts at 0.
 */
package com.beldafen.superlib.common;

/**
 * What the game hands to a channel's pay.
 */
public class PayParams {
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    /**
     * An int here, while GameRoleInfo and IThSdkFunc.invite carry the level as a String, so moving
     * a level between them needs a conversion.
     */
    private int roleLevel;
    /**
     * The game's own order number; ExampleChannel echoes it in its printout.
     */
    private String cpOrderNo;
    private String productId;

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getCpOrderNo() {
        return cpOrderNo;
    }

    public void setCpOrderNo(String cpOrderNo) {
        this.cpOrderNo = cpOrderNo;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
