// Stand-in for FastBle's com.clj.fastble.scan.BleScanRuleConfig (FastBle is not served).
package com.clj.fastble.scan;

/**
 * Scan settings. Only the scan time is used: a scan ends by itself after it.
 */
public class BleScanRuleConfig {

    private long scanTimeOut = 10000;

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {

        private long scanTimeOut = 10000;

        public Builder setScanTimeOut(long timeOut) {
            this.scanTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            BleScanRuleConfig config = new BleScanRuleConfig();
            config.scanTimeOut = scanTimeOut;
            return config;
        }
    }
}
