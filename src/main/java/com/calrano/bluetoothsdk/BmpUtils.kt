/*
 * Turns an Android Bitmap into the bytes of a BMP file with 16 bits per pixel. convert scales the
 * source to the requested size, then saveBmp writes a 54-byte header followed by every pixel, each
 * packed to 5-6-5 bits by bmp24to16. The little-endian write helpers build the header fields, and
 * all output goes to an in-memory stream whose bytes are returned.
 */
package com.calrano.bluetoothsdk

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import com.calrano.bluetoothsdk.Utils.Companion.int2byte
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.IOException

object BmpUtils {
    fun convert(
        srcBmp: Bitmap, width: Int, height: Int
    ): ByteArray {

        val w = srcBmp.width
        val h = srcBmp.height
        // 计算缩放比例
        val scaleWidth = width / w.toFloat()
        val scaleHeight = height / h.toFloat()
        // 取得想要缩放的matrix参数
        val matrix = Matrix()
        // The scale factors map the source onto width by height; example: a 240x240 source with
        // width 120 gives 0.5 on each axis. Filtering is on, so scaling is smoothed.
        matrix.postScale(scaleWidth, scaleHeight)
        val bmsrc = Bitmap.createBitmap(srcBmp, 0, 0, w, h, matrix, true)

        return saveBmp(bmsrc)
    }

    //生成bmp文件数据

    private fun saveBmp(bmpDesaturation: Bitmap): ByteArray {

        val width = bmpDesaturation.width
        val height = bmpDesaturation.height

        // Two bytes per pixel with no row padding; the extra 54 bytes are the 14-byte file header
        // plus the 40-byte info header written below.
        val dataSize = width * height * 2
        val fileSize = (54 + dataSize).toLong()

        val fileOStream = ByteArrayOutputStream()
        try {
            // BMP signature, then file size, two reserved words and the pixel data offset of 54.
            writeWord(fileOStream, 0x4D42)
            writeDword(fileOStream, fileSize)
            writeWord(fileOStream, 0)
            writeWord(fileOStream, 0)
            writeDword(fileOStream, 54L)
            writeDword(fileOStream, 40)
            writeLong(fileOStream, width.toLong())
            // A positive height marks bottom-up row order, which the pixel loop below follows.
            writeLong(fileOStream, height.toLong())
            writeWord(fileOStream, 1)
            // One plane and 16 bits per pixel, then compression 0 and zeroed image size,
            // resolutions and colour counts.
            writeWord(fileOStream, 16)
            writeDword(fileOStream, 0)
            writeDword(fileOStream, 0)
            writeLong(fileOStream, 0)
            writeLong(fileOStream, 0)
            writeDword(fileOStream, 0)
            writeDword(fileOStream, 0)
            val data = ByteArray(dataSize)
            val w = width * 2
            // 行按从下到上的顺序写入
            for (i in 0 until height) {
                var k2 = 0
                var j = 0
                while (j < width) {
                    val color = bmpDesaturation.getPixel(j, i)
                    val bytes = bmp24to16(
                        Color.blue(color),
                        Color.green(color), Color.red(color)
                    ).int2byte(2)

                    // Source row i lands at destination row height-1-i; example: with height 2,
                    // row 0 starts at offset w and row 1 at offset 0.
                    data[(height - 1 - i) * w + k2] = bytes[0]
                    data[(height - 1 - i) * w + k2 + 1] = bytes[1]
                    j++
                    k2 += 2
                }
            }

            fileOStream.write(data)
            fileOStream.flush()
            fileOStream.close()
        } catch (e: FileNotFoundException) {
            // On failure the trace is printed, and whatever bytes were already written are still
            // returned.
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return fileOStream.toByteArray()
    }

    @Throws(IOException::class)
    internal fun writeWord(stream: ByteArrayOutputStream, value: Int) {
        val b = byteArrayOf((value and 0xFF).toByte(), (value shr 8 and 0xFF).toByte())
        stream.write(b)
    }

    /**
     * Writes the low four bytes little-endian; example: 54 becomes 0x36, 0, 0, 0.
     */
    @Throws(IOException::class)
    internal fun writeDword(stream: ByteArrayOutputStream, value: Long) {
        val b = byteArrayOf((value shr 0 and 0xFF).toByte(), (value shr 8 and 0xFF).toByte(),
                (value shr 16 and 0xFF).toByte(), (value shr 24 and 0xFF).toByte())
        stream.write(b)
    }

    /**
     * Produces the same bytes as writeDword.
     */
    @Throws(IOException::class)
    internal fun writeLong(stream: ByteArrayOutputStream, value: Long) {
        val b = byteArrayOf((value shr 0 and 0xFF).toByte(), (value shr 8 and 0xFF).toByte(),
                (value shr 16 and 0xFF).toByte(), (value shr 24 and 0xFF).toByte())
        stream.write(b)
    }


    /**
     * Keeps the top 5 bits of red and blue and the top 6 bits of green, and packs them red, green,
     * blue from high bits to low. Example: red 200 gives 25, shifted to 0xC800; white packs to
     * 0xFFFF.
     */
    fun bmp24to16(blue: Int, green: Int, red: Int): Int {
        /**
         * R为红色 0xf800
         * B为蓝色 0x1f
         * G为绿色 0x07e0
         */

        // RGB888 转 RGB565
        val red5 = red shr 3 //红色 占高5位
        val green6 = green shr 2 //绿色 占中间6位
        val blue5 = blue shr 3 //蓝色 占低5位

        return (blue5 and 0x1f) or ((green6 shl 5 and 0x7e0) or (red5 shl 11 and 0xf800))

    }
}
