/* Stand-in for the Kuaishou login SDK's response (com.kwai.auth.common.InternalResponse): the auth code. */
package com.kwai.auth.common;

public class InternalResponse {
    private final String code;

    public InternalResponse(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
