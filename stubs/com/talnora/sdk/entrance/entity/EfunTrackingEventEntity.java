/*
 * Collects an event code plus optional role, server and user strings through a chained builder
 * whose build() returns the instance it filled.
 */
package com.talnora.sdk.entrance.entity;

/**
 * Stand-in for the Efun SDK (sign-in, billing, ads, push, share), which is not part of this project:
 * a tracked game event.
 */
public class EfunTrackingEventEntity {
    private String eventCode;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String serverId;
    private String serverName;
    private String userId;

    public static class TrackingEventBuilder {
        private EfunTrackingEventEntity entity = new EfunTrackingEventEntity();

        public TrackingEventBuilder(String eventCode) {
            entity.eventCode = eventCode;
        }

        public TrackingEventBuilder setRoleInfo(String roleId, String roleName, String roleLevel) {
            entity.roleId = roleId;
            entity.roleName = roleName;
            entity.roleLevel = roleLevel;
            return this;
        }

        public TrackingEventBuilder setServerInfo(String serverId, String serverName) {
            entity.serverId = serverId;
            entity.serverName = serverName;
            return this;
        }

        public TrackingEventBuilder setUserId(String userId) {
            entity.userId = userId;
            return this;
        }

        public EfunTrackingEventEntity build() {
            return entity;
        }
    }
}
