/*
 * Copies a file's bytes to another path, creating the target's folders first.
 */
package www.yishanxiang.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File copying.
 */
public class FileUtils {

    /**
     * Copies source to target, creating target's folder; false if it fails.
     */
    public static boolean copyFile(File source, File target) {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            // The mkdirs result is not checked. If it fails, opening the output stream throws and
            // the method returns false.
            parent.mkdirs();
        }
        // Both streams are closed on every path, and an existing target file is overwritten.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks; read returns -1 at the end of the file.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (Exception e) {
            LogUtils.e("FileUtils", e);
            return false;
        }
    }
}
