/*
 * Holds an otaFinish flag, false when built with no arguments; the class declares no accessor for
 * it.
 */
package com.evbero.showme.android.model.event;

public class PPlusOTABean {
    private boolean otaFinish;

    public PPlusOTABean(boolean otaFinish) {
        this.otaFinish = otaFinish;
    }

    public PPlusOTABean() {

    }
}
