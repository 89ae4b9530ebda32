/*
 * Holds one body-composition measurement as a mutable bean: a detection time and eleven readings,
 * all stored as Strings behind plain getters and setters. Nothing converts, validates or checks
 * units, so values come back exactly as set, and a field that was never set reads back as null.
 */
package com.evbero.showme.android.model;

/**
 * Only the implicit no-argument constructor exists, so an instance starts with all twelve fields
 * null and is filled field by field through the setters.
 */
public class WeightSaveBean {

    /**
     * 检测时间
     */
    private String detectionTime;

    /**
     * 体重
     */
    private String weight;

    /**
     * 体质指数
     */
    private String bmi;

    /**
     * 体脂率
     */
    private String bodyFatRate;

    /**
     * 骨骼肌
     */
    private String muscleRate;

    /**
     * 水含量
     */
    private String waterRate;

    /**
     * 骨重
     */
    private String boneWeight;

    /**
     * 基础代谢率
     */
    private String basalMetabolicRate;

    /**
     * Like every reading here it is text, not a number, so a caller doing arithmetic must parse it
     * first and handle a null or non-numeric value itself.
     */
    private String proteinRate;

    /**
     * 身体年龄
     */
    private String physicalAge;

    /**
     * Stored as a String, so the readings "9" and "9.0" are kept as different text and compare
     * unequal with equals.
     */
    private String visceralFatIndex;

    /**
     * 皮下脂肪率
     */
    private String subcutaneousFatRate;

    public String getDetectionTime() {
        return detectionTime;
    }

    /**
     * No time format is enforced, so sorting or parsing by detection time depends on whatever text
     * the caller stores here.
     */
    public void setDetectionTime(String detectionTime) {
        this.detectionTime = detectionTime;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getBmi() {
        return bmi;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public String getBodyFatRate() {
        return bodyFatRate;
    }

    public void setBodyFatRate(String bodyFatRate) {
        this.bodyFatRate = bodyFatRate;
    }

    public String getMuscleRate() {
        return muscleRate;
    }

    public void setMuscleRate(String muscleRate) {
        this.muscleRate = muscleRate;
    }

    public String getWaterRate() {
        return waterRate;
    }

    public void setWaterRate(String waterRate) {
        this.waterRate = waterRate;
    }

    public String getBoneWeight() {
        return boneWeight;
    }

    public void setBoneWeight(String boneWeight) {
        this.boneWeight = boneWeight;
    }

    public String getBasalMetabolicRate() {
        return basalMetabolicRate;
    }

    public void setBasalMetabolicRate(String basalMetabolicRate) {
        this.basalMetabolicRate = basalMetabolicRate;
    }

    public String getProteinRate() {
        return proteinRate;
    }

    public void setProteinRate(String proteinRate) {
        this.proteinRate = proteinRate;
    }

    public String getPhysicalAge() {
        return physicalAge;
    }

    public void setPhysicalAge(String physicalAge) {
        this.physicalAge = physicalAge;
    }

    public String getVisceralFatIndex() {
        return visceralFatIndex;
    }

    public void setVisceralFatIndex(String visceralFatIndex) {
        this.visceralFatIndex = visceralFatIndex;
    }

    public String getSubcutaneousFatRate() {
        return subcutaneousFatRate;
    }

    public void setSubcutaneousFatRate(String subcutaneousFatRate) {
        this.subcutaneousFatRate = subcutaneousFatRate;
    }
}
