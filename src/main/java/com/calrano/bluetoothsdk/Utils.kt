/*
 * Stateless helpers for byte data: packing integers into little-endian bytes, reading them back as
 * unsigned or signed values, joining arrays, hex text and character codes. The only shared state
 * is a fixed hex digit table.
 */
package com.calrano.bluetoothsdk

class Utils {
    companion object {
        private val hexArray = "0123456789ABCDEF".toCharArray()

        // Splits the value into little-endian bytes
        fun int2byte(s: Int, size: Int = 2): ByteArray {
            val targets = ByteArray(size)
            for (i in 0 until size) {
                val offset = i * 8
                // Example: 0x1234 with size 2 gives [0x34, 0x12], and bits above size*8 are
                // dropped.
                targets[i] = (s shr (offset) and 0xff).toByte()
            }
            return targets
        }

        fun mergeBytes(data1: ByteArray, data2: ByteArray): ByteArray {
            return ByteArray(data1.size + data2.size).also {
                System.arraycopy(data1, 0, it, 0, data1.size)
                System.arraycopy(data2, 0, it, data1.size, data2.size)
            }
        }

        fun bytesToHex(bytes: ByteArray): String {
            val hexChars = CharArray(bytes.size * 2)
            for (j in bytes.indices) {
                // The 0xFF mask stops sign extension, so byte -1 becomes "FF" rather than a
                // negative index.
                val v = bytes[j].toInt() and 0xFF
                hexChars[j * 2] = hexArray[v ushr 4]
                hexChars[j * 2 + 1] = hexArray[v and 0x0F]
            }
            return String(hexChars)
        }

        fun byteArray2Sum(b: List<Byte>): Int {
            return byteArray2Sum(b.toByteArray())
        }

        // Reads the little-endian bytes as a signed two's complement value
        fun byteArray2SumDesign(b: List<Byte>): Int {
            // Trace for [0xFE, 0xFF]: sum is 0xFFFE, i drops the sign bit to 0x7FFE, isMask is
            // 0x8000, and sub = -0x7FFF + 0x8000 + 1 = 2, so the result is -2.
            val sum = byteArray2Sum(b)

            var i = 0
            b.forEachIndexed { index, byte ->
                i += ((b[index].toInt() and 0xFF.let {
                    if (index==b.size-1){ it and 0x7F }else{ it }
                }).let {
                    it shl index*8
                })
            }
            val isMask = (128 shl ((b.size-1)*8) and sum)
            val sub = (i.inv() + isMask + 1)
            return -sub
        }

        fun byteArray2Sum(b: ByteArray): Int {
            var i = 0
            b.forEachIndexed { index, byte ->
                i += (b[index].toInt() and 0xFF).let {
                    it shl index*8
                }
            }
            return i
        }

        fun check(data: Int): Byte {
            // Keeps only the low 8 bits, so 0x1FF becomes -1.
            return data.toByte()
        }

        fun copyToArray(b: ByteArray, size: Int): IntArray {
            val arr = IntArray(size)
            repeat(size) {
                // Bytes are copied as signed values, so 0xFF becomes -1, and slots past the input
                // are set to 0.
                arr[it] = if (it < b.size) b[it].toInt() else 0
            }
            return arr
        }

        fun encode(text: String): List<Int> {
            return text.toCharArray().map { encode(it) }
        }

        fun encode(c: Char): Int {
            return c.code
        }

        fun p(data: ByteArray) {
            println(data.map { "0x%02X".format(it) })
        }
    }
}
