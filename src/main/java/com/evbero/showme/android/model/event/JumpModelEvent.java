/*
 * Carries a mode and a target number, both as strings, so a receiver has to parse targetNum itself
 * before using it as a count. The empty constructor leaves both null until the setters run.
 */
package com.evbero.showme.android.model.event;

public class JumpModelEvent {
    private String model;
    private String targetNum;

    public JumpModelEvent() {

    }

    public JumpModelEvent(String model, String targetNum) {
        this.model = model;

        this.targetNum = targetNum;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getTargetNum() {
        return targetNum;
    }

    public void setTargetNum(String targetNum) {
        this.targetNum = targetNum;
    }

    /**
     * A null field prints inside its quotes as the text null, so an empty event shows
     * model='null'.
     */
    @Override
    public String toString() {
        return "JumpModelEvent{" +
                "model='" + model + '\'' +
                ", targetNum='" + targetNum + '\'' +
                '}';
    }
}
