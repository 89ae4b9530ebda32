package com.calrano.bluetoothsdk

import com.calrano.bluetoothsdk.data.NotifyType
import com.google.gson.Gson

/**
 * A parsed notification: the fields MapStarmaxNotify read from the frame and its type.
 *
 * toString() is the JSON the app parses (WatchEventJsonBean):
 * `{"type":"<NotifyType name>","json":"<content as a JSON string>"}`. json is a string holding
 * the content object, so the app can hand it to Gson again; null values are left out, enums are
 * written by name and IntArrays as arrays.
 */
class StarmaxMapResponse(val content: Map<String, Any?>, val type: NotifyType) {

    override fun toString(): String {
        val gson = Gson()
        // content is serialized on its own, so "json" holds a string and not a nested object, and
        // the app must parse it twice.
        return gson.toJson(mapOf("type" to type.name, "json" to gson.toJson(content)))
    }
}
