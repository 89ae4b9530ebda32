package com.evbero.showme.android.model;

/**
 * Body of POST /api/member/Member/UpdateMember that changes the weight (kg).
 */
public class WeightModel {

    private String id;

    /**
     * Sent as text in kilograms, so the caller formats the number.
     */
    private String weight;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
