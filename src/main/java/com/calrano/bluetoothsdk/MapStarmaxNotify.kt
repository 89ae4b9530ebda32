/*
 * Decodes payloads that the watch sends back over Bluetooth into StarmaxMapResponse objects, each
 * holding a key-value map and a NotifyType tag. Each override takes the payload for one command.
 * Byte 0 is usually a status. A one-byte payload is usually the acknowledgment of a set command,
 * and a longer one carries the values of the matching get command. The history parsers for sport,
 * blood pressure and temperature all share the inherited waitStoreData buffer, so one multi-packet
 * transfer must finish before another of those kinds begins. The version and file replies also
 * call into BleFileSender.
 */
package com.calrano.bluetoothsdk

import com.calrano.bluetoothsdk.data.CallControlType
import com.calrano.bluetoothsdk.data.CameraControlType
import com.calrano.bluetoothsdk.data.Clock
import com.calrano.bluetoothsdk.data.EventReminder
import com.calrano.bluetoothsdk.data.MusicControlType
import com.calrano.bluetoothsdk.data.NotifyType
import com.calrano.bluetoothsdk.data.RealTimeType

class MapStarmaxNotify : AbstractStarmaxNotify<StarmaxMapResponse>() {

    /**
     * A single byte yields only status; the pair_status key appears only when a second byte is
     * present.
     */
    override fun notifyPair(data: ByteArray): StarmaxMapResponse {
        val content = if (data.size > 1) mapOf("status" to data[0].toInt(), "pair_status" to data[1].toInt()) else mapOf("status" to data[0].toInt())
        return StarmaxMapResponse(content, NotifyType.Pair)
    }

    /**
     * The payload length picks the type: more than one byte is read as a get reply with eight
     * fixed fields at indexes 0 to 7, and anything shorter is the acknowledgment of a set. A get
     * reply shorter than eight bytes would fail on an index.
     */
    override fun notifySetState(data: ByteArray): StarmaxMapResponse {
        if (data.size > 1) {
            // Every field except wrist_up is the raw signed byte value; wrist_up is true only for
            // the exact value 1.
            val content = mapOf(
                "status" to data[0].toInt(),
                "time_format" to data[1].toInt(),
                "unit_format" to data[2].toInt(),
                "temp_format" to data[3].toInt(),
                "language" to data[4].toInt(),
                "backlighting" to data[5].toInt(),
                "screen" to data[6].toInt(),
                "wrist_up" to (data[7].toInt() == 1)
            )
            return StarmaxMapResponse(content, NotifyType.GetState)
        } else {
            val content = mapOf("status" to data[0].toInt())
            return StarmaxMapResponse(content, NotifyType.SetState)
        }
    }

    override fun notifyFindPhone(data: ByteArray): StarmaxMapResponse {
        val content = mapOf("is_find" to (data[0].toInt() == 1))
        return StarmaxMapResponse(content, NotifyType.FindPhone)
    }

    override fun notifyFindDevice(data: ByteArray): StarmaxMapResponse {
        val content = mapOf("is_find" to (data[0].toInt() == 1))
        return StarmaxMapResponse(content, NotifyType.FindDevice)
    }

    /**
     * Status is always 0 here because the payload carries only the control type, read from byte 0.
     */
    override fun notifyCameraControl(data: ByteArray): StarmaxMapResponse {
        val content = mapOf(
            "status" to 0,
            "type" to CameraControlType.fromEnumType(data[0])
        )
        return StarmaxMapResponse(content, NotifyType.CameraControl)
    }

    /**
     * With two or more bytes, byte 0 is an ASCII flag (1 means ASCII), byte 1 is the control type,
     * and the text starts at byte 2. A one-byte payload holds only the type. For any type other
     * than Incoming or Exit, value stays the empty string.
     */
    override fun notifyPhoneControl(data: ByteArray): StarmaxMapResponse {
        var type: CallControlType
        var value: String = ""
        if (data.size > 1) {
            val isAscii = data[0].toInt() == 1
            type = CallControlType.fromEnumType(data[1])
            if (type == CallControlType.Incoming) {
                value = if (isAscii) {
                    // The ASCII branch decodes every byte from index 2 to the end, so any trailing
                    // padding stays in the string.
                    String(data.sliceArray(2 until data.size), Charsets.US_ASCII)
                } else {
                    // little-endian UTF-16 text, prefixed with a byte order mark
                    String(byteArrayOf(0xff.toByte(), 0xfe.toByte()).plus(data.sliceArray(2 until data.size)), Charsets.UTF_16)
                }
            } else if (type == CallControlType.Exit) {
                // Exit text is always decoded as ASCII, whatever the flag in byte 0 says.
                value = String(data.sliceArray(2 until data.size), Charsets.US_ASCII)
            }
        } else {
            // In the one-byte form the type sits at byte 0, not byte 1.
            type = CallControlType.fromEnumType(data[0])
        }
        val content = mapOf(
            "status" to 0,
            "type" to type,
            "value" to value
        )
        return StarmaxMapResponse(content, NotifyType.PhoneControl)
    }

    /**
     * Byte 1 is read unsigned, so the top bit can be tested. The low seven bits give the level and
     * bit 7 gives the charging flag. Example: 0x85 is 133, which gives power 5 and is_charge true;
     * 0x64 is 100, which gives power 100 and is_charge false.
     */
    override fun notifyPower(data: ByteArray): StarmaxMapResponse {
        val value = data[1].toUByte().toInt()
        val content = mapOf(
            "status" to data[0].toInt(),
            "power" to value.and(0x7f),
            "is_charge" to (value.shr(7) == 1)
        )
        return StarmaxMapResponse(content, NotifyType.Power)
    }

    override fun notifyVersion(data: ByteArray): StarmaxMapResponse {
        // Bytes 7 to 8 are combined by Utils.byteArray2Sum. The result is handed to BleFileSender
        // before the map is built, so later file transfers see the size even if the caller ignores
        // this response.
        val bufferSize = Utils.byteArray2Sum(data.slice(7..8))
        BleFileSender.setBufferSize(bufferSize)
        // Each version string joins three signed bytes, so bytes 1, 2 and 3 of 1, 4 and 0 give
        // "v1.4.0". The model name is taken from bytes 14 to 29 up to the first byte that is not
        // positive, so a zero terminator ends it. The last two flags default to false when the
        // payload is too short to hold them.
        val content = mapOf(
            "status" to data[0].toInt(),
            "version" to "v" + data[1].toInt() + "." + data[2].toInt() + "." + data[3].toInt(),
            "ui_version" to "v" + data[4].toInt() + "." + data[5].toInt() + "." + data[6].toInt(),
            "buffer_size" to bufferSize.toString(),
            "lcd_width" to Utils.byteArray2Sum(data.slice(9..10)),
            "lcd_height" to Utils.byteArray2Sum(data.slice(11..12)),
            "screen_type" to data[13].toInt(),
            "model" to String(data.sliceArray(14..29).takeWhile { it > 0 }.toByteArray(), Charsets.US_ASCII),
            "ui_force_update" to (data[30].toInt() == 1),
            "ui_support_differential_upgrade" to (data.size >= 32 && data[31].toInt() == 1),
            "support_sugar" to (data.size >= 33 && data[32].toInt() == 1)
        )
        return StarmaxMapResponse(content, NotifyType.Version)
    }

    override fun notifySetTime(data: ByteArray): StarmaxMapResponse {
        val content = mapOf(
            "status" to data[0].toInt()
        )
        return StarmaxMapResponse(content, NotifyType.SetTime)
    }

    /**
     * Longer payloads are get replies: sex and age are single bytes at 1 and 2, and height and
     * weight are two-byte values at 3 to 4 and 5 to 6. A single byte is the acknowledgment of a
     * set.
     */
    override fun notifySetUserInfo(data: ByteArray): StarmaxMapResponse {
        val status = data[0].toInt()
        if (data.size > 1) {
            val content = mapOf(
                "status" to status,
                "sex" to data[1].toInt(),
                "age" to data[2].toInt(),
                "height" to Utils.byteArray2Sum(data.slice(3..4)),
                "weight" to Utils.byteArray2Sum(data.slice(5..6))
            )
            return StarmaxMapResponse(content, NotifyType.GetUserInfo)
        } else {
            val content = mapOf("status" to status)
            return StarmaxMapResponse(content, NotifyType.SetUserInfo)
        }
    }

    /**
     * Get replies hold steps in four bytes (1 to 4), then heat and distance in two bytes each (5
     * to 6 and 7 to 8). Each is combined by Utils.byteArray2Sum.
     */
    override fun notifyGoals(data: ByteArray): StarmaxMapResponse {
        val status = data[0].toInt()
        if (data.size > 1) {
            val content = mapOf(
                "status" to status,
                "steps" to Utils.byteArray2Sum(data.slice(1..4)),
                "heat" to Utils.byteArray2Sum(data.slice(5..6)),
                "distance" to Utils.byteArray2Sum(data.slice(7..8))
            )
            return StarmaxMapResponse(content, NotifyType.GetGoals)
        } else {
            val content = mapOf("status" to status)
            return StarmaxMapResponse(content, NotifyType.SetGoals)
        }
    }

    /**
     * Only status 0 is decoded, into fixed offsets up to byte 24. Any other status returns just
     * the status under NotifyType.Failure.
     */
    override fun notifyHealth(data: ByteArray): StarmaxMapResponse {
        val content = hashMapOf<String, Any>()
        val status = data[0]
        content["status"] = status.toInt()
        if (status.toInt() == 0) {
            content["total_steps"] = Utils.byteArray2Sum(data.slice(1..4))
            content["total_heat"] = Utils.byteArray2Sum(data.slice(5..8))
            content["total_distance"] = Utils.byteArray2Sum(data.slice(9..12))
            content["total_sleep"] = Utils.byteArray2Sum(data.slice(13..14))
            content["total_deep_sleep"] = Utils.byteArray2Sum(data.slice(15..16))
            content["total_light_sleep"] = Utils.byteArray2Sum(data.slice(17..18))
            // Taking % 255 of the unsigned value maps 255 to 0 and leaves 0 to 254 unchanged; the
            // same mapping recurs throughout this class.
            content["current_heart_rate"] = (data[19].toUByte().toInt() % 255)
            content["current_fz"] = (data[20].toUByte().toInt() % 255)
            content["current_ss"] = (data[21].toUByte().toInt() % 255)
            content["current_blood_oxygen"] = (data[22].toInt())
            content["current_pressure"] = (data[23].toInt())
            content["current_met"] = (data[24].toUByte().toInt())
            // Trailing fields are optional and grow with the payload: mai needs 26 bytes and
            // otherwise defaults to 100, temp needs 28 bytes, and blood sugar needs 29. Missing
            // ones get fixed defaults instead of failing.
            content["current_mai"] = if(data.size > 25) data[25].toUByte().toInt() else 100
            content["current_temp"] = if(data.size > 27) Utils.byteArray2Sum(data.slice(26..27)) else 0
            content["current_blood_sugar"] = if(data.size > 28) (data[28].toUByte().toInt() % 255) else 0
            return StarmaxMapResponse(content, NotifyType.HealthDetail)
        }
        return StarmaxMapResponse(content, NotifyType.Failure)
    }

    /**
     * A one-byte payload acknowledges a set. Otherwise bytes 1 to 5 are on/off flags, each true
     * only when equal to 1.
     */
    override fun notifyHealthOpen(data: ByteArray): StarmaxMapResponse {
        val content = hashMapOf<String, Any>()
        val status = data[0]
        content["status"] = status.toInt()
        if (data.size == 1) {
            return StarmaxMapResponse(content, NotifyType.SetHealthOpen)
        }
        content["heart_rate"] = data[1].toInt() == 1
        content["blood_pressure"] = data[2].toInt() == 1
        content["blood_oxygen"] = data[3].toInt() == 1
        content["pressure"] = data[4].toInt() == 1
        content["temp"] = data[5].toInt() == 1
        // The blood sugar flag is optional: without byte 6 it reads as false.
        content["blood_sugar"] = data.size > 6 && data[6].toInt() == 1
        return StarmaxMapResponse(content, NotifyType.GetHealthOpen)
    }

    override fun notifyCloseDevice(data: ByteArray): StarmaxMapResponse {
        val content = hashMapOf<String, Any>()
        content["status"] = data[0].toInt()
        return StarmaxMapResponse(content, NotifyType.CloseDevice)
    }

    /**
     * Get replies carry a start and end time of day (bytes 1 to 4), a period byte, and an alarm
     * threshold.
     */
    override fun notifyHeartRate(data: ByteArray): StarmaxMapResponse {
        val content = hashMapOf<String, Any>()
        val status = data[0]
        content["status"] = status.toInt()
        if (data.size == 1) {
            return StarmaxMapResponse(content, NotifyType.SetHeartRate)
        }
        content["start_hour"] = data[1].toInt()
        content["start_minute"] = data[2].toInt()
        content["end_hour"] = data[3].toInt()
        content["end_minute"] = data[4].toInt()
        content["period"] = data[5].toInt()
        // The threshold is read unsigned, so values from 128 to 255 stay positive.
        content["alarm_threshold"] = data[6].toUByte().toInt()
        return StarmaxMapResponse(content, NotifyType.GetHeartRate)
    }

    /**
     * Get replies carry a count at byte 1, then records of one length byte, that many name bytes
     * and 16 phone bytes. Example: a name length of 4 at offset 2 puts the name at bytes 3 to 6
     * and the phone at bytes 7 to 22, and the next record starts at 23.
     */
    override fun notifyContact(data: ByteArray): StarmaxMapResponse {
        val content = hashMapOf<String, Any>()
        val status = data[0]
        content["status"] = status.toInt()
        if (data.size == 1) {
            return StarmaxMapResponse(content, NotifyType.SetContact)
        }
        val total = data[1]
        var offset = 2
        val list = arrayListOf<Any>()
        // total is a signed byte, so a count above 127 gives an empty range and an empty list.
        for (i in 0 until total) {
            val map = hashMapOf<String, Any>()
            if (offset >= data.size) break
            val nameLength = data[offset].toInt()
            // Parsing stops, keeping the entries read so far, when the length byte is negative or
            // the record would run past the payload. This also keeps the slices below in bounds.
            if (nameLength < 0 || offset + 1 + nameLength + 16 > data.size) break
            // The name bytes get the same two-byte prefix as in notifyPhoneControl before
            // decoding.
            val name = String(byteArrayOf(0xff.toByte(), 0xfe.toByte()).plus(data.sliceArray(offset + 1 until offset + 1 + nameLength)), Charsets.UTF_16)
            offset = offset + nameLength + 1
            // All 16 phone bytes are decoded, so any padding stays in the string.
            val phone = String(data.sliceArray(offset until offset + 16), Charsets.US_ASCII)
            offset = offset + 16
            map["name"] = name
            map["phone"] = phone
            list.add(map)
        }
        content["contacts"] = list
        return StarmaxMapResponse(content, NotifyType.GetContact)
    }

    /**
     * Uses the same record layout and truncation rules as notifyContact; a change to one parser
     * probably belongs in both.
     */
    override fun notifySos(data: ByteArray): StarmaxMapResponse {
        val content = hashMapOf<String, Any>()
        val status = data[0]
        content["status"] = status.toInt()
        if (data.size == 1) {
            return StarmaxMapResponse(content, NotifyType.SetSos)
        }
        val total = data[1]
        var offset = 2
        val list = arrayListOf<Any>()
        for (i in 0 until total) {
            val map = hashMapOf<String, Any>()
            if (offset >= data.size) break
            val nameLength = data[offset].toInt()
            if (nameLength < 0 || offset + 1 + nameLength + 16 > data.size) break
            val name = String(byteArrayOf(0xff.toByte(), 0xfe.toByte()).plus(data.sliceArray(offset + 1 until offset + 1 + nameLength)), Charsets.UTF_16)
            offset = offset + nameLength + 1
            val phone = String(data.sliceArray(offset until offset + 16), Charsets.US_ASCII)
            offset = offset + 16
            map["name"] = name
            map["phone"] = phone
            list.add(map)
        }
        content["contacts"] = list
        return StarmaxMapResponse(content, NotifyType.GetSos)
    }

    /**
     * Get replies hold two flags (all day, and on/off) followed by start and end hour and minute
     * at bytes 3 to 6.
     */
    override fun notifyNotDisturb(data: ByteArray): StarmaxMapResponse {
        val status = data[0]
        if (data.size == 1) {
            val content = mapOf(
                "status" to status.toInt()
            )
            return StarmaxMapResponse(content, NotifyType.SetNotDisturb)
        } else {
            val content = mapOf(
                "status" to status.toInt(),
                "all_day_on_off" to (data[1].toInt() == 1),
                "on_off" to (data[2].toInt() == 1),
                "start_hour" to data[3].toInt(),
                "start_minute" to data[4].toInt(),
                "end_hour" to data[5].toInt(),
                "end_minute" to data[6].toInt()
            )
            return StarmaxMapResponse(content, NotifyType.GetNotDisturb)
        }
    }

    /**
     * A one-byte payload is a set acknowledgment. Otherwise, 4-byte alarm entries start at index
     * 2, and byte 1 is not read.
     */
    override fun notifySetClock(data: ByteArray): StarmaxMapResponse {
        val status = data[0]
        if (data.size == 1) {
            val content = mapOf("status" to status.toInt())
            return StarmaxMapResponse(content, NotifyType.SetClock)
        } else {
            var i = 2
            val list = arrayListOf<Any>()
            // The loop runs only while a whole 4-byte entry remains, so a trailing partial entry
            // is dropped.
            while (i + 3 < data.size) {
                var weekDay = data[i + 2].toUByte().toInt()
                val weeks = IntArray(7)
                var repeat = false
                // Of the unsigned day byte, bits 0 to 6 fill weeks and bit 7 sets repeat. Example:
                // 0x83 gives weeks [1,1,0,0,0,0,0] with repeat true.
                for (j in 0..7) {
                    if (j < 7) {
                        weeks[j] = weekDay % 2
                    } else {
                        repeat = weekDay % 2 == 1
                    }
                    weekDay = weekDay.shr(1)
                }
                // Bytes i, i+1 and i+3 are passed to Clock as raw bytes, and the decoded day byte
                // supplies repeat and weeks.
                val clock = Clock(
                    data[i],
                    data[i + 1],
                    repeat,
                    weeks,
                    data[i + 3]
                )

                list.add(clock.toMap())

                i += 4
            }
            val content = mapOf(
                "status" to status.toInt(),
                "clock_list" to list
            )
            return StarmaxMapResponse(content, NotifyType.GetClock)
        }
    }

    /**
     * A one-byte payload is a set acknowledgment. Otherwise bytes 1 to 6 are an on/off flag, start
     * and end hour and minute, and an interval, the same layout that notifySetDrinkWater reads.
     */
    override fun notifySetLongSit(data: ByteArray): StarmaxMapResponse {
        val status = data[0]
        if (data.size == 1) {
            val content = mapOf(
                "status" to status.toInt()
            )
            return StarmaxMapResponse(content, NotifyType.SetLongSit)
        } else {
            val content = mapOf(
                "status" to status.toInt(),
                "on_off" to (data[1].toInt() == 1),
                "start_hour" to data[2].toInt(),
                "start_minute" to data[3].toInt(),
                "end_hour" to data[4].toInt(),
                "end_minute" to data[5].toInt(),
                "interval" to data[6].toInt()
            )
            return StarmaxMapResponse(content, NotifyType.GetLongSit)
        }
    }

    /**
     * Shares its layout with notifySetLongSit.
     */
    override fun notifySetDrinkWater(data: ByteArray): StarmaxMapResponse {
        val status = data[0]
        if (data.size == 1) {
            val content = mapOf(
                "status" to status.toInt()
            )
            return StarmaxMapResponse(content, NotifyType.SetDrinkWater)
        } else {
            val content = mapOf(
                "status" to status.toInt(),
                "on_off" to (data[1].toInt() == 1),
                "start_hour" to data[2].toInt(),
                "start_minute" to data[3].toInt(),
                "end_hour" to data[4].toInt(),
                "end_minute" to data[5].toInt(),
                "interval" to data[6].toInt()
            )
            return StarmaxMapResponse(content, NotifyType.GetDrinkWater)
        }
    }

    /**
     * Only the status byte is read; any further bytes are ignored.
     */
    override fun notifySendMessage(data: ByteArray): StarmaxMapResponse {
        val status = data[0]
        val content = mapOf(
            "status" to status.toInt()
        )
        return StarmaxMapResponse(content, NotifyType.SendMessage)
    }

    /**
     * Only the status byte is read, as in notifySendMessage.
     */
    override fun notifySetWeather(data: ByteArray): StarmaxMapResponse {
        val status = data[0]
        val content = mapOf(
            "status" to status.toInt()
        )
        return StarmaxMapResponse(content, NotifyType.SetWeather)
    }

    /**
     * Status is always 0; the music control type comes from byte 0.
     */
    override fun notifyMusicControl(data: ByteArray): StarmaxMapResponse {
        val content = mapOf(
            "status" to 0,
            "type" to MusicControlType.fromEnumType(data[0])
        )
        return StarmaxMapResponse(content, NotifyType.MusicControl)
    }

    /**
     * Get replies carry a count at byte 1 and then records of 12 + titleLength bytes each. With i
     * starting at 1, the first record's year is at byte 3 and its title length at byte 8.
     */
    override fun notifyEventReminder(data: ByteArray): StarmaxMapResponse {
        val status = data[0]
        if (data.size == 1) {
            val content = mapOf("status" to status.toInt())
            return StarmaxMapResponse(content, NotifyType.SetEventReminder)
        }
        val total = data[1]
        val list = arrayListOf<Any>()
        var i = 1
        for (j in 0 until total) {
            // Stops before reading a record whose 12-byte fixed part would pass the end of the
            // payload.
            if (i + 12 > data.size) break
            val eventReminder = EventReminder()
            // The year byte is signed, so it is added to 2000 as a value from -128 to 127.
            eventReminder.year = 2000 + data[i + 2]
            eventReminder.month = data[i + 3].toInt()
            eventReminder.day = data[i + 4].toInt()
            eventReminder.hour = data[i + 5].toInt()
            eventReminder.minute = data[i + 6].toInt()
            val titleLength = data[i + 7].toInt()
            // A negative length, or a title that would run past the end, ends parsing. The
            // reminders already added are kept.
            if (titleLength < 0 || i + 12 + titleLength > data.size) break
            eventReminder.remindType = data[i + 8].toInt()
            eventReminder.repeatType = data[i + 9].toInt()
            // Only bits 0 to 6 of the unsigned day byte are used, one per entry in weeks. Byte
            // i+11 is not read.
            var weekDay = data[i + 10].toUByte().toInt()
            val weeks = IntArray(7)
            for (k in 0..6) {
                weeks[k] = weekDay % 2
                weekDay = weekDay.shr(1)
            }
            eventReminder.repeats = weeks
            eventReminder.content = String(byteArrayOf(0xff.toByte(), 0xfe.toByte()).plus(data.sliceArray(i + 12 until i + 12 + titleLength)), Charsets.UTF_16LE)
            list.add(eventReminder.toMap())
            // Moves to the next record. Example: a title of 6 bytes moves i from 1 to 19.
            i += 12 + titleLength
        }
        val content = mapOf(
            "status" to status.toInt(),
            "event_reminders" to list
        )
        return StarmaxMapResponse(content, NotifyType.GetEventReminder)
    }

    /**
     * A one-byte payload is a set acknowledgment. Otherwise byte 1 counts the mode bytes that
     * follow from index 2.
     */
    override fun notifySportMode(data: ByteArray): StarmaxMapResponse {
        val status = data[0]
        if (data.size == 1) {
            val content = mapOf("status" to status.toInt())
            return StarmaxMapResponse(content, NotifyType.SetSportMode)
        }
        // The end index is clamped to the last byte. Example: a count of 3 takes bytes 2 to 4, and
        // in a 4-byte payload it stops at index 3.
        val list = data.slice(2..minOf(data[1] + 1, data.size - 1)).map { it.toInt() }
        val content = mapOf(
            "status" to status.toInt(),
            "sport_modes" to list
        )
        return StarmaxMapResponse(content, NotifyType.GetSportMode)
    }

    /**
     * The record for one sport can span several packets. Each packet's bytes from index 7 are
     * added to waitStoreData until the total equals the length in bytes 3 to 6, and only then are
     * the fields decoded. sport_length is 0 unless status is 0 and a second byte exists.
     */
    override fun notifySportHistory(data: ByteArray): StarmaxMapResponse {
        val content = hashMapOf<String, Any>()
        val status = data[0].toInt()
        content["status"] = status
        content["sport_length"] = 0

        if (status == 0 && data.size > 1) {
            val len = data[1].toInt()
            content["sport_length"] = len

            if (len > 0) {
                val dataLength = Utils.byteArray2Sum(data.slice(3..6))
                content["current_sport_id"] = data[2].toInt()
                content["current_sport_data_length"] = dataLength
                val d = data.sliceArray(7 until data.size)
                // Example: with dataLength 100, packets of 60 and then 30 bytes are buffered
                // (has_next true). If 50 more bytes arrive, the total is 140, which is over 100,
                // so not_valid is set.
                val hasNext = d.size + waitStoreData.size != dataLength
                val notValid = d.size + waitStoreData.size > dataLength
                content["has_next"] = hasNext
                content["not_valid"] = notValid

                // not_valid is checked first because it also implies has_next. An overlong total
                // throws the buffer away and restarts it with this packet alone.
                if (notValid) {
                    waitStoreData = d
                } else if (hasNext) {
                    waitStoreData += d
                } else {
                    // The buffer is cleared before decoding, so the next record starts empty even
                    // if reading the fields below fails.
                    val a = waitStoreData + d
                    waitStoreData = byteArrayOf()
                    // Offsets are relative to the joined record: bytes 0 to 5 hold the date and
                    // time, followed by duration, type, steps, distance, speed, calorie, pace and
                    // step frequency at byte 25.
                    content["year"] = 2000 + a[0]
                    content["month"] = a[1].toInt()
                    content["day"] = a[2].toInt()
                    content["hour"] = a[3].toInt()
                    content["minute"] = a[4].toInt()
                    content["second"] = a[5].toInt()
                    content["sport_seconds"] = Utils.byteArray2Sum(a.slice(6..7))
                    content["type"] = a[8].toInt()
                    content["steps"] = Utils.byteArray2Sum(a.slice(9..12))
                    content["distance"] = Utils.byteArray2Sum(a.slice(13..16))
                    content["speed"] = Utils.byteArray2Sum(a.slice(17..18))
                    content["calorie"] = Utils.byteArray2Sum(a.slice(19..22))
                    content["pace_time"] = Utils.byteArray2Sum(a.slice(23..24))
                    content["step_frequency"] = a[25].toInt()
                    // bytes 26 to 41 are not parsed
                    val heartRateLength = Utils.byteArray2Sum(a.slice(42..43))
                    // Heart rate samples start at byte 44. Their count comes from bytes 42 to 43
                    // but is capped by the bytes present, so heart_rate_length may be larger than
                    // the list.
                    val heartRateList = arrayListOf<Any>()
                    for (j in 0 until minOf(heartRateLength, a.size - 44)) {
                        heartRateList.add(a[44 + j].toUByte().toInt())
                    }

                    content["heart_rate_length"] = heartRateLength
                    content["heart_rate_list"] = heartRateList
                }
            }
        }
        return StarmaxMapResponse(content, NotifyType.SportHistory)
    }

    /**
     * Status 0 payloads hold an interval (byte 1), a date (bytes 2 to 4), a data length (bytes 5
     * to 6) and then 6-byte records from index 7. Any other status returns the status alone.
     */
    override fun notifyStepHistory(data: ByteArray): StarmaxMapResponse {
        val content = hashMapOf<String, Any>()
        val status = data[0]
        content["status"] = status.toInt()
        if (status.toInt() == 0) {
            val len = Utils.byteArray2Sum(data.slice(5..6))
            val interval = data[1]
            content["status"] = data[0].toInt()
            content["interval"] = interval.toInt()
            content["year"] = 2000 + data[2]
            content["month"] = data[3].toInt()
            content["day"] = data[4].toInt()
            content["data_length"] = Utils.byteArray2Sum(data.slice(5..6))

            val stepList = arrayListOf<Any>()
            val sleepList = arrayListOf<Any>()
            var i = 0
            // Both conditions must hold, so a record is read only when all 6 of its bytes are
            // inside the payload.
            while (i < len && 7 + i + 6 <= data.size) {
                val map = hashMapOf<String, Any>()
                // Each 6-byte record is one time slot, so i / 6 is the slot index and slot ×
                // interval is the minutes since midnight.
                val realDayGroupBy10m = i / 6
                val idx = 7 + i
                val tempU16 = (data[idx + 1].toUByte().toInt().shl(8)) + data[idx].toUByte().toInt()
                val type = tempU16.shr(12)  // 低 12 位为数据，高 4 位为分类
                // Example: with interval 10 and i = 18, the slot is 3, giving 30 minutes, so hour
                // 0 and minute 30.
                map["hour"] = realDayGroupBy10m * interval / 60
                map["minute"] = realDayGroupBy10m * interval % 60
                map["data_type"] = type
                // Records whose top four bits are neither 1 nor 2 go into neither list and are
                // dropped.
                when (type) {
                    1 -> {
                        map["steps"] = tempU16.and(0xfff)
                        map["calorie"] = Utils.byteArray2Sum(data.slice(idx + 2..idx + 3))
                        map["distance"] = Utils.byteArray2Sum(data.slice(idx + 4..idx + 5))
                        stepList.add(map)
                    }
                    2 -> {
                        map["sleep_status"] = tempU16.and(0xfff)
                        sleepList.add(map)
                    }
                }

                i += 6
            }

            content["step_list"] = stepList
            content["sleep_list"] = sleepList
        }
        return StarmaxMapResponse(content, NotifyType.StepHistory)
    }

    /**
     * Bytes 5 to 6 give the sample count, one byte per sample from index 7. The end is clamped to
     * the payload, so a short packet yields fewer samples rather than an index failure.
     */
    override fun notifyHeartRateHistory(data: ByteArray): StarmaxMapResponse {
        val content = hashMapOf<String, Any>()
        val status = data[0]
        content["status"] = status.toInt()
        if (status.toInt() == 0 && data.size > 1) {
            val len = Utils.byteArray2Sum(data.slice(5..6))
            val interval = data[1]
            content["status"] = data[0].toInt()
            content["interval"] = interval.toInt()
            content["year"] = 2000 + data[2]
            content["month"] = data[3].toInt()
            content["day"] = data[4].toInt()
            content["data_length"] = Utils.byteArray2Sum(data.slice(5..6))

            val list = arrayListOf<Any>()
            val end = (7 + len).let {
                if (it > data.size) {
                    data.size
                } else {
                    it
                }
            }
            data.slice(7 until end).forEachIndexed { index, byte ->
                val map = hashMapOf<String, Any>()
                // Samples are spread evenly over the 1440 minutes of a day. Example: a count of
                // 288 gives 5-minute steps, so index 12 maps to 60, which is 1:00. With a count of
                // 0 the slice is empty, so this division never runs.
                val realDayGroupBy = index * (1440 / len)
                map["hour"] = realDayGroupBy / 60
                map["minute"] = realDayGroupBy % 60
                map["heart_rate"] = byte.toUByte().toInt() % 255
                list.add(map)
            }
            content["heart_rate_list"] = list
        }
        return StarmaxMapResponse(content, NotifyType.HeartRateHistory)
    }

    /**
     * The bytes from index 7 are buffered across packets in waitStoreData until their total equals
     * the length in bytes 5 to 6. The list is filled only by the packet that completes it; earlier
     * packets return has_next true and an empty list.
     */
    override fun notifyBloodPressureHistory(data: ByteArray): StarmaxMapResponse {
        val content = hashMapOf<String, Any>()
        val status = data[0]
        content["status"] = status.toInt()
        if (status.toInt() == 0 && data.size > 1) {
            val interval = data[1]
            val len = Utils.byteArray2Sum(data.slice(5..6))
            content["status"] = data[0].toInt()
            content["interval"] = interval.toInt()
            content["year"] = 2000 + data[2]
            content["month"] = data[3].toInt()
            content["day"] = data[4].toInt()
            content["data_length"] = len

            val d = data.sliceArray(7 until data.size)
            // Example: with len 288, a first packet of 180 bytes is stored (180 != 288), and a
            // second of 108 brings the total to 288 and triggers decoding.
            val hasNext = d.size + waitStoreData.size != len
            content["has_next"] = hasNext
            val list = arrayListOf<Any>()
            if (hasNext) {
                waitStoreData += d
            } else {
                val a = waitStoreData + d
                waitStoreData = ByteArray(0)
                var i = 0
                // Reads two-byte pairs. An odd trailing byte is skipped because the loop needs i +
                // 1 to be in range.
                while (i < a.size - 1) {
                    val map = hashMapOf<String, Any>()
                    // Integer division: i / 2 is the pair index, and 2880 / a.size is the minutes
                    // per pair. Example: 288 bytes make 144 pairs at 10 minutes each, so i = 12
                    // gives 60, which is 1:00.
                    val realDayGroupBy10m = i / 2 * (2880 / a.size)
                    map["hour"] = realDayGroupBy10m / 60
                    map["minute"] = realDayGroupBy10m % 60
                    map["ss"] = a[i].toUByte().toInt() % 255
                    map["fz"] = a[i + 1].toUByte().toInt() % 255
                    list.add(map)
                    i += 2
                }
            }
            content["blood_pressure_list"] = list
        }
        return StarmaxMapResponse(content, NotifyType.BloodPressureHistory)
    }

    /**
     * Follows the same one-byte-per-sample, whole-day spacing as notifyHeartRateHistory, with no
     * buffering across packets.
     */
    override fun notifyBloodOxygenHistory(data: ByteArray): StarmaxMapResponse {
        val content = hashMapOf<String, Any>()
        val status = data[0]
        content["status"] = status.toInt()
        if (status.toInt() == 0 && data.size > 1) {
            val len = Utils.byteArray2Sum(data.slice(5..6))
            val interval = data[1]
            content["interval"] = interval.toInt()
            content["year"] = 2000 + data[2]
            content["month"] = data[3].toInt()
            content["day"] = data[4].toInt()
            content["data_length"] = len

            val list = arrayListOf<Any>()
            val end = (7 + len).let {
                if (it > data.size) {
                    data.size
                } else {
                    it
                }
            }
            data.slice(7 until end).forEachIndexed { index, byte ->
                val realDayGroupBy = index * (1440 / len)
                val map = hashMapOf<String, Any>()
                map["hour"] = realDayGroupBy / 60
                map["minute"] = realDayGroupBy % 60
                map["blood_oxygen"] = byte.toUByte().toInt() % 255
                list.add(map)
            }

            content["blood_oxygen_list"] = list
        }
        return StarmaxMapResponse(content, NotifyType.BloodOxygenHistory)
    }

    /**
     * Uses the same layout and time spacing as notifyBloodOxygenHistory; only the key names
     * differ.
     */
    override fun notifyPressureHistory(data: ByteArray): StarmaxMapResponse {
        val content = hashMapOf<String, Any>()
        val status = data[0]
        content["status"] = status.toInt()
        if (status.toInt() == 0 && data.size > 1) {
            val len = Utils.byteArray2Sum(data.slice(5..6))
            val interval = data[1]
            content["interval"] = interval.toInt()
            content["year"] = 2000 + data[2]
            content["month"] = data[3].toInt()
            content["day"] = data[4].toInt()
            content["data_length"] = len

            val list = arrayListOf<Any>()
            val end = (7 + len).let {
                if (it > data.size) {
                    data.size
                } else {
                    it
                }
            }
            data.slice(7 until end).forEachIndexed { index, byte ->
                val map = hashMapOf<String, Any>()
                val realDayGroupBy = index * (1440 / len)
                map["hour"] = realDayGroupBy / 60
                map["minute"] = realDayGroupBy % 60
                map["pressure"] = byte.toUByte().toInt() % 255
                list.add(map)
            }
            content["pressure_list"] = list
        }
        return StarmaxMapResponse(content, NotifyType.PressureHistory)
    }

    /**
     * Uses the same header as the other history parsers, but the list entries carry no hour or
     * minute, only the value.
     */
    override fun notifyMetHistory(data: ByteArray): StarmaxMapResponse {
        val content = hashMapOf<String, Any>()
        val status = data[0]
        content["status"] = status.toInt()
        if (status.toInt() == 0 && data.size > 1) {
            val len = Utils.byteArray2Sum(data.slice(5..6))
            val interval = data[1]
            content["interval"] = interval.toInt()
            content["year"] = 2000 + data[2]
            content["month"] = data[3].toInt()
            content["day"] = data[4].toInt()
            content["data_length"] = len

            val list = arrayListOf<Any>()
            val end = (7 + len).let {
                if (it > data.size) {
                    data.size
                } else {
                    it
                }
            }
            data.slice(7 until end).forEach { d ->
                val map = hashMapOf<String, Any>()
                map["met"] = d.toUByte().toInt() % 255
                list.add(map)
            }
            content["met_list"] = list
        }

        return StarmaxMapResponse(content, NotifyType.MetHistory)
    }

    /**
     * Buffers across packets exactly as notifyBloodPressureHistory does, then reads two-byte
     * values with the same time spacing.
     */
    override fun notifyTempHistory(data: ByteArray): StarmaxMapResponse {
        val content = hashMapOf<String, Any>()
        val status = data[0]
        content["status"] = status.toInt()

        if (status.toInt() == 0 && data.size > 1) {
            val interval = data[1]
            val len = Utils.byteArray2Sum(data.slice(5..6))
            content["status"] = data[0].toInt()
            content["interval"] = interval.toInt()
            content["year"] = 2000 + data[2]
            content["month"] = data[3].toInt()
            content["day"] = data[4].toInt()
            content["data_length"] = len

            val d = data.sliceArray(7 until data.size)
            val hasNext = d.size + waitStoreData.size != len
            content["has_next"] = hasNext
            val list = arrayListOf<Any>()
            if (hasNext) {
                waitStoreData += d
            } else {
                val a = waitStoreData + d
                waitStoreData = ByteArray(0)
                var i = 0
                while (i < a.size - 1) {
                    val map = hashMapOf<String, Any>()
                    val realDayGroupBy10m = i / 2 * (2880 / a.size)
                    map["hour"] = realDayGroupBy10m / 60
                    map["minute"] = realDayGroupBy10m % 60
                    // Each of the two bytes is mapped 255 to 0 before Utils.byteArray2Sum combines
                    // them, so a 0xFF byte counts as zero.
                    map["temp"] = Utils.byteArray2Sum(a.slice(i..i + 1).map { (it.toUByte().toInt() % 255).toByte() })
                    list.add(map)
                    i += 2
                }
            }

            content["temp_list"] = list
        }

        return StarmaxMapResponse(content, NotifyType.TempHistory)
    }

    /**
     * Uses the same single-packet, one-byte-per-sample layout as notifyBloodOxygenHistory.
     */
    override fun notifyBloodSugarHistory(data: ByteArray): StarmaxMapResponse {
        val content = hashMapOf<String, Any>()
        val status = data[0]
        content["status"] = status.toInt()
        if (status.toInt() == 0 && data.size > 1) {
            val len = Utils.byteArray2Sum(data.slice(5..6))
            val interval = data[1]
            content["interval"] = interval.toInt()
            content["year"] = 2000 + data[2]
            content["month"] = data[3].toInt()
            content["day"] = data[4].toInt()
            content["data_length"] = len

            val list = arrayListOf<Any>()
            val end = (7 + len).let {
                if (it > data.size) {
                    data.size
                } else {
                    it
                }
            }
            data.slice(7 until end).forEachIndexed { index, byte ->
                val realDayGroupBy = index * (1440 / len)
                val map = hashMapOf<String, Any>()
                map["hour"] = realDayGroupBy / 60
                map["minute"] = realDayGroupBy % 60
                map["blood_sugar"] = byte.toUByte().toInt() % 255
                list.add(map)
            }

            content["blood_sugar_list"] = list
        }
        return StarmaxMapResponse(content, NotifyType.BloodSugarHistory)
    }

    /**
     * Dates are 3-byte triples from index 1, and a trailing partial triple is ignored. The list
     * key is present even when the status is nonzero.
     */
    override fun notifyValidHistoryDates(data: ByteArray): StarmaxMapResponse {
        val content = hashMapOf<String, Any>()
        val status = data[0]
        content["status"] = status.toInt()
        val list = arrayListOf<Any>()
        if (status.toInt() == 0 && data.size > 1) {
            var i = 1
            while (i + 2 < data.size) {
                val map = hashMapOf<String, Any>()
                // The year byte is read unsigned here, so 0x80 gives 2128 rather than 1872.
                map["year"] = 2000 + data[i].toUByte().toInt()
                map["month"] = data[i + 1].toInt()
                map["day"] = data[i + 2].toInt()
                list.add(map)
                i += 3
            }
        }

        content["valid_history_dates"] = list
        return StarmaxMapResponse(content, NotifyType.ValidHistoryDates)
    }

    /**
     * On status 0, BleFileSender.onProgress is called before the response is returned. Other
     * statuses produce Failure without telling BleFileSender.
     */
    override fun notifyFileInfo(data: ByteArray): StarmaxMapResponse {
        val content = hashMapOf<String, Any>()
        val status = data[0]
        content["status"] = status.toInt()
        if (status.toInt() == 0) {
            BleFileSender.onProgress()
            return StarmaxMapResponse(content, NotifyType.SendFileInfo)
        }
        return StarmaxMapResponse(content, NotifyType.Failure)
    }

    /**
     * Unlike notifyFileInfo, a nonzero status also calls BleFileSender.onFailure.
     */
    override fun notifyFile(data: ByteArray): StarmaxMapResponse {
        val content = hashMapOf<String, Any>()
        val status = data[0]
        content["status"] = status.toInt()
        if (status.toInt() == 0) {
            BleFileSender.onProgress()
            return StarmaxMapResponse(content, NotifyType.SendFile)
        }
        BleFileSender.onFailure()
        return StarmaxMapResponse(content, NotifyType.Failure)
    }

    /**
     * Dial entries are 6 bytes from index 1: a selected flag, then two two-byte values for id and
     * color, then align. Partial entries at the end are ignored.
     */
    override fun notifyDialInfo(data: ByteArray): StarmaxMapResponse {
        val content = hashMapOf<String, Any>()
        val status = data[0]
        content["status"] = status.toInt()
        if (status.toInt() == 0) {
            val list = arrayListOf<Any>()
            var i = 1
            while (i + 5 < data.size) {
                val map = hashMapOf<String, Any>()
                map["is_selected"] = data[i].toInt()
                map["dial_id"] = Utils.byteArray2Sum(data.slice(i + 1..i + 2))
                map["dial_color"] = Utils.byteArray2Sum(data.slice(i + 3..i + 4))
                map["align"] = data[i + 5].toInt()
                list.add(map)
                i += 6
            }
            content["dial_list"] = list
            return StarmaxMapResponse(content, NotifyType.DialInfo)
        }
        return StarmaxMapResponse(content, NotifyType.Failure)
    }

    override fun notifySwitchDial(data: ByteArray): StarmaxMapResponse {
        val content = hashMapOf<String, Any>()
        val status = data[0]
        content["status"] = status.toInt()
        if (status.toInt() == 0) {
            return StarmaxMapResponse(content, NotifyType.SwitchDial)
        }
        return StarmaxMapResponse(content, NotifyType.Failure)
    }

    /**
     * Uses the header of the other history parsers and returns values only, like notifyMetHistory.
     */
    override fun notifyMai(data: ByteArray): StarmaxMapResponse {
        val content = hashMapOf<String, Any>()
        val status = data[0]
        content["status"] = status.toInt()
        if (status.toInt() == 0 && data.size > 1) {
            val len = Utils.byteArray2Sum(data.slice(5..6))
            val interval = data[1]
            content["interval"] = interval.toInt()
            content["year"] = 2000 + data[2]
            content["month"] = data[3].toInt()
            content["day"] = data[4].toInt()
            content["data_length"] = len

            val list = arrayListOf<Any>()
            val end = (7 + len).let {
                if (it > data.size) {
                    data.size
                } else {
                    it
                }
            }
            data.slice(7 until end).forEach { d ->
                val map = hashMapOf<String, Any>()
                map["mai"] = d.toUByte().toInt() % 255
                list.add(map)
            }

            content["mai_list"] = list
        }
        return StarmaxMapResponse(content, NotifyType.Mai)
    }

    /**
     * The payload is a series of tagged records, each a type byte followed by a fixed number of
     * value bytes. Any type absent from the packet stays null in the result.
     */
    override fun notifyRealTime(data: ByteArray): StarmaxMapResponse {
        var gsensorList: ArrayList<Any>? = null
        var steps: Int? = null
        var calore: Int? = null
        var distance: Int? = null
        var heartRate: Int? = null
        var bloodPressureSS: Int? = null
        var bloodPressureFZ: Int? = null
        var bloodOxygen: Int? = null
        var temp: Int? = null
        var bloodSugar: Int? = null

        var i = 0
        // Example: a steps record (1 + 8 bytes) followed by a heart rate record (1 + 1) moves i
        // from 0 to 9 to 11, and in an 11-byte payload the loop stops. The test against size - 1
        // means a lone trailing byte is never read as a type.
        do {
            val type = RealTimeType.fromEnumType(data[i])
            // G-sensor samples are 6-byte triples of x, y and z read from byte 1 onward, each
            // two-byte value combined by Utils.byteArray2SumDesign.
            if (type == RealTimeType.Gsensor) {
                gsensorList = arrayListOf()
                var j = 1
                while (j + 5 < data.size) {
                    val map = hashMapOf<String, Any>()
                    map["x"] = Utils.byteArray2SumDesign(data.slice(j until j + 2))
                    map["y"] = Utils.byteArray2SumDesign(data.slice(j + 2 until j + 4))
                    map["z"] = Utils.byteArray2SumDesign(data.slice(j + 4..j + 5))
                    gsensorList.add(map)
                    j += 6
                }
                // Adding the whole size ends the loop, so nothing after the samples is parsed.
                i += data.size
            } else if (type == RealTimeType.Steps) {
                steps = Utils.byteArray2Sum(data.slice(i + 1..i + 4))
                calore = Utils.byteArray2Sum(data.slice(i + 5..i + 6))
                distance = Utils.byteArray2Sum(data.slice(i + 7..i + 8))
                i += 9
            } else if (type == RealTimeType.HeartRate) {
                heartRate = data[i + 1].toUByte().toInt() % 255
                i += 2
            } else if (type == RealTimeType.BloodPressure) {
                bloodPressureSS = data[i + 1].toUByte().toInt() % 255
                bloodPressureFZ = data[i + 2].toUByte().toInt() % 255
                i += 3
            } else if (type == RealTimeType.BloodOxygen) {
                bloodOxygen = data[i + 1].toUByte().toInt() % 255
                i += 2
            } else if (type == RealTimeType.Temp) {
                temp = Utils.byteArray2Sum(data.slice(i + 1..i + 2).map { (it.toUByte().toInt() % 255).toByte() })
                i += 3
            } else if (type == RealTimeType.BloodSugar) {
                bloodSugar = data[i + 1].toUByte().toInt() % 255
                i += 2
            } else {
                // An unrecognised type stops parsing, because its length is unknown.
                i = data.size
            }
        } while (i < data.size - 1)
        // The map uses nullable values, so callers must allow null for every key.
        val content = mapOf(
            "gsensor_list" to gsensorList,
            "steps" to steps,
            "calore" to calore,
            "distance" to distance,
            "heart_rate" to heartRate,
            "blood_pressure_ss" to bloodPressureSS,
            "blood_pressure_fz" to bloodPressureFZ,
            "blood_oxygen" to bloodOxygen,
            "temp" to temp,
            "blood_sugar" to bloodSugar
        )
        return StarmaxMapResponse(content, NotifyType.RealTimeData)
    }

    /**
     * is_wear is the raw byte 0 value, not a boolean.
     */
    override fun notifyWristDetachment(data: ByteArray): StarmaxMapResponse {
        val content = mapOf(
            "is_wear" to data[0].toInt()
        )
        return StarmaxMapResponse(content, NotifyType.WristDetachment)
    }

    override fun notifyRealTimeOpen(data: ByteArray): StarmaxMapResponse {
        val status = data[0]
        // Only status 0 with extra bytes is read as a get reply with flags at bytes 1 to 6, plus
        // an optional byte 7. A nonzero status is always reported as SetRealTimeOpen, even if more
        // bytes follow.
        if ( status.toInt() == 0 && data.size > 1) {
            val content = mapOf(
                "status" to status.toInt(),
                "gsensor" to (data[1].toInt() == 1),
                "steps" to (data[2].toInt() == 1),
                "heart_rate" to (data[3].toInt() == 1),
                "blood_pressure" to (data[4].toInt() == 1),
                "blood_oxygen" to (data[5].toInt() == 1),
                "temp" to (data[6].toInt() == 1),
                "blood_sugar" to (data.size > 7 && data[7].toInt() == 1)
            )
            return StarmaxMapResponse(content, NotifyType.GetRealTimeOpen)
        } else {
            val content = mapOf("status" to status.toInt())
            return StarmaxMapResponse(content, NotifyType.SetRealTimeOpen)
        }
    }

    /**
     * The payload is ignored; the response carries an empty map.
     */
    override fun notifyLog(data: ByteArray): StarmaxMapResponse {
        val content = mapOf<String, Any>()
        return StarmaxMapResponse(content, NotifyType.Log)
    }

    /**
     * Takes no payload and returns an empty map tagged Failure.
     */
    override fun notifyFailure(): StarmaxMapResponse {
        val content = mapOf<String, Any>()
        return StarmaxMapResponse(content, NotifyType.Failure)
    }

    /**
     * Like notifyFailure, but tagged CrcFailure so that callers can tell the two apart.
     */
    override fun notifyCrcFailure(): StarmaxMapResponse {
        val content = mapOf<String, Any>()
        return StarmaxMapResponse(content, NotifyType.CrcFailure)
    }
}
