package com.calrano.bluetoothsdk.data

/**
 * Music control actions the watch sends (command 58). enumType begins at 1, as in MessageType;
 * nothing in the app names a constant, so the set and its codes are assumed.
 */
enum class MusicControlType(val enumType: Int) {
    Play(1),
    Pause(2),
    Previous(3),
    Next(4),
    VolumeUp(5),
    VolumeDown(6);

    companion object {
        /** A byte that is not a known code gives null. */
        fun fromEnumType(type: Byte): MusicControlType? {
            // Bytes are compared as signed ints, so a byte above 127 never matches and gives null.
            return entries.firstOrNull { it.enumType == type.toInt() }
        }
    }
}
