/*
 * File helpers that report failure with a boolean instead of throwing. They cover existence
 * checks, directory creation, stream copying and recursive deletion. copyFile relies on
 * createOrExistsDir for the destination folder. The String overload of delete passes its path on
 * to the recursive File version.
 */
package com.evbero.showme.android.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    public static boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * True when the directory exists afterwards.
     */
    public static boolean createOrExistsDir(String dirPath) {
        if (dirPath == null) {
            return false;
        }
        File dir = new File(dirPath);
        // An existing plain file at the path yields false; a missing path is created together with
        // any missing parents.
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }

    /**
     * Copies one file, replacing the destination and creating its folder when needed.
     */
    public static boolean copyFile(String srcPath, String destPath) {
        // Neither path is checked for null; new File throws NullPointerException on a null
        // argument.
        File src = new File(srcPath);
        File dest = new File(destPath);
        // A missing source or a directory returns false before the destination is touched.
        if (!src.isFile()) {
            return false;
        }
        if (dest.getParentFile() != null && !createOrExistsDir(dest.getParent())) {
            return false;
        }
        // FileOutputStream truncates an existing destination at once, so an IOException midway
        // leaves a partial file behind.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Deletes a file, or a folder with everything in it. A missing file counts as deleted.
     */
    public static boolean delete(File file) {
        if (file == null) {
            return false;
        }
        if (!file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            // listFiles gives null when the folder cannot be listed; the children are then skipped
            // and the folder's own delete decides the result.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Stops at the first child that cannot be removed, leaving the rest and the
                    // folder in place.
                    if (!delete(child)) {
                        return false;
                    }
                }
            }
        }
        return file.delete();
    }

    public static boolean delete(String path) {
        return path != null && delete(new File(path));
    }
}
