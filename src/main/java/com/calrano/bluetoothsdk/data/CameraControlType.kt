package com.calrano.bluetoothsdk.data

/**
 * Camera control actions. enumType is the byte on the wire, the same 1 to 3 that
 * StarmaxSend.cameraControl sends. There is no Unknown constant because StarmaxSend's when over
 * this enum has no else branch.
 */
enum class CameraControlType(val enumType: Int) {
    CameraIn(1),
    CameraExit(2),
    TakePhoto(3);

    companion object {
        /** A byte that is not 1, 2 or 3 gives null. */
        fun fromEnumType(type: Byte): CameraControlType? {
            // Callers must handle null, because there is no fallback constant to return.
            return entries.firstOrNull { it.enumType == type.toInt() }
        }
    }
}
