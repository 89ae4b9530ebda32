/*
 * Holds an id and a whatUp text mapped to same-named JSON keys by Gson; @Expose matters only when
 * Gson is built to skip unexposed fields.
 */
package com.evbero.showme.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeelingModel {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("whatUp")

    private String whatUp;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWhatUp() {
        return whatUp;
    }

    public void setWhatUp(String whatUp) {
        this.whatUp = whatUp;
    }
}
