/*
 * Carries an item id with its isUp flag and its upNum count, all as ints, filled either by the
 * three-argument constructor or by the setters after the empty one.
 */
package com.evbero.showme.android.model.event;

public class EventCommunityGoodBean {
    private int id;
    private int isUp;
    private int upNum;

    public EventCommunityGoodBean() {

    }

    public EventCommunityGoodBean(int id, int isUp, int upNum) {
        this.id = id;
        this.isUp = isUp;
        this.upNum = upNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the int field, not a boolean, so callers compare numbers; setUp writes the same
     * field.
     */
    public int isUp() {
        return isUp;
    }

    public void setUp(int up) {
        isUp = up;
    }

    public int getUpNum() {
        return upNum;
    }

    public void setUpNum(int upNum) {
        this.upNum = upNum;
    }
}
