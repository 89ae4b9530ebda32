package com.galnodor.otalib.bean;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the OTA library's bin file reader (the library itself is not available).
 */
public class BinFile {

    /**
     * Reads the whole file.
     *
     * @return the file's bytes, or null when it cannot be read or is empty
     */
    public static byte[] readFileToByteArray(String path) {
        // A null path returns null without opening anything.
        if (path == null) {
            return null;
        }
        // Try-with-resources closes the stream on every path, including after a read error.
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            byte[] data = out.toByteArray();
            // An empty file returns null, the same as a failure to read, so callers cannot tell
            // them apart.
            return data.length == 0 ? null : data;
        } catch (IOException e) {
            return null;
        }
    }
}
