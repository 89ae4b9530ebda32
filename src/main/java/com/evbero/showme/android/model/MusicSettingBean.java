/*
 * Holds one settings entry: a name, two on/off flags, a DIY flag with a DIY count and time, an int
 * type and value, and a background string with a list of background entries from MotionBgBean.
 * Unlike the reply beans it is not Serializable and has no JSON annotations. The two background
 * getters replace null with an empty value, so callers can use them without null checks.
 */
package com.evbero.showme.android.model;

import java.util.LinkedList;
import java.util.List;

public class MusicSettingBean {

    private String name;
    private boolean enable;
    private boolean enableNum;
    private boolean isDiy;
    private int type, value;
    private int diyNum, diyTime;
    private String motionBg;
    private List<MotionBgBean.DataDTO> motionBgLlist;


    public MusicSettingBean() {

    }

    /**
     * Sets every field except the two background fields, which stay null and so read back as an
     * empty string and an empty list.
     */
    public MusicSettingBean(String name, boolean enable, boolean enableNum, boolean isDiy, int type, int value, int diyNum, int diyTime) {
        this.name = name;
        this.enable = enable;
        this.enableNum = enableNum;
        this.isDiy = isDiy;
        this.type = type;
        this.value = value;
        this.diyNum = diyNum;
        this.diyTime = diyTime;
    }

    public String getMotionBg() {
        return null == motionBg ? "" : motionBg;

    }

    public void setMotionBg(String motionBg) {
        this.motionBg = motionBg;
    }

    public List<MotionBgBean.DataDTO> getMotionBgLlist() {
        // When the field is null, each call returns a new empty list that is not stored, so items
        // added to it do not reach the bean; call setMotionBgLlist to keep a list.
        return null == motionBgLlist ? new LinkedList<>() : motionBgLlist;
    }

    public void setMotionBgLlist(List<MotionBgBean.DataDTO> motionBgLlist) {
        this.motionBgLlist = motionBgLlist;
    }


    public int getDiyNum() {
        return diyNum;
    }

    public void setDiyNum(int diyNum) {
        this.diyNum = diyNum;
    }

    public int getDiyTime() {
        return diyTime;
    }

    public void setDiyTime(int diyTime) {
        this.diyTime = diyTime;
    }

    public boolean isDiy() {
        return isDiy;
    }

    public void setDiy(boolean diy) {
        isDiy = diy;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnableNum() {
        return enableNum;
    }

    public void setEnableNum(boolean enableNum) {
        this.enableNum = enableNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Only name, enable, enableNum, type and value are printed; the DIY and background fields
        // are left out.
        return "MusicSettingBean{" +
                "name='" + name + '\'' +
                ", enable=" + enable +
                ", enableNum=" + enableNum +
                ", type=" + type +
                ", value=" + value +
                '}';
    }
}
