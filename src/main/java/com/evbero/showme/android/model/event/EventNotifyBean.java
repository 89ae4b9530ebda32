package com.evbero.showme.android.model.event;

/**
 * Posted when the rope's notify channel is open (true) or could not be opened (false).
 */
public class EventNotifyBean {

    private boolean open;

    /**
     * Fixed at construction with no setter; post a new event to report a change.
     */
    public EventNotifyBean(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }
}
