package com.evbero.showme.android.model;

import com.google.gson.JsonElement;

/**
 * A message from an H5 game page: a command (gameQuit, gameFinish, gameRestart, showScoreRank) and
 * its data.
 */
public class WheelWebDataBean {

    private String command;

    private JsonElement data;

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    /**
     * The data as a JSON element, whose toString() is its JSON text.
     */
    public Object getData() {
        // Declared as Object, so a caller must cast it to JsonElement to use it as one.
        return data;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // A null command or data prints as the word null.
        return "WheelWebDataBean{command='" + command + "', data=" + data + "}";
    }
}
