package com.evbero.showme.android.util;

/**
 * Hex text <-> bytes for the BLE frames. Frames travel as hex text, two characters per byte;
 * the parsers compare commands in lower case ("0b15", "031e"), so bytes2HexStr writes lower case.
 */
public class HexUtils {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * For example {0xA5, 0x01} gives "a501". A null array gives null.
     */
    public static String bytes2HexStr(byte[] src) {
        if (src == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(src.length * 2);
        for (byte b : src) {
            // The shift sign-extends a negative byte, so the mask keeps only the high nibble; 0xA5
            // gives 'a' then '5'.
            builder.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
        }
        return builder.toString();
    }

    /**
     * Accepts upper or lower case. A trailing odd character is dropped, so "a5012" gives {0xA5, 0x01}.
     */
    public static byte[] hexStr2Bytes(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        int len = hex.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            // A pair parses to 0..255 and the cast keeps its low 8 bits, so "a5" becomes the byte
            // -91. A pair that is not hex throws NumberFormatException.
            result[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return result;
    }

    /**
     * Splits hex text into its byte pairs, for example "a50f" gives {"a5", "0f"}; callers parse
     * each pair with radix 16 to add up a checksum.
     */
    public static String[] hexStr2Bytes10(String hex) {
        if (hex == null) {
            return new String[0];
        }
        // An odd trailing character is dropped here too, so both splitters see the same bytes.
        int len = hex.length() / 2;
        String[] result = new String[len];
        for (int i = 0; i < len; i++) {
            result[i] = hex.substring(i * 2, i * 2 + 2);
        }
        return result;
    }
}
