package com.calrano.bluetoothsdk.data

/**
 * Call control actions. enumType is the byte on the wire and matches the protobuf
 * Notify.PhoneControl.CallControlType numbers, so Unknown is 0.
 */
enum class CallControlType(val enumType: Int) {
    Unknown(0),
    HangUp(1),
    Answer(2),
    Incoming(3),
    Exit(4);

    companion object {
        /** Any byte that is not a known code reads as Unknown. */
        fun fromEnumType(type: Byte): CallControlType {
            // Unknown(0) is also the fallback, so an unknown byte and a real 0 read the same.
            return entries.firstOrNull { it.enumType == type.toInt() } ?: Unknown
        }
    }
}
