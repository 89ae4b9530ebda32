package com.calrano.bluetoothsdk

/*
 * Extension forms of the Utils helpers (called as `header.check()`, `x.int2byte(2)`, ...) and the
 * other small helpers StarmaxSend uses. They are top level in this package, so the SDK files see
 * them without an import.
 */

fun Int.check(): Byte = Utils.check(this)

/**
 * The default size of 2 matches the two-byte length and checksum fields that StarmaxSendRequest
 * writes.
 */
fun Int.int2byte(size: Int = 2): ByteArray = Utils.int2byte(this, size)

fun ByteArray.mergeBytes(other: ByteArray): ByteArray = Utils.mergeBytes(this, other)

fun List<Byte>.byteArray2Sum(): Int = Utils.byteArray2Sum(this)

fun Boolean.toInt(): Int = if (this) 1 else 0

/**
 * Copies src into the start of this array in its own order (most significant byte first, as
 * written). Bytes that do not fit are dropped, and the rest of the array is left as it is.
 */
fun ByteArray.writeByteArrayBE(src: ByteArray) {
    // minOf stops copyInto from throwing when src is longer than this array.
    src.copyInto(this, 0, 0, minOf(src.size, size))
}
