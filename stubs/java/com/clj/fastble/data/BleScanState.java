// Stand-in for FastBle's com.clj.fastble.data.BleScanState (FastBle is not served).
package com.clj.fastble.data;

public enum BleScanState {
    STATE_IDLE,
    STATE_SCANNING
}
