/*
 * Stand-in for the Kuaishou open SDK's options (com.kwai.opensdk.sdk.model.base.OpenSdkConfig) and its Builder; they
 * govern launching the Kuaishou app, which the stand-in never does, so they are taken and not kept.
 */
package com.kwai.opensdk.sdk.model.base;

public class OpenSdkConfig {
    private OpenSdkConfig() {
    }

    public static class Builder {
        public Builder setGoToMargetAppNotInstall(boolean value) {
            return this;
        }

        public Builder setGoToMargetAppVersionNotSupport(boolean value) {
            return this;
        }

        public Builder setSetNewTaskFlag(boolean value) {
            return this;
        }

        public Builder setSetClearTaskFlag(boolean value) {
            return this;
        }

        public Builder setShowDefaultLoading(boolean value) {
            return this;
        }

        public OpenSdkConfig build() {
            return new OpenSdkConfig();
        }
    }
}
