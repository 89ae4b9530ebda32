/*
 * Holds a calendar reminder and turns it into an integer frame for the device or into a key-value
 * map. The Calendar constructor fills the date fields that toBle reads.
 */
package com.calrano.bluetoothsdk.data

import java.util.Calendar

class EventReminder(
    var year: Int = 0,
var month: Int = 0,
var day: Int = 0,
var hour: Int = 0,
var minute: Int = 0,
var content : String = "",
var repeats : IntArray = IntArray(0),
var remindType : Int = 1,
var repeatType : Int = 1,
) {

    constructor(calendar: Calendar, content : String, remindType : Int, repeatType : Int, repeats : IntArray) : this() {
        year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so January is stored as 1.
        month = calendar.get(Calendar.MONTH) + 1
        day = calendar.get(Calendar.DATE)
        hour = calendar.get(Calendar.HOUR_OF_DAY)
        minute = calendar.get(Calendar.MINUTE)
        this.remindType = remindType
        this.repeatType = repeatType
        this.repeats = repeats
        this.content = content
    }

    fun toBle () : IntArray {
        val byteArr = content.toByteArray(Charsets.UTF_16LE)

        // Caps the UTF-16LE content at 254 bytes and sends that count as the length field.
        val length = minOf(byteArr.size, 0xFE)
        // Frame order: year minus 2000, month, day, hour, minute, length, both types, repeats as a
        // bitmask with entry i shifted by i (so [1, 0, 1] gives 5), a 0, then signed content
        // bytes.
        return intArrayOf(
            this.year - 2000,
            this.month,
            this.day,
            this.hour,
            this.minute,
            length,
            remindType,
            repeatType
        ).plus(repeats.withIndex().fold(0){ acc: Int, value -> acc + (value.value shl value.index) }).plus(0).plus(
        byteArr.map { it.toInt() }.subList(0, length)
        )
    }

    fun toMap(): Map<String, Any> {
        return mapOf(
            "year" to year,
            "month" to month,
            "day" to day,
            "hour" to hour,
            "minute" to minute,
            "repeats" to repeats,
            "content" to content,
            "remind_type" to remindType,
            "repeat_type" to repeatType,
        )
    }
}
