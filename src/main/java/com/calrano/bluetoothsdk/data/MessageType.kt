/*
 * Message sources, each paired with a fixed integer code from 1 for Phone to 18 for Other.
 */
package com.calrano.bluetoothsdk.data

enum class MessageType(val enumType: Int) {
    Phone(1),
    Sms(2),
    Mail(3),
    Twitter(4),
    Facebook(5),
    WhatsApp(6),
    Line(7),
    Skype(8),
    QQ(9),
    Wechat(10),
    Instagram(11),
    Linkedin(12),
    Messenger(13),
    VK(14),
    Viber(15),
    Telegram(16),
    KakaoTalk(17),
    Other(18)
}
