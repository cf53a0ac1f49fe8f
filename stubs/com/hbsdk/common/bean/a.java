// Stand-in for the ad SDK's header bean (the ad SDK is not served): one header's name and value.
package com.hbsdk.common.bean;

public class a {
    public final String name;
    public final String value;

    public a(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
