/*
 * Generic event made of an int status and an untyped payload, plus one of two optional extras
 * picked by constructor: a forceUpdate value or the current device. No constructor sets both, and
 * there is no no-argument constructor, so every instance starts with a status and a payload.
 */
package com.evbero.showme.android.model.event;

import com.evbero.showme.android.model.SupportDeviceBean;

public class EventBean {
    private int status;
    /**
     * Typed as Object, so receivers must cast it; its real type is fixed by whoever built the
     * event and is not checked here.
     */
    private Object object;

    /**
     * Stays 0 unless the three-argument int constructor or setForceUpdate sets it; the
     * currentDevice constructor leaves it 0.
     */
    private int forceUpdate;

    private SupportDeviceBean.DataDTO currentDevice;

    public EventBean(int status, Object object) {
        this.status = status;
        this.object = object;
    }

    public EventBean(int status, Object object, int forceUpdate) {
        this.status = status;
        this.object = object;
        this.forceUpdate = forceUpdate;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public EventBean(int status, Object object, SupportDeviceBean.DataDTO currentDevice) {
        this.status = status;
        this.object = object;
        this.currentDevice = currentDevice;
    }

    public SupportDeviceBean.DataDTO getCurrentDevice() {
        return currentDevice;
    }

    public void setCurrentDevice(SupportDeviceBean.DataDTO currentDevice) {
        this.currentDevice = currentDevice;
    }
}
