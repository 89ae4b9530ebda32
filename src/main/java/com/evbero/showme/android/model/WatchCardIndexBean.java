package com.evbero.showme.android.model;

/**
 * One card of the watch home screen, stored in preferences as JSON. Keys: headRate, bloodPressure,
 * sleep, bloodOxyGen, weight.
 */
public class WatchCardIndexBean {

    private int index;

    /**
     * Whether the card is shown.
     */
    private boolean status;

    /**
     * One of the five keys listed above.
     */
    private String key;

    /**
     * The only constructor takes all three values; there is no no-argument one.
     */
    public WatchCardIndexBean(int index, boolean status, String key) {
        this.index = index;
        this.status = status;
        this.key = key;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
