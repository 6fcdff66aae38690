package com.beldafen.superlib.common;

/**
 * The game's role, handed to the channel when it enters the game, creates a role or levels up.
 */
public class GameRoleInfo {
    private int serverId;
    private String roleId;
    private String roleName;
    private String roleLevel;

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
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

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }
}
