package com.calrano.bluetoothsdk

import com.google.protobuf.GeneratedMessageLite
import com.calrano.bluetoothsdk.Notify.CameraControl
import com.calrano.bluetoothsdk.Notify.CameraControl.CameraControlType
import com.calrano.bluetoothsdk.Notify.Find
import com.calrano.bluetoothsdk.Notify.Goals
import com.calrano.bluetoothsdk.Notify.HealthDetail
import com.calrano.bluetoothsdk.Notify.HealthOpen
import com.calrano.bluetoothsdk.Notify.HeartRate
import com.calrano.bluetoothsdk.Notify.Pair
import com.calrano.bluetoothsdk.Notify.PhoneControl
import com.calrano.bluetoothsdk.Notify.PhoneControl.CallControlType
import com.calrano.bluetoothsdk.Notify.Power
import com.calrano.bluetoothsdk.Notify.Reply
import com.calrano.bluetoothsdk.Notify.State
import com.calrano.bluetoothsdk.Notify.UserInfo
import com.calrano.bluetoothsdk.Notify.Version
import kotlin.text.Charsets

/**
 * Turns raw device notification payloads into protobuf-lite messages. Byte 0 is always the status,
 * and short payloads fall back to a Reply holding only that status.
 */
class ProtobufStarmaxNotify : AbstractStarmaxNotify<GeneratedMessageLite<*, *>>() {
    override fun notifyPair(data: ByteArray): GeneratedMessageLite<*, *> {
        return if (data.size > 1) Pair.newBuilder()
                .setStatus(data[0].toInt())
                .setPairStatus(data[1].toInt())
                .build()
        else {
            Reply.newBuilder()
                    .setStatus(data[0].toInt())
                    .build()
        }
    }

    override fun notifySetState(data: ByteArray): GeneratedMessageLite<*, *> {
        // The full state needs indexes 0..7; a shorter payload is read as a bare acknowledgement
        // with only a status.
        return if (data.size > 7) State.newBuilder()
                .setStatus(data[0].toInt())
                .setTimeFormat(data[1].toInt())
                .setUnitFormat(data[2].toInt())
                .setTempFormat(data[3].toInt())
                .setLanguage(data[4].toInt())
                .setBacklighting(data[5].toInt())
                .setScreen(data[6].toInt())
                .setWristUp(if (data[7].toInt() == 1) true else false)
                .build()
        else {
            Reply.newBuilder()
                    .setStatus(data[0].toInt())
                    .build()
        }
    }

    override fun notifyFindPhone(data: ByteArray): GeneratedMessageLite<*, *> {
        return Find.newBuilder()
                .setIsFind(data[0]==1.toByte())
                .build()
    }

    override fun notifyFindDevice(data: ByteArray): GeneratedMessageLite<*, *> {
        return Find.newBuilder()
                .setIsFind(data[0]==1.toByte())
                .build()
    }

    override fun notifyCameraControl(data: ByteArray): GeneratedMessageLite<*, *> {
        return CameraControl.newBuilder()
                .setStatus(0)
                .setType(CameraControlType.forNumber(data[0].toInt()))
                .build()
    }

    override fun notifyPhoneControl(data: ByteArray): GeneratedMessageLite<*, *> {
        var value = ""
        val type: CallControlType
        // The first byte is an encoding flag only when a type byte follows it; a one-byte payload
        // is just the call type.
        if (data.size > 1) {
            // 1 means ASCII text; any other value is read as little-endian UTF-16.
            val isAscii = if (data[0].toInt() == 1) true else false
            type = PhoneControl.CallControlType.forNumber(data[1].toInt())
            // Only Incoming and Exit carry text after the two header bytes; other types leave the
            // value empty.
            if (type == CallControlType.Incoming) {
                value = if (isAscii) {
                    String(data.sliceArray(2 until data.size), Charsets.US_ASCII)
                } else {
                    // Little-endian UTF-16 payload: prepend the byte order mark before decoding
                    String(byteArrayOf(0xFF.toByte(), 0xFE.toByte()) + data.sliceArray(2 until data.size), Charsets.UTF_16)
                }
            } else if (type == CallControlType.Exit) {
                value = String(data.sliceArray(2 until data.size), Charsets.US_ASCII)
            }
        } else {
            // An empty payload throws here, as every handler reads index 0 without a size check.
            type = PhoneControl.CallControlType.forNumber(data[0].toInt())
        }
        return PhoneControl.newBuilder()
                .setStatus(0)
                .setType(type)
                .setValue(value)
                .build()
    }

    override fun notifyPower(data: ByteArray): GeneratedMessageLite<*, *> {
        if (data.size < 2) return Reply.newBuilder()
                .setStatus(data[0].toInt())
                .build()
        // Mask to 0..255 first so the sign bit of the byte does not spread: 0x85 becomes 133,
        // giving power 5 and charging true.
        val power = data[1].toInt() and 0xFF
        return Power.newBuilder()
                .setStatus(data[0].toInt())
                .setPower(power and 0x7F)
                .setIsCharge(power shr 7 == 1)
                .build()
    }

    override fun notifyVersion(data: ByteArray): GeneratedMessageLite<*, *> {
        // Fixed layout needs indexes 0..30; shorter payloads only carry a status. Bytes 31 and 32
        // are optional, and their size checks keep older devices at false.
        if (data.size < 31) return Reply.newBuilder()
                .setStatus(data[0].toInt())
                .build()
        // Bytes 7..8 hold the buffer size. It is pushed into BleFileSender before the reply is
        // built, so later file sends use the size the device reports.
        val bufferSize = Utils.byteArray2Sum(data.slice(7..8))
        BleFileSender.setBufferSize(bufferSize)
        return Version.newBuilder()
                .setStatus(data[0].toInt())
                .setVersion("v${data[1].toInt()}.${data[2].toInt()}.${data[3].toInt()}")
                .setBufferSize(bufferSize)
                .setLcdWidth(Utils.byteArray2Sum(data.slice(9..10)))
                .setLcdHeight(Utils.byteArray2Sum(data.slice(11..12)))
                .setScreenType(data[13].toInt())
                .setModel(String(data.sliceArray(14..29).takeWhile { it > 0 }.toByteArray(), Charsets.US_ASCII))
                .setUiForceUpdate(if (data[30].toInt() == 1) true else false)
                .setUiSupportDifferentialUpgrade(if ((data.size >= 32) && (data[31].toInt() == 1)) true else false)
                .setSupportSugar(if ((data.size >= 33) && (data[32].toInt() == 1)) true else false)
                .build()
    }

    override fun notifySetTime(data: ByteArray): GeneratedMessageLite<*, *> {
        return Reply.newBuilder()
                .setStatus(data[0].toInt())
                .build()
    }

    override fun notifySetUserInfo(data: ByteArray): GeneratedMessageLite<*, *> {
        val status = data[0].toInt()
        // Needs indexes 0..6; height and weight are two-byte sums at 3..4 and 5..6.
        return if (data.size > 6) UserInfo.newBuilder()
                .setStatus(status)
                .setSex(data[1].toInt())
                .setAge(data[2].toInt())
                .setHeight(Utils.byteArray2Sum(data.slice(3..4)))
                .setWeight(Utils.byteArray2Sum(data.slice(5..6)))
                .build()
        else {
            Reply.newBuilder()
                    .setStatus(status)
                    .build()
        }
    }

    override fun notifyGoals(data: ByteArray): GeneratedMessageLite<*, *> {
        val status = data[0].toInt()
        // Needs indexes 0..8: steps use four bytes, heat and distance two each.
        return if (data.size > 8) Goals.newBuilder()
                .setStatus(status)
                .setSteps(Utils.byteArray2Sum(data.slice(1..4)))
                .setHeat(Utils.byteArray2Sum(data.slice(5..6)))
                .setDistance(Utils.byteArray2Sum(data.slice(7..8)))
                .build()
        else {
            Reply.newBuilder()
                    .setStatus(status)
                    .build()
        }
    }

    override fun notifyHealth(data: ByteArray): GeneratedMessageLite<*, *> {
        val status = data[0].toInt()
        // Only a zero status with at least 25 bytes, indexes 0..24, yields detail; anything else
        // is answered with the bare status.
        return if (status == 0 && data.size > 24) {
            HealthDetail.newBuilder().apply {
                setTotalSteps(Utils.byteArray2Sum(data.slice(1..4)))
                setTotalHeat(Utils.byteArray2Sum(data.slice(5..8)))
                setTotalDistance(Utils.byteArray2Sum(data.slice(9..12)))
                setTotalSleep(Utils.byteArray2Sum(data.slice(13..14)))
                setTotalDeepSleep(Utils.byteArray2Sum(data.slice(15..16)))
                setTotalLightSleep(Utils.byteArray2Sum(data.slice(17..18)))
                setCurrentHeartRate(data[19].toInt() and 0xFF)
                // Masked to 0..255, then % 255 maps 255 to 0, so 0xFF reads as no value rather
                // than 255.
                setCurrentFz((data[20].toInt() and 0xFF) % 255)
                setCurrentSs((data[21].toInt() and 0xFF) % 255)
                setCurrentBloodOxygen(data[22].toInt())
                setCurrentPressure(data[23].toInt())
                setCurrentMet(data[24].toInt() and 0xFF)
                // Optional trailing fields default when absent: 100 here, 0 for temperature and
                // blood sugar.
                setCurrentMai(if (data.size > 25) (data[25].toInt() and 0xFF) else 100)
                setCurrentTemp(if (data.size > 27) Utils.byteArray2Sum(data.slice(26..27)) else 0)
                // Same 255-to-0 mapping as the pressure fields; 0 when the payload ends before
                // index 28.
                setCurrentBloodSugar(if (data.size > 28) (data[28].toInt() and 0xFF) % 255 else 0)
            }.build()
        } else {
            Reply.newBuilder()
                    .setStatus(status)
                    .build()
        }
    }

    override fun notifyHealthOpen(data: ByteArray): GeneratedMessageLite<*, *> {
        val status = data[0].toInt()
        // Six feature flags follow the status; each is on only when its byte equals 1.
        if (data.size < 7) return Reply.newBuilder()
                .setStatus(status)
                .build()
        return HealthOpen.newBuilder().apply {
            setHeartRate(data[1].toInt() == 1)
            setBloodPressure(data[2].toInt() == 1)
            setBloodOxygen(data[3].toInt() == 1)
            setPressure(data[4].toInt() == 1)
            setTemp(data[5].toInt() == 1)
            setBloodSugar(data[6].toInt() == 1)
        }.build()
    }

    override fun notifyCloseDevice(data: ByteArray): GeneratedMessageLite<*, *> {
        val status = data[0].toInt()
        return Reply.newBuilder()
                .setStatus(status)
                .build()
    }

    override fun notifyHeartRate(data: ByteArray): GeneratedMessageLite<*, *> {
        val status = data[0].toInt()
        // Needs indexes 0..6; the alarm threshold at index 6 is masked so it reads 0..255.
        if (data.size < 7) {
            return Reply.newBuilder()
                    .setStatus(status)
                    .build()
        }
        return HeartRate.newBuilder().apply {
            setStartHour(data[1].toInt())
            setStartMinute(data[2].toInt())
            setEndHour(data[3].toInt())
            setEndMinute(data[4].toInt())
            setPeriod(data[5].toInt())
            setAlarmThreshold(data[6].toInt() and 0xFF)
        }.build()
    }

    override fun notifyContact(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifySos(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifyNotDisturb(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifySetClock(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifySetLongSit(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifySetDrinkWater(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifySendMessage(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifySetWeather(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifyMusicControl(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifyEventReminder(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifySportMode(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifySportHistory(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifyStepHistory(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifyHeartRateHistory(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifyBloodPressureHistory(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifyBloodOxygenHistory(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifyPressureHistory(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifyMetHistory(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifyTempHistory(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifyBloodSugarHistory(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifyValidHistoryDates(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifyFileInfo(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifyFile(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifyDialInfo(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifySwitchDial(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifyMai(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifyRealTime(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifyWristDetachment(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifyRealTimeOpen(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifyLog(data: ByteArray): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifyFailure(): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }

    override fun notifyCrcFailure(): GeneratedMessageLite<*, *> {
        TODO("Not yet implemented")
    }
}
