package com.evbero.showme.android.util;

/**
 * Builds the rope command frames, as hex text.
 * <p>
 * Frame: "A5" header, 8-byte device code, 2-byte command, 2-byte index, 2-byte length, 2 reserved
 * bytes, the payload, then the 2-byte check. The length counts the reserved bytes plus the
 * payload (for example "0104 0000 0002 0000" has no payload). The check is what this code base
 * calls "crc" elsewhere too (the image and OTA end frames): the sum of every byte before it,
 * kept to its low 16 bits, written as 4 hex digits, high byte first.
 */
public class CommandUtils {

    /**
     * Appends the check to a complete frame. For example "A5" + code + "0104000000020000" gets
     * the low 16 bits of its byte sum. Returns upper case; callers lower-case it.
     */
    public static String getCRCCommand(String hexCmd) {
        // Each pair parses as 0..255, so the sum only grows and only its low 16 bits are kept
        // below.
        int sum = 0;
        for (String b : HexUtils.hexStr2Bytes10(hexCmd)) {
            sum += Integer.parseInt(b, 16);
        }
        // For example a byte sum of 0x1A3 gives "01A3", and a sum of 0x10005 gives "0005".
        String check = String.format("%04X", sum & 0xFFFF);
        return (hexCmd + check).toUpperCase();
    }

    /**
     * Frame for the image and firmware transfer commands: the caller passes the device code and
     * the rest of the frame (for example code + "02A00000001C0000" + size + crc), the header and the
     * check are added here.
     */
    public static String sendUpdate(String hexCodeAndBody) {
        return getCRCCommand("A5" + hexCodeAndBody).toLowerCase();
    }

    /**
     * Count mode with its target. 030D carries mode (1 byte), time target (2 bytes) and count
     * target (2 bytes), in the order the device reports them back in 0303/031f; mode 1 is count.
     *
     * @param devId16  8-byte device code as 16 hex characters
     * @param targetHex count target as 4 hex characters, for example "0064" for 100
     */
    public static String sendJumpPropeInsertNum(String devId16, String targetHex) {
        // Length 0007 is the 2 reserved bytes plus the 5-byte payload; in count mode the time
        // target is sent as zero.
        return getCRCCommand("A5" + devId16 + "030D000000070000" + "01" + "0000" + targetHex).toLowerCase();
    }

    /**
     * Time mode (2) with its target in seconds, for example "012c" for 5 minutes.
     */
    public static String sendJumpPropeInsertTime(String devId16, String targetHex) {
        // Same 7-byte payload with the other target zeroed: here the count target is "0000".
        return getCRCCommand("A5" + devId16 + "030D000000070000" + "02" + targetHex + "0000").toLowerCase();
    }

    /**
     * Selects time mode without a target, the counterpart of the "030D00000003000001" count-mode
     * frame the goal screens send before the count target.
     */
    public static String sendJumpPropeTimeEnter(String devId16) {
        // Length 0003 covers the reserved bytes and the single mode byte, with no targets.
        return getCRCCommand("A5" + devId16 + "030D00000003000002").toLowerCase();
    }
}
