package com.calrano.bluetoothsdk

/**
 * One command frame for the watch, in the layout AbstractStarmaxNotify reads back:
 * header 0xDA, command byte, payload length (2 bytes, little-endian), payload, then the
 * CrcCode checksum of everything before it (2 bytes, little-endian).
 *
 * Each payload value keeps only its low 8 bits, so callers pass multi-byte numbers already split
 * (e.g. `year, year shr 8`).
 */
class StarmaxSendRequest(cmd: Int, vararg data: Int) {

    val datas: ByteArray

    init {
        // toByte() keeps only the low 8 bits, so 0x1234 is sent as 0x34.
        val payload = ByteArray(data.size) { data[it].toByte() }
        val frame = byteArrayOf(0xDA.toByte(), cmd.toByte())
            .plus(Utils.int2byte(payload.size, 2))
            .plus(payload)
        // The checksum is taken over frame before it is appended, so it never covers its own
        // bytes.
        datas = frame.plus(Utils.int2byte(CrcCode().ble_core_calcu_checksum(frame), 2))
    }
}
