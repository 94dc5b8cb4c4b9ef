// Stand-in for the ADMobGen ad SDK (not served): the app id and ad platforms given at init.
package cn.admob.admobgensdk.entity;

public class ADMobGenSdkConfig {

    private final String appId;
    private final String[] platforms;

    private ADMobGenSdkConfig(Builder builder) {
        this.appId = builder.appId;
        this.platforms = builder.platforms;
    }

    public static class Builder {
        private String appId;
        private String[] platforms;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder platforms(String[] platforms) {
            this.platforms = platforms;
            return this;
        }

        public ADMobGenSdkConfig build() {
            return new ADMobGenSdkConfig(this);
        }
    }
}
