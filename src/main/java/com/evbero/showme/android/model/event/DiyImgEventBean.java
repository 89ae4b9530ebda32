/*
 * Carries an int status and, optionally, the next sn string; the one-argument constructor leaves
 * nextSn null, and the no-argument one also leaves status at 0 until the setters run.
 */
package com.evbero.showme.android.model.event;

public class DiyImgEventBean {
    private int status;
    private String nextSn;

    public DiyImgEventBean() {

    }

    public DiyImgEventBean(int status) {
        this.status = status;
    }

    public DiyImgEventBean(int status, String sn) {
        this.status = status;
        this.nextSn = sn;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getNextSn() {
        return nextSn;
    }

    public void setNextSn(String nextSn) {
        this.nextSn = nextSn;
    }
}
