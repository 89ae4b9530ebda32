/*
 * Callbacks a caller implements to follow a file transfer from its start through progress to
 * success or failure.
 */
package com.calrano.bluetoothsdk

abstract class BleFileSenderListener {

    abstract fun onSend()
    abstract fun onStart()
    abstract fun onProgress(progress: Double)
    abstract fun onFailure()
    abstract fun onSuccess()
}
