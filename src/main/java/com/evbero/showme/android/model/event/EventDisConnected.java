/*
 * Carries one boolean fixed when the object is built; no setter changes it afterwards.
 */
package com.evbero.showme.android.model.event;

public class EventDisConnected {
    private boolean isActiveDisConnected;

    public EventDisConnected(boolean isActiveDisConnected) {
        this.isActiveDisConnected = isActiveDisConnected;
    }
}
