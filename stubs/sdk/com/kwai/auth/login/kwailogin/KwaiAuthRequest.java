/*
 * Stand-in for the Kuaishou login SDK's request (com.kwai.auth.login.kwailogin.KwaiAuthRequest) and its Builder. The
 * stand-in KwaiAuthAPI answers every request alike, so the settings are taken and not kept.
 */
package com.kwai.auth.login.kwailogin;

public class KwaiAuthRequest {
    private KwaiAuthRequest() {
    }

    public static class Builder {
        public Builder setState(String state) {
            return this;
        }

        public Builder setRequiredScopes(String scope) {
            return this;
        }

        public Builder setAuthMode(String authMode) {
            return this;
        }

        public Builder setLoginType(int loginType) {
            return this;
        }

        public Builder setPlatformArray(String[] platforms) {
            return this;
        }

        public KwaiAuthRequest build() {
            return new KwaiAuthRequest();
        }
    }
}
