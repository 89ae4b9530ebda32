/*
 * Reassembles notification packets that arrive in pieces, checks their two-byte checksum and
 * passes each verified packet's payload to one abstract handler chosen by its command byte. notify
 * is the only entry point. A fragment whose first byte equals the header resets the buffer
 * allNotifyData, any other fragment is merged onto it, and the whole buffer is checked again after
 * every fragment. A passing buffer goes to notifyData, which cuts out the payload, stores it in
 * originData and calls the matching handler; a failing buffer yields notifyCrcFailure. Subclasses
 * fix the result type T and decide what every handler returns.
 */
package com.calrano.bluetoothsdk

import com.calrano.bluetoothsdk.Utils.Companion.byteArray2Sum
import com.calrano.bluetoothsdk.Utils.Companion.check
import com.calrano.bluetoothsdk.Utils.Companion.int2byte
import com.calrano.bluetoothsdk.Utils.Companion.mergeBytes

/**
 * 通知回调抽象基类
 * 需要知道的是，蓝牙数据传输时为了稳定度，通常会进行一些切割操作，为了避免回调时判断粘包问题，抽象类会对接受数据进行一次合并、校验，这样的话可以让支持方更加合理的处理接受到的数据
 *
 * 蓝牙返回数据，还需要进行数据校验
 */
abstract class AbstractStarmaxNotify<out T> {

    /**
     * Start byte that marks the first fragment of a packet; notify compares data[0] against
     * header.check().
     */
    var header = 0xda

    /**
     * Holds every fragment since the last header byte; a successful dispatch does not clear it,
     * only a new fragment that starts with the header does.
     */
    var allNotifyData: ByteArray = byteArrayOf()
    /**
     * Payload of the last verified packet, replaced on each dispatch and passed to the handler; as
     * a field it can still be read after the handler returns.
     */
    var originData: ByteArray = byteArrayOf()
    var waitStoreData: ByteArray = byteArrayOf()

    /**
     * Checks the whole buffer after each fragment, so a packet split over several notifications
     * fails the checksum until its last piece is merged. Example: a first fragment starting with
     * the header fails and returns notifyCrcFailure; the next fragment is merged, and if the
     * checksum now matches, the full packet is dispatched. data must hold at least one byte.
     */
    fun notify(data: ByteArray): T {

        // Only a header byte restarts the buffer; any other fragment counts as a continuation.
        if (data[0] == header.check()) {
            allNotifyData = byteArrayOf()
        }

        allNotifyData = allNotifyData.mergeBytes(data)

        // The checksum covers every byte except the last two, which hold the expected value:
        // calcResult[0] must equal the second-to-last byte and calcResult[1] the last.
        val checkedData = allNotifyData.slice(0..allNotifyData.size - 3).toByteArray()
        val calcResult: Array<Byte> =
            (CrcCode().ble_core_calcu_checksum(checkedData).int2byte()).toTypedArray()
        val verify =
            calcResult[0] == allNotifyData[allNotifyData.size - 2] && calcResult[1] == allNotifyData[allNotifyData.size - 1]

        if (verify) {
            return notifyData(allNotifyData)
        } else {
            return notifyCrcFailure()
        }
    }

    /**
     * Byte 1 is the command, bytes 2 and 3 give the payload length through byteArray2Sum, and the
     * payload starts at byte 4. Example: if byteArray2Sum returns 5, lengthStateIndex is 8 and the
     * inclusive slice 4..8 takes five bytes.
     */
    private fun notifyData(checkedData: ByteArray): T {

        val sum = checkedData.slice(2..3)

        val lengthStateIndex = sum.byteArray2Sum() + 3
        //真实有效数据
        originData = checkedData.slice(4..lengthStateIndex).toByteArray()

        // The command byte is compared as a signed value, so 0x81 arrives as -127. Codes 4 and
        // -124 both go to notifyCameraControl, and 5 and -123 both go to notifyPhoneControl. Any
        // unlisted code reaches notifyFailure, which gets no payload.
        return when (checkedData[1].toInt()) {
            -127.toByte() -> notifyPair(originData)//配对返回
            -126.toByte() -> notifySetState(originData)
            3 -> notifyFindPhone(originData)//寻找手机
            -125.toByte() -> notifyFindDevice(originData)//寻找手环
            4 -> notifyCameraControl(originData)//拍照控制
            -124.toByte() -> notifyCameraControl(originData)
            5 -> notifyPhoneControl(originData)//接电话控制
            -123.toByte() -> notifyPhoneControl(originData)
            -122.toByte() -> notifyPower(originData)//电量与充电状态
            -121.toByte() -> notifyVersion(originData)//版本信息
            -120.toByte() -> notifySetTime(originData)
            -119.toByte() -> notifySetUserInfo(originData)
            -118.toByte() -> notifyGoals(originData)
            -115.toByte() -> notifyHealth(originData)
            -114.toByte() -> notifyHealthOpen(originData)
            -112.toByte() -> notifyCloseDevice(originData)
            -79.toByte() -> notifyHeartRate(originData)
            -78.toByte() -> notifyContact(originData)
            -77.toByte() -> notifySos(originData)
            -76.toByte() -> notifyNotDisturb(originData)
            -75.toByte() -> notifySetClock(originData)
            -74.toByte() -> notifySetLongSit(originData)
            -73.toByte() -> notifySetDrinkWater(originData)
            -72.toByte() -> notifySendMessage(originData)
            -71.toByte() -> notifySetWeather(originData)
            58 -> notifyMusicControl(originData)
            -69.toByte() -> notifyEventReminder(originData)//事件提醒
            -68.toByte() -> notifySportMode(originData)//运动模式
            -31.toByte() -> notifySportHistory(originData)//运动模式记录
            -30.toByte() -> notifyStepHistory(originData)//步数记录
            -29.toByte() -> notifyHeartRateHistory(originData)//心率记录
            -28.toByte() -> notifyBloodPressureHistory(originData)//血压记录
            -27.toByte() -> notifyBloodOxygenHistory(originData)//血氧饱和度记录
            -26.toByte() -> notifyPressureHistory(originData)
            -25.toByte() -> notifyMetHistory(originData)//Met记录
            -24.toByte() -> notifyTempHistory(originData)
            -14.toByte() -> notifyBloodSugarHistory(originData)//血糖
            -23.toByte() -> notifyValidHistoryDates(originData)//数据日期
            -22.toByte() -> notifyFileInfo(originData)//fileInfo
            -21.toByte() -> notifyFile(originData)//file
            -20.toByte() -> notifyDialInfo(originData)//表盘信息
            -19.toByte() -> notifySwitchDial(originData)//切换表盘
            -18.toByte() -> notifyMai(originData)
            -16.toByte() -> notifyRealTimeOpen(originData)//开启或关闭实时传输功能
            113 -> notifyRealTime(originData)//实时数据返回
            0x11 -> notifyWristDetachment(originData)
            127 -> notifyLog(originData)//设备日志
            else -> notifyFailure()
        }
    }

    /**
     * Returned by notify whenever the buffered bytes fail the checksum, which also happens for
     * each incomplete fragment of a longer packet.
     */
    abstract fun notifyCrcFailure(): T
    /**
     * Each data handler receives originData, the slice starting at byte 4, without the leading
     * command and length bytes.
     */
    abstract fun notifyPair(data: ByteArray): T //=-127  配对
    abstract fun notifyContact(data: ByteArray): T //=-78 来电联系人
    abstract fun notifyNotDisturb(data: ByteArray): T //=-76 请求免打扰
    abstract fun notifyCloseDevice(data: ByteArray): T //=-112 关机
    abstract fun notifySetLongSit(data: ByteArray): T //=-74 久坐提醒
    abstract fun notifySetClock(data: ByteArray): T //=-75 设置闹钟
    abstract fun notifySetWeather(data: ByteArray): T //=-71 设置天气
    abstract fun notifySetDrinkWater(data: ByteArray): T //=-73 喝水提醒
    abstract fun notifySendMessage(data: ByteArray): T //=-72 发送消息
    abstract fun notifyFindPhone(data: ByteArray): T //=3 寻找手机
    abstract fun notifyFindDevice(data: ByteArray): T //=-125 寻找手环
    abstract fun notifyCameraControl(data: ByteArray): T //=4,-124 拍照控制
    abstract fun notifySetTime(data: ByteArray): T //=-120 设置时间
    abstract fun notifySetUserInfo(data: ByteArray): T //=-119 设置用户信息
    abstract fun notifyGoals(data: ByteArray): T //=-118 设置目标
    abstract fun notifyHeartRate(data: ByteArray): T //=-79 心率
    abstract fun notifySos(data: ByteArray): T //=-77 sos
    abstract fun notifyHealth(data: ByteArray): T // =-115 设置健康模块
    abstract fun notifyHealthOpen(data: ByteArray): T // =-114 健康模块开关
    abstract fun notifyWristDetachment(data: ByteArray): T // =17 腕带脱落
    abstract fun notifySwitchDial(data: ByteArray): T // =-19 切换表盘

    abstract fun notifySportMode(data: ByteArray): T //=-68 //运动模式
    abstract fun notifyMusicControl(data: ByteArray): T //=58  //音乐控制
    abstract fun notifySetState(data: ByteArray): T //=-126  //设置属性
    /**
     * Called for a verified packet whose command byte matches no case in notifyData.
     */
    abstract fun notifyFailure(): T

    abstract fun notifySportHistory(data: ByteArray): T //=-31 //运动记录
    abstract fun notifyStepHistory(data: ByteArray): T //=-30 //计步记录
    abstract fun notifyHeartRateHistory(data: ByteArray): T //=-29 //心率历史记录
    abstract fun notifyBloodPressureHistory(data: ByteArray): T //=-28 //血压历史记录
    abstract fun notifyBloodOxygenHistory(data: ByteArray): T //=-27 //血氧记录
    abstract fun notifyPressureHistory(data: ByteArray): T //=-26
    abstract fun notifyMetHistory(data: ByteArray): T //=-25
    abstract fun notifyTempHistory(data: ByteArray): T //=-24
    abstract fun notifyBloodSugarHistory(data: ByteArray): T //=-14
    abstract fun notifyValidHistoryDates(data: ByteArray): T //-23 日期
    abstract fun notifyFile(data: ByteArray): T  // -21文件
    abstract fun notifyFileInfo(data: ByteArray): T  // -22文件信息
    abstract fun notifyDialInfo(data: ByteArray): T  // =-20
    abstract fun notifyRealTimeOpen(data: ByteArray): T  // =-16 开启关闭实时数据
    abstract fun notifyRealTime(data: ByteArray): T  // =113 实时数据
    abstract fun notifyEventReminder(data: ByteArray): T  // =-69 事件提醒
    abstract fun notifyPhoneControl(data: ByteArray): T  // =5,-123 接电话控制
    abstract fun notifyPower(data: ByteArray): T  // =-122 电量与充电状态
    abstract fun notifyVersion(data: ByteArray): T  // =-121 版本信息
    abstract fun notifyMai(data: ByteArray): T  // =-18 MAI
    abstract fun notifyLog(data: ByteArray): T  // =127 设备日志
}
