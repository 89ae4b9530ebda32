/*
 * Kinds of recorded history data, such as steps, heart rate and blood sugar.
 */
package com.calrano.bluetoothsdk.data

enum class HistoryType {
    Sport,
    Step,
    HeartRate,
    BloodPressure,
    BloodOxygen,
    Pressure,
    Met,
    Temp,
    Mai,
    BloodSugar
}
