/*
 * Holds one wrist reading, with the count, time, calorie, power, speed and the two maxima all kept
 * as strings and only status as an int. Two constructors fill different field sets. The
 * seven-argument one records current power and speed with the maximum speed. The eight-argument
 * one records start and end times with both maxima. Whatever a constructor skips stays null until
 * its setter runs, so receivers must expect null in the fields of the shape they did not ask for.
 */
package com.evbero.showme.android.model.event;

public class WristEventBean {
    private int status;
    private String wristNumber;
    private String wristTime;
    private String wristCalorie;
    private String wristPower;
    private String wristSpeed;
    private String wristMaxSpeed;
    private String wristMaxPower;

    private String startTime;
    private String endTime;

    /**
     * Leaves every String field null and status at 0, for filling through the setters.
     */
    public WristEventBean() {

    }

    /**
     * Leaves startTime, endTime and wristMaxPower null; wristMaxSpeed is the last argument here.
     */
    public WristEventBean(int status, String wristNumber, String wristTime, String wristCalorie, String wristPower, String wristSpeed, String wristMaxSpeed) {
        this.status = status;
        this.wristNumber = wristNumber;
        this.wristTime = wristTime;
        this.wristCalorie = wristCalorie;
        this.wristPower = wristPower;
        this.wristSpeed = wristSpeed;
        this.wristMaxSpeed = wristMaxSpeed;
    }


    /**
     * The fifth and sixth arguments are startTime and endTime, in the places where the
     * seven-argument constructor takes power and speed. All of them are Strings, so only the
     * argument count selects this constructor and the compiler cannot catch values passed in the
     * wrong order. wristPower and wristSpeed stay null here.
     */
    public WristEventBean(int status, String wristNumber, String wristTime, String wristCalorie, String startTime, String endTime, String wristMaxSpeed, String wristMaxPower) {
        this.status = status;
        this.wristNumber = wristNumber;
        this.wristTime = wristTime;
        this.wristCalorie = wristCalorie;
        this.startTime = startTime;
        this.endTime = endTime;
        this.wristMaxSpeed = wristMaxSpeed;
        this.wristMaxPower = wristMaxPower;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getWristNumber() {
        return wristNumber;
    }

    public void setWristNumber(String wristNumber) {
        this.wristNumber = wristNumber;
    }

    public String getWristTime() {
        return wristTime;
    }

    public void setWristTime(String wristTime) {
        this.wristTime = wristTime;
    }

    public String getWristCalorie() {
        return wristCalorie;
    }

    public void setWristCalorie(String wristCalorie) {
        this.wristCalorie = wristCalorie;
    }

    public String getWristPower() {
        return wristPower;
    }

    public void setWristPower(String wristPower) {
        this.wristPower = wristPower;
    }

    public String getWristSpeed() {
        return wristSpeed;
    }

    public void setWristSpeed(String wristSpeed) {
        this.wristSpeed = wristSpeed;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getWristMaxSpeed() {
        return wristMaxSpeed;
    }

    public void setWristMaxSpeed(String wristMaxSpeed) {
        this.wristMaxSpeed = wristMaxSpeed;
    }

    public String getWristMaxPower() {
        return wristMaxPower;
    }

    public void setWristMaxPower(String wristMaxPower) {
        this.wristMaxPower = wristMaxPower;
    }
}
