// Stand-in for FastBle's com.clj.fastble.exception.OtherException (FastBle is not served).
package com.clj.fastble.exception;

public class OtherException extends BleException {

    public OtherException(String description) {
        super(ERROR_CODE_OTHER, description);
    }
}
