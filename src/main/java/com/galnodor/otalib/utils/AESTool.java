package com.galnodor.otalib.utils;

import android.util.Log;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the OTA library's AES helper (the library itself is not available).
 * Secure OTA exchanges 16-byte values encrypted with AES-128 in one block (ECB, no padding), the
 * same operation the device does with its OTA key.
 */
public class AESTool {
    private static final String TAG = "AESTool";

    /**
     * Encrypts data with key.
     *
     * @param data hex string of the plain text, a multiple of 16 bytes (the random challenge)
     * @param key  hex string of the AES key, 16, 24 or 32 bytes
     * @return lower-case hex of the cipher text, or null when data or key is missing or not valid
     */
    public static String encrypt(String data, String key) {
        // A null data or key gives null rather than an exception, like any other bad input.
        if (data == null || key == null) {
            Log.e(TAG, "encrypt: data or key is null");
            return null;
        }
        try {
            byte[] plain = HexString.parseHexString(data);
            // One 16-byte block in, one out: a data length that is not a multiple of 16 or a key
            // that is not 16, 24 or 32 bytes throws here or in init, and the result is null.
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(HexString.parseHexString(key), "AES"));
            return HexString.hexify(cipher.doFinal(plain));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            Log.e(TAG, "encrypt: " + e.getMessage());
            return null;
        }
    }
}
