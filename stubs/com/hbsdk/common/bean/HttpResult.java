// Stand-in for the ad SDK's HTTP result bean (the ad SDK is not served): the status code and body,
// or the failure.
package com.hbsdk.common.bean;

public class HttpResult {
    public final int code;
    public final String body;
    public final String error;

    public HttpResult(int code, String body, String error) {
        this.code = code;
        this.body = body;
        this.error = error;
    }
}
