package com.calrano.bluetoothsdk

/**
 * Sends a file (dial, UI or firmware) to the watch in numbered packets.
 *
 * The caller puts the file into allFileData, sets dataIndex to 0 and sends the file info
 * (StarmaxSend.sendDial/sendUi/sendFirmware/sendCharacter). Each ack from the watch (file info
 * or file packet, via the notify parsers) calls onProgress(), which tells the listener to send
 * the next packet (onSend, answered with StarmaxSend.sendFile()) or that the file is done
 * (onSuccess). A failed packet calls onFailure().
 */
object BleFileSender {

    /** Bytes per packet until the watch reports its buffer size in the Version reply. */
    private const val DEFAULT_PACKET_SIZE = 128

    var allFileData: ByteArray = byteArrayOf()

    /** Index of the next packet to send; StarmaxSend.sendFile() numbers it dataIndex + 1. */
    var dataIndex: Int = 0

    var listener: BleFileSenderListener? = null

    private var packetSize = DEFAULT_PACKET_SIZE

    /** The buffer size from the Version reply; 0 or less keeps the current size. */
    fun setBufferSize(bufferSize: Int) {
        if (bufferSize > 0) {
            packetSize = bufferSize
        }
    }

    /**
     * Rounds up, so 300 bytes at 128 per packet give 3 packets of 128, 128 and 44 bytes. An empty
     * file gives 0, so the first onProgress reports success at once.
     */
    private fun packetCount(): Int = (allFileData.size + packetSize - 1) / packetSize

    /** Returns the packet at dataIndex and moves on to the next one. */
    fun sendFile(): ByteArray {
        // minOf keeps a call past the last packet from throwing; such a call returns an empty
        // array.
        val start = minOf(dataIndex * packetSize, allFileData.size)
        val end = minOf(start + packetSize, allFileData.size)
        dataIndex++
        return allFileData.copyOfRange(start, end)
    }

    /** The watch accepted the file info or the last packet. */
    fun onProgress() {
        val total = packetCount()
        if (dataIndex >= total) {
            listener?.onProgress(100.0)
            listener?.onSuccess()
            return
        }
        // dataIndex is 0 only on the file-info ack, because sendFile() moves it forward, so
        // onStart fires once per file.
        if (dataIndex == 0) {
            listener?.onStart()
        }
        // After 1 of 3 packets this reports 33.3; 100 is only reported together with onSuccess.
        listener?.onProgress(dataIndex * 100.0 / total)
        listener?.onSend()
    }

    fun onFailure() {
        listener?.onFailure()
    }
}
