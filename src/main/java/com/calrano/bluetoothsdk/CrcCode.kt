package com.calrano.bluetoothsdk

/**
 * Checksum of a Starmax frame: CRC-16/MODBUS (reflected polynomial 0xA001, initial value 0xFFFF,
 * no final xor). It covers every byte of the frame before the checksum, header included, and is
 * sent low byte first (Utils.int2byte), which is the byte order MODBUS uses.
 */
class CrcCode {

    fun ble_core_calcu_checksum(data: ByteArray): Int {
        var crc = 0xFFFF
        for (b in data) {
            // Masking keeps a negative byte from sign-extending and flipping the upper bits of
            // crc.
            crc = crc xor (b.toInt() and 0xFF)
            repeat(8) {
                crc = if (crc and 0x0001 != 0) {
                    (crc ushr 1) xor 0xA001
                } else {
                    crc ushr 1
                }
            }
        }
        return crc and 0xFFFF
    }
}
