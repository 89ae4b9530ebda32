/*
 * Holds SDK-wide constants, here a version string.
 */
package com.calrano.bluetoothsdk

object BleConstant {

    const val Version = "1.0.2" //版本号

}
