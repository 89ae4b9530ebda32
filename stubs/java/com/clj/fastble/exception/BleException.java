// Stand-in for FastBle's com.clj.fastble.exception.BleException (FastBle is not served).
package com.clj.fastble.exception;

import java.io.Serializable;

/**
 * A failed BLE operation: code 100 timeout, 101 GATT error, 102 anything else.
 */
public abstract class BleException implements Serializable {

    public static final int ERROR_CODE_TIMEOUT = 100;
    public static final int ERROR_CODE_GATT = 101;
    public static final int ERROR_CODE_OTHER = 102;

    private final int code;
    private final String description;

    protected BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "BleException { code=" + code + ", description='" + description + "'}";
    }
}
