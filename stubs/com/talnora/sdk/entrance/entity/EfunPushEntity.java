package com.talnora.sdk.entrance.entity;

/**
 * Stand-in for the Efun SDK (sign-in, billing, ads, push, share), which is not part of this project:
 * a push login.
 */
public class EfunPushEntity {
    private String store;
    private String userId;

    public static class BuildLogin {
        private EfunPushEntity entity = new EfunPushEntity();

        public BuildLogin setStore(String store) {
            entity.store = store;
            return this;
        }

        public BuildLogin setUserId(String userId) {
            entity.userId = userId;
            return this;
        }

        public EfunPushEntity build() {
            return entity;
        }
    }
}
