package com.calrano.bluetoothsdk.data

/**
 * A contact or SOS number for StarmaxSend.setContacts and setSos. The number may hold any
 * characters; only its digits are sent.
 */
class Contact(
    var name: String = "",
    var number: String = "",
)
