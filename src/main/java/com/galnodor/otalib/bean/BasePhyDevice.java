package com.galnodor.otalib.bean;

/**
 * Stand-in for the OTA library's device bean (the library itself is not available).
 * It names the device an upgrade failed on and why.
 */
public class BasePhyDevice {
    /**
     * All three fields are set once in the constructor and never change.
     */
    private final String name;
    private final String address;
    /** Why the upgrade failed, e.g. "文件解析错误". */
    private final String code;

    public BasePhyDevice(String name, String address, String code) {
        this.name = name;
        this.address = address;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCode() {
        return code;
    }
}
