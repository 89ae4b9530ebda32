package com.calrano.bluetoothsdk

/**
 * 与设备产生交互的类
 */
class StarmaxBleClient {

}
