/*
 * Builds request payloads as byte arrays. Each method turns its arguments into a flat list of
 * ints, then passes a command id and those ints to StarmaxSendRequest and returns its datas. Many
 * ids are shared by a getter and a setter: the getter sends the id alone, and the setter appends
 * values. Wide numbers are passed as the value followed by its right shifts by 8, 16 and so on,
 * lowest part first. The class holds no state of its own, but the time-stamped methods read the
 * clock at call time and the file-transfer methods read BleFileSender's shared data at call time.
 */
package com.calrano.bluetoothsdk

import com.calrano.bluetoothsdk.data.CallControlType
import com.calrano.bluetoothsdk.data.CameraControlType
import com.calrano.bluetoothsdk.data.Clock
import com.calrano.bluetoothsdk.data.Contact
import com.calrano.bluetoothsdk.data.EventReminder
import com.calrano.bluetoothsdk.data.HistoryType
import com.calrano.bluetoothsdk.data.MessageType
import com.calrano.bluetoothsdk.data.WeatherDay

import java.io.IOException
import java.util.Calendar
import java.util.regex.Matcher
import java.util.regex.Pattern

class StarmaxSend {

    fun pair(): ByteArray {
        // The id is followed by one fixed argument, 0x01.
        return StarmaxSendRequest(1, 0x01).datas
    }

    fun getState(): ByteArray {
        return StarmaxSendRequest(2).datas
    }

    /**
     * Shares id 2 with getState. The order of the seven values here is the order they go into the
     * payload.
     */
    fun setState(
        timeFormat: Int,
        unitFormat: Int,
        tempFormat: Int,
        language: Int,
        backlighting: Int,
        screen: Int,
        wristUp: Boolean
    ): ByteArray {
        // wristUp is the only Boolean here and is converted with toInt; the other values are
        // passed through as given.
        return StarmaxSendRequest(
            2,
            timeFormat,
            unitFormat,
            tempFormat,
            language,
            backlighting,
            screen,
            wristUp.toInt()
        ).datas
    }

    fun findDevice(isFind: Boolean): ByteArray {
        return StarmaxSendRequest(
            3,
            isFind.toInt()
        ).datas
    }

    fun cameraControl(cameraControlType: CameraControlType): ByteArray {
        // The when covers every CameraControlType, so it yields a code from 1 to 3 with no default
        // branch.
        val controlType: Int = when (cameraControlType) {
            CameraControlType.CameraIn -> 0x01
            CameraControlType.CameraExit -> 0x02
            CameraControlType.TakePhoto -> 0x03
        }
        return StarmaxSendRequest(
            4,
            controlType
        ).datas
    }

    /**
     * The payload starts with a format flag (1 when isNumber, else 2) and the call type's
     * enumType. A number or name is appended only for Incoming and Exit calls, so other types send
     * two values.
     */
    fun phoneControl(
        callControlType: CallControlType,
        number: String,
        isNumber: Boolean
    ): ByteArray {
        val controlType = callControlType.enumType
        var arr = arrayOf(if (isNumber) 1 else 2, controlType).toIntArray()
        if (callControlType == CallControlType.Incoming) {
            // For a name, Java's UTF_16 encoder writes a two-byte big-endian byte-order mark
            // first, and drop(2) removes it, leaving big-endian UTF-16. Both branches hand the
            // bytes to Utils.copyToArray with a width of 32.
            arr = arr.plus(
                Utils.copyToArray(
                    if (isNumber) number.toByteArray(Charsets.US_ASCII) else number.toByteArray(
                        Charsets.UTF_16
                    )
                        .drop(2).toByteArray(), 32
                )
            )
        } else if (callControlType == CallControlType.Exit) {
            // Exit always encodes the number as ASCII with a width of 16, whatever isNumber says.
            arr = arr.plus(Utils.copyToArray(number.toByteArray(Charsets.US_ASCII), 16))
        }
        return StarmaxSendRequest(5, *arr).datas
    }

    fun getPower(): ByteArray {
        return StarmaxSendRequest(6).datas
    }

    fun getVersion(): ByteArray {
        return StarmaxSendRequest(7).datas
    }

    /**
     * The local clock is read at call time, so each call stamps the current moment.
     */
    fun setTime(): ByteArray {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        // The year is passed whole and then shifted right by 8. For 2024 the two values are 2024
        // and 7. MONTH is zero-based in Calendar, hence the +1.
        return StarmaxSendRequest(
            8,
            year,
            year shr 8,
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH),
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            calendar.get(Calendar.SECOND),
            calendar.get(Calendar.ZONE_OFFSET) / 3600000
        ).datas
    }

    fun getUserInfo(): ByteArray {
        return StarmaxSendRequest(9).datas
    }

    fun setUserInfo(
        sex: Int,
        age: Int,
        height: Int,
        weight: Int
    ): ByteArray {
        // Height and weight each take two values, the number and its shift by 8. For example, a
        // weight of 300 gives 300 and 1.
        return StarmaxSendRequest(
            9,
            sex,
            age,
            height,
            height shr 8,
            weight,
            weight shr 8
        ).datas
    }

    fun getGoals(): ByteArray {
        return StarmaxSendRequest(10).datas
    }

    fun setGoals(
        steps: Int,
        heat: Int,
        distance: Int
    ): ByteArray {
        // Steps take four values, shifted by 0, 8, 16 and 24, while heat and distance take two
        // each. For example, 10000 steps give 10000, 39, 0, 0.
        return StarmaxSendRequest(
            10,
            steps,
            steps shr 8,
            steps shr 16,
            steps shr 24,
            heat,
            heat shr 8,
            distance,
            distance shr 8
        ).datas
    }

    fun getHealthDetail(): ByteArray {
        return StarmaxSendRequest(
            13
        ).datas
    }

    fun getHealthOpen(): ByteArray {
        return StarmaxSendRequest(
            14
        ).datas
    }

    /**
     * hasSugar defaults to true. When it is false, bloodSugar is ignored and the payload carries
     * five flags instead of six.
     */
    fun setHealthOpen(
        heartRate: Boolean,
        bloodPressure: Boolean,
        bloodOxygen: Boolean,
        pressure: Boolean,
        temp: Boolean,
        bloodSugar: Boolean,
        hasSugar: Boolean = true
    ): ByteArray {
        // The flag order here sets the position of each switch in the payload.
        var arr = arrayOf(
            heartRate.toInt(),
            bloodPressure.toInt(),
            bloodOxygen.toInt(),
            pressure.toInt(),
            temp.toInt()
        ).toIntArray()
        if (hasSugar) {
            arr = arr.plus(bloodSugar.toInt())
        }
        return StarmaxSendRequest(
            14,
            *arr
        ).datas
    }

    fun reset(): ByteArray {
        return StarmaxSendRequest(
            15
        ).datas
    }

    fun close(): ByteArray {
        return StarmaxSendRequest(
            16
        ).datas
    }

    fun getHeartRateControl(): ByteArray {
        return StarmaxSendRequest(
            49
        ).datas
    }

    fun setHeartRateControl(
        startHour: Int,
        startMinute: Int,
        endHour: Int,
        endMinute: Int,
        period: Int,
        alarmThreshold: Int
    ): ByteArray {
        return StarmaxSendRequest(
            49,
            startHour,
            startMinute,
            endHour,
            endMinute,
            period,
            alarmThreshold
        ).datas
    }

    fun getContacts(): ByteArray {
        return StarmaxSendRequest(
            50
        ).datas
    }

    /**
     * Payload: the contact count, then for each contact a name length, the name bytes and a fixed
     * 16-byte phone field.
     */
    @Throws(IOException::class)
    fun setContacts(
        contacts: List<Contact>
    ): ByteArray {
        var arr = arrayOf(contacts.count()).toIntArray()
        contacts.forEach { contact ->
            val name = contact.name.toByteArray(Charsets.UTF_16LE)
            val phoneByte = ByteArray(16)
            // parsePhone keeps at most 16 digits, so the ASCII digits fit the 16-byte buffer,
            // which starts out zero-filled.
            phoneByte.writeByteArrayBE(parsePhone(contact.number).toByteArray(Charsets.US_ASCII))
            // The length value is the capped byte count, matching the number of name bytes that
            // follow. Masking with 0xff keeps each byte in 0..255. The phone field always adds
            // exactly 16 values.
            arr = arr.plus(minOf(name.size, 48)).plus(name.slice(0 until minOf(name.size, 48))
                .map { byte -> byte.toInt() and 0xff }
                .toIntArray()).plus(ByteArray(16).indices
                .map { i -> phoneByte[i].toInt() and 0xff }
                .toIntArray())
        }
        return StarmaxSendRequest(
            50,
            *arr
        ).datas
    }

    fun getSos(): ByteArray {
        return StarmaxSendRequest(
            51
        ).datas
    }

    /**
     * Builds the same layout as setContacts, with the count, then the name length, name bytes and
     * 16 phone bytes per contact, under id 51.
     */
    @Throws(IOException::class)
    fun setSos(
        contacts: List<Contact>
    ): ByteArray {
        var arr = arrayOf(contacts.count()).toIntArray()
        contacts.forEach { contact ->
            val name = contact.name.toByteArray(Charsets.UTF_16LE)
            val phoneByte = ByteArray(16)
            phoneByte.writeByteArrayBE(parsePhone(contact.number).toByteArray(Charsets.US_ASCII))
            arr = arr.plus(minOf(name.size, 48)).plus(name.slice(0 until minOf(name.size, 48))
                .map { byte -> byte.toInt() and 0xff }
                .toIntArray()).plus(ByteArray(16).indices
                .map { i -> phoneByte[i].toInt() and 0xff }
                .toIntArray())
        }
        return StarmaxSendRequest(
            51,
            *arr
        ).datas
    }

    /**
     * Reduces a phone string to its digits and keeps the first 16. For example, "+86 138-00"
     * becomes "8613800". An input with no digits yields an empty string.
     */
    protected fun parsePhone(input: String): String {
        // The regex is compiled on every call; it matches any character that is not an ASCII
        // digit.
        val pattern: Pattern = Pattern.compile("[^0-9]")
        val matcher: Matcher = pattern.matcher(input)
        val s: String = matcher.replaceAll("")
        // After replaceAll only digits remain, so trim changes nothing here.
        val trimmed = s.trim()
        val end = trimmed.substring(0, minOf(trimmed.length, 16))
        return end
    }

    fun getNotDisturb(): ByteArray {
        return StarmaxSendRequest(
            52
        ).datas
    }

    /**
     * The parameter order differs from the payload order: allDayOnOff is sent before onOff.
     */
    fun setNotDisturb(
        onOff: Boolean,
        allDayOnOff: Boolean,
        startHour: Int,
        startMinute: Int,
        endHour: Int,
        endMinute: Int
    ): ByteArray {
        return StarmaxSendRequest(
            52,
            allDayOnOff.toInt(),
            onOff.toInt(),
            startHour,
            startMinute,
            endHour,
            endMinute
        ).datas
    }

    fun getClock(): ByteArray {
        return StarmaxSendRequest(
            53
        ).datas
    }

    /**
     * Payload: the clock count, then four values per clock: hour, minute, a flags value and a
     * trailing 0.
     */
    fun setClock(
        clocks: List<Clock>
    ): ByteArray {
        var arr = arrayOf(clocks.count()).toIntArray()
        clocks.forEach { it ->
            val days = it.repeats.foldIndexed(0) { index, acc, repeat -> acc + (repeat shl index) }
            arr = arr.plus(
                arrayOf(
                    it.hour,
                    it.minute,
                    days + (it.onOff.toInt() shl it.repeats.count()),
                    0
                ).toIntArray()
            )
        }
        return StarmaxSendRequest(
            53,
            *arr
        ).datas
    }

    fun getLongSit(): ByteArray {
        return StarmaxSendRequest(
            54
        ).datas
    }

    /**
     * Sends onOff, then the start and end time, then the interval, in that order.
     */
    fun setLongSit(
        onOff: Boolean,
        startHour: Int,
        startMinute: Int,
        endHour: Int,
        endMinute: Int,
        interval: Int
    ): ByteArray {
        return StarmaxSendRequest(
            54,
            onOff.toInt(),
            startHour,
            startMinute,
            endHour,
            endMinute,
            interval
        ).datas
    }

    fun getDrinkWater(): ByteArray {
        return StarmaxSendRequest(
            55
        ).datas
    }

    /**
     * Uses the same six-value layout as setLongSit, under id 55.
     */
    fun setDrinkWater(
        onOff: Boolean,
        startHour: Int,
        startMinute: Int,
        endHour: Int,
        endMinute: Int,
        interval: Int
    ): ByteArray {
        return StarmaxSendRequest(
            55,
            onOff.toInt(),
            startHour,
            startMinute,
            endHour,
            endMinute,
            interval
        ).datas
    }

    fun sendMessage(
        messageType: MessageType,
        title: String,
        content: String
    ): ByteArray {
        // Title and content are encoded as UTF-8, and the caps below count bytes, not characters.
        val titleByte = title.toByteArray(Charsets.UTF_8)
        val contentByte = content.toByteArray(Charsets.UTF_8)
        val calendar = Calendar.getInstance()
        // Six time-stamp values (year minus 2000, 1-based month, day, hour, minute, second) come
        // first. The capped title and content lengths and the message type follow, then the bytes
        // themselves. Titles are capped at 48 bytes and content at 255. toUByte().toInt() maps
        // each byte to 0..255.
        val intArr = intArrayOf(
            calendar.get(Calendar.YEAR) - 2000,
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DATE),
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            calendar.get(Calendar.SECOND),
            minOf(titleByte.count(), 48).toUByte().toInt(),
            minOf(contentByte.count(), 255).toUByte().toInt(),
            messageType.enumType
        )
            .plus(
                titleByte.slice(0 until minOf(titleByte.count(), 48))
                    .map { item -> item.toUByte().toInt() }
            )
            .plus(
                contentByte.slice(0 until minOf(contentByte.count(), 255))
                .map { item -> item.toUByte().toInt() }
            )
        return StarmaxSendRequest(
            56,
            *intArr
        ).datas
    }

    /**
     * Payload: today's date (year minus 2000, month, day), then nine values per day. There is no
     * day count, so the receiver must infer it from the payload length.
     */
    fun setWeather(
        weatherDays: List<WeatherDay>
    ): ByteArray {
        val calendar = Calendar.getInstance()
        var arr = arrayOf(
            calendar.get(Calendar.YEAR) - 2000,
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DATE)
        ).toIntArray()
        weatherDays.forEach {
            // The nine fields of each WeatherDay are appended in this fixed order, as ints taken
            // as they are.
            arr = arr.plus(
                arrayOf(
                    it.temp,
                    it.maxTemp,
                    it.minTemp,
                    it.windSpeed,
                    it.dampness,
                    it.seeing,
                    it.uv,
                    it.airQuality,
                    it.type
                )
                    .toIntArray()
            )
        }
        return StarmaxSendRequest(
            57,
            *arr
        ).datas
    }

    /**
     * Unlike sendMessage, no length caps apply here. The title and lyric lengths are the full
     * UTF-8 byte counts, and the bytes are converted with a plain toInt.
     */
    fun musicControl(
        playState: Int,
        volPercent: Int,
        ratePercent: Int,
        musicTitle: String,
        lyric: String
    ): ByteArray {
        val musicTitleByte = musicTitle.toByteArray(Charsets.UTF_8)
        val lyricByte = lyric.toByteArray(Charsets.UTF_8)
        var arr = arrayOf(playState, volPercent, ratePercent).toIntArray()
            .plus(arrayOf(musicTitleByte.size).toIntArray())
            .plus(arrayOf(lyricByte.size).toIntArray())
            .plus(
                musicTitleByte.map { item -> item.toInt() }
                    .toIntArray()
            )
            .plus(
                lyricByte.map { item -> item.toInt() }
                    .toIntArray()
            )
        return StarmaxSendRequest(
            58,
            *arr
        ).datas
    }

    fun getEventReminder(): ByteArray {
        return StarmaxSendRequest(
            59
        ).datas
    }

    fun setEventReminder(
        reminders: List<EventReminder>
    ): ByteArray {
        // An empty list sends a single 0. Otherwise every reminder is preceded by the total count
        // and its 1-based index, then the values from reminder.toBle().
        var arr = arrayOf<Int>().toIntArray()
        if (reminders.isEmpty()) {
            arr = arr.plus(reminders.count())
        } else {
            reminders.forEachIndexed { index, reminder ->
                arr = arr.plus(reminders.count())
                    .plus(index.plus(1))
                    .plus(reminder.toBle())
            }
        }
        return StarmaxSendRequest(
            59,
            *arr
        ).datas
    }

    fun getSportMode(): ByteArray {
        return StarmaxSendRequest(
            60
        ).datas
    }

    /**
     * Sends the number of modes followed by each mode value, in list order.
     */
    fun setSportMode(
        modes: List<Int>
    ): ByteArray {
        var arr = arrayOf<Int>().toIntArray().plus(modes.count())
        modes.forEachIndexed { index, mode ->
            arr = arr.plus(mode)
        }
        return StarmaxSendRequest(
            60,
            *arr
        ).datas
    }

    fun getSportHistory(): ByteArray {
        // Unlike the other history requests, this one sends a fixed 0x00 rather than a date.
        return StarmaxSendRequest(
            97,
            0x00
        ).datas
    }

    /**
     * Each dated history getter sends its id followed by the three values from getDate.
     */
    fun getStepHistory(calendar: Calendar): ByteArray {
        return StarmaxSendRequest(
            98,
            *getDate(calendar)
        ).datas
    }

    fun getHeartRateHistory(calendar: Calendar): ByteArray {
        return StarmaxSendRequest(
            99,
            *getDate(calendar)
        ).datas
    }

    fun getBloodPressureHistory(calendar: Calendar): ByteArray {
        return StarmaxSendRequest(
            100,
            *getDate(calendar)
        ).datas
    }

    fun getBloodOxygenHistory(calendar: Calendar): ByteArray {
        return StarmaxSendRequest(
            101,
            *getDate(calendar)
        ).datas
    }

    fun getPressureHistory(calendar: Calendar): ByteArray {
        return StarmaxSendRequest(
            102,
            *getDate(calendar)
        ).datas
    }

    fun getMetHistory(calendar: Calendar): ByteArray {
        return StarmaxSendRequest(
            103,
            *getDate(calendar)
        ).datas
    }

    fun getTempHistory(calendar: Calendar): ByteArray {
        return StarmaxSendRequest(
            104,
            *getDate(calendar)
        ).datas
    }

    /**
     * Uses id 110, which getValidHistoryDates also maps to HistoryType.Mai.
     */
    fun getMai(calendar: Calendar): ByteArray {
        return StarmaxSendRequest(
            110,
            *getDate(calendar)
        ).datas
    }

    fun getBloodSugarHistory(calendar: Calendar): ByteArray {
        return StarmaxSendRequest(
            114,
            *getDate(calendar)
        ).datas
    }

    /**
     * Sends id 105 with the target history's id as its only argument.
     */
    fun getValidHistoryDates(historyType: HistoryType): ByteArray {
        // the history type is sent as the command id of the matching history request
        val historyTypeValue: Int = when(historyType) {
            HistoryType.Sport -> 97
            HistoryType.Step -> 98
            HistoryType.HeartRate -> 99
            HistoryType.BloodPressure -> 100
            HistoryType.BloodOxygen -> 101
            HistoryType.Pressure -> 102
            HistoryType.Met -> 103
            HistoryType.Temp -> 104
            HistoryType.Mai -> 110
            HistoryType.BloodSugar -> 114
        }
        return StarmaxSendRequest(
            105,
            historyTypeValue
        ).datas
    }

    /**
     * Payload: the type value 1, the BleFileSender.allFileData size as four bytes, dialId and
     * color through Utils.int2byte at its default width, then align. The file size is read at call
     * time, so the file data must be loaded before this is built.
     */
    fun sendDial(
        dialId: Int,
        color: Int,
        align: Int
    ): ByteArray {
        var arr = arrayOf(1).toIntArray()
            .plus(Utils.int2byte(BleFileSender.allFileData.size, 4).map { it.toInt() }.toIntArray())
            .plus(Utils.int2byte(dialId).map { it.toInt() }.toIntArray())
            .plus(Utils.int2byte(color).map { it.toInt() }.toIntArray())
            .plus(align)
        return StarmaxSendRequest(
            106,
            *arr
        ).datas
    }

    /**
     * Uses type value 2, followed by the file size and offset as four bytes each, then one value
     * per dotted part of version. For example, "1.2.3" appends 1, 2, 3. A non-numeric part makes
     * toInt throw NumberFormatException.
     */
    fun sendUi(
        offset: Int,
        version: String
    ): ByteArray {
        var arr = arrayOf(2).toIntArray()
            .plus(Utils.int2byte(BleFileSender.allFileData.size, 4).map { it.toInt() }.toIntArray())
            .plus(Utils.int2byte(offset, 4).map { it.toInt() }.toIntArray())
            .plus(version.split(".").map { it.toInt() }.toIntArray())
        return StarmaxSendRequest(
            106,
            *arr
        ).datas
    }

    /**
     * Uses type value 3 followed only by the four-byte size of BleFileSender.allFileData.
     */
    fun sendFirmware(): ByteArray {
        var arr = arrayOf(3).toIntArray()
            .plus(Utils.int2byte(BleFileSender.allFileData.size, 4).map { it.toInt() }.toIntArray())
        return StarmaxSendRequest(
            106,
            *arr
        ).datas
    }

    /**
     * The version is padded with zeros to at least four parts; for example, "2.1" becomes 2, 1, 0,
     * 0. Longer versions are kept whole. The payload is type 3, the four-byte file size,
     * languageId, then the version parts.
     */
    fun sendCharacter(
        languageId: Int,
        version: String
    ): ByteArray {
        var versionInt =
            version.split('.').map { it.toInt() }.toIntArray()
        if (versionInt.count() < 4) {
            val ext = IntArray(4 - versionInt.count())
            ext.fill(0)
            versionInt = versionInt.plus(ext)
        }
        var arr = arrayOf(3).toIntArray()
            .plus(Utils.int2byte(BleFileSender.allFileData.size, 4).map { it.toInt() }.toIntArray())
            .plus(languageId)
            .plus(versionInt)
        return StarmaxSendRequest(
            106,
            *arr
        ).datas
    }

    /**
     * Sends one chunk under id 107: BleFileSender.dataIndex + 1 converted by Utils.int2byte, then
     * the bytes returned by BleFileSender.sendFile(). Both are read from shared state at call
     * time.
     */
    fun sendFile(): ByteArray {
        var arr =
            Utils.int2byte(BleFileSender.dataIndex + 1).map { it.toInt() }.toIntArray()
                .plus(BleFileSender.sendFile().map { it.toInt() }.toIntArray())
        return StarmaxSendRequest(
            107,
            *arr
        ).datas
    }

    fun getDialInfo(): ByteArray {
        return StarmaxSendRequest(
            108
        ).datas
    }

    /**
     * The dial id is passed to Utils.int2byte with a width of 2.
     */
    fun switchDial(
        dialId: Int
    ): ByteArray {
        var arr = arrayOf<Int>().toIntArray()
            .plus(Utils.int2byte(dialId, 2).map { it.toInt() }.toIntArray())
        return StarmaxSendRequest(
            109,
            *arr
        ).datas
    }

    fun getRealTimeOpen(): ByteArray {
        return StarmaxSendRequest(
            112
        ).datas
    }

    /**
     * Sends six flags, or seven when hasSugar is true (the default). The flag order sets each
     * flag's payload position.
     */
    fun setRealTimeOpen(
        gsensor: Boolean,
        steps: Boolean,
        heartRate: Boolean,
        bloodPressure: Boolean,
        bloodOxygen: Boolean,
        temp: Boolean,
        bloodSugar: Boolean,
        hasSugar: Boolean = true
    ): ByteArray {
        var arr = booleanArrayOf(
            gsensor,
            steps,
            heartRate,
            bloodPressure,
            bloodOxygen,
            temp
        )
        if (hasSugar) {
            arr = arr.plus(bloodSugar)
        }
        return StarmaxSendRequest(
            112,
            *arr.map { it.toInt() }.toIntArray()
        ).datas
    }

    /**
     * Converts a date to year minus 2000, 1-based month and day of month. For example, 2024-03-05
     * gives 24, 3, 5.
     */
    fun getDate(calendar: Calendar): IntArray {
        return intArrayOf(
            calendar.get(Calendar.YEAR) - 2000,
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DATE)
        )
    }

    /**
     * Returns a fixed version string and sends nothing.
     */
    fun version(): String {
        return "1.0.2"
    }
}
