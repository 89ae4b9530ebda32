package com.evbero.showme.android.model.event;

import com.google.gson.JsonElement;

/**
 * A watch notification in the JSON form the Starmax parser gives it: {"type": notify type name,
 * "json": content}.
 */
public class WatchEventJsonBean {

    private String type;

    private JsonElement json;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The content as JSON text, whether it came as an object or as a string.
     */
    public String getJson() {
        // A missing field and an explicit JSON null both give null.
        if (json == null || json.isJsonNull()) {
            return null;
        }
        // A string gives its content unquoted, so the string "{\"a\":1}" and the object {"a":1}
        // both return {"a":1}.
        return json.isJsonPrimitive() ? json.getAsString() : json.toString();
    }

    public void setJson(JsonElement json) {
        this.json = json;
    }
}
