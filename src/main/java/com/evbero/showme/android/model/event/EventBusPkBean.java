package com.evbero.showme.android.model.event;

/**
 * A "PKRoomData" message from the PK hub, posted on EventBus: the first hub argument and the room
 * JSON.
 */
public class EventBusPkBean {

    /**
     * The first argument of the hub message, the room id.
     */
    private String id;

    /**
     * The room as JSON (parsed into RandomPkBean or PkRoomBean).
     */
    private String allInfo;

    /**
     * Both values are fixed at construction; allInfo stays raw JSON for the receiver to parse.
     */
    public EventBusPkBean(String id, String allInfo) {
        this.id = id;
        this.allInfo = allInfo;
    }

    public String getId() {
        return id;
    }

    public String getAllInfo() {
        return allInfo;
    }
}
