package com.calrano.bluetoothsdk.data

/**
 * Kinds of real-time data (command 113), in the order of the flags of
 * StarmaxSend.setRealTimeOpen. enumType begins at 1, as in MessageType, so it differs from
 * ordinal by one.
 */
enum class RealTimeType(val enumType: Int) {
    Gsensor(1),
    Steps(2),
    HeartRate(3),
    BloodPressure(4),
    BloodOxygen(5),
    Temp(6),
    BloodSugar(7);

    companion object {
        /** A byte that is not a known code gives null. */
        fun fromEnumType(type: Byte): RealTimeType? {
            // Codes are matched by enumType and not by ordinal: Gsensor has ordinal 0 but code 1.
            return entries.firstOrNull { it.enumType == type.toInt() }
        }
    }
}
