package com.calrano.bluetoothsdk.data

/**
 * An alarm clock. repeats holds one 0/1 per weekday, in the bit order of the device's repeat
 * byte, and onOff is the bit after them.
 */
class Clock(
    var hour: Int = 0,
    var minute: Int = 0,
    var onOff: Boolean = false,
    var repeats: IntArray = IntArray(7),
    var type: Int = 0,
) {

    /** Builds a clock from the raw bytes of a GetClock reply. */
    constructor(hour: Byte, minute: Byte, onOff: Boolean, repeats: IntArray, type: Byte) :
            this(hour.toInt(), minute.toInt(), onOff, repeats, type.toInt())

    /**
     * repeats goes in as the IntArray, which Gson writes as a JSON array. The key for onOff is
     * "on_off", and the app reads it by that name.
     */
    fun toMap(): Map<String, Any> {
        return mapOf(
            "hour" to hour,
            "minute" to minute,
            "on_off" to onOff,
            "repeats" to repeats,
            "type" to type,
        )
    }
}
