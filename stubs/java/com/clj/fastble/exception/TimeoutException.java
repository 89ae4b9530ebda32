// Stand-in for FastBle's com.clj.fastble.exception.TimeoutException (FastBle is not served).
package com.clj.fastble.exception;

public class TimeoutException extends BleException {

    public TimeoutException() {
        super(ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!");
    }
}
