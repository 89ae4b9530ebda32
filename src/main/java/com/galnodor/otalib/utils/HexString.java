package com.galnodor.otalib.utils;

/**
 * Stand-in for the OTA library's hex helpers (the library itself is not available).
 * OTA commands are built as hex strings; these convert between them and bytes.
 */
public class HexString {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /** The low byte of i as two lower-case hex digits, e.g. 3 gives "03". */
    public static String int2ByteString(int i) {
        return "" + HEX[(i >> 4) & 0x0F] + HEX[i & 0x0F];
    }

    /** Lower-case hex of the bytes, two digits each. */
    public static String hexify(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // b >> 4 sign-extends a negative byte, and the mask keeps only its high nibble, e.g.
            // (byte) 0xA5 gives "a5", not "fffffffa5".
            sb.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * Parses hex digits (either case) into bytes.
     *
     * @throws NumberFormatException for an odd number of digits or a non-hex character
     */
    public static byte[] parseHexString(String hex) {
        // Null hex throws NullPointerException; an empty string gives an empty array.
        if (hex.length() % 2 != 0) {
            throw new NumberFormatException("Odd number of hex digits: " + hex);
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new NumberFormatException("Not a hex string: " + hex);
            }
            // For "a5": hi 10 and lo 5 make (10 << 4) | 5 = 165, which is stored as the byte -91.
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }
}
