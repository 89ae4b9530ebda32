package com.evbero.showme.android.model;

/**
 * Kind of an upload (1 avatar).
 */
public class UpLoadModel {

    /**
     * Primitive, so it reads 0 until set, which is not the avatar kind.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
