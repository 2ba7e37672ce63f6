/*
 * Reads a whole file into a byte array through ConnUtil, and holds a private Base64 encoder that
 * uses java.util.Base64 on API 26 and up and Base64Util below that. The reading stream is closed
 * in a finally block, so the file handle is released even when reading throws.
 */
package www.yishanxiang.ui.activity.classchat.speechToText;

import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;

/**
 * 这个文件提供了byte[]和string之间的相关互相转化
 *
 */
public class BinUtil {
    public static byte[] getFileContent(String path) throws IOException {
        InputStream is2 = new FileInputStream(path);

        // On a freshly opened FileInputStream, available() gives the bytes left, which for a
        // regular file is its size; the count is only printed.
        int totalBytes = is2.available();
        System.out.println("Total Available Bytes: " + totalBytes);

        is2.close();

        File file = new File(path);
        // 确认input存在
        if (!file.canRead()) {
            System.err.println("文件不存在或者不可读: " + file.getAbsolutePath());
        }
        InputStream in = null;
        byte[] data = null;
        try {
            in = new FileInputStream(file);
            data = ConnUtil.getInputStreamContent(in);
            base64Encode(data);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return data;
    }


    private static String base64Encode(byte[] bytes) {
        String result;
        // java.util.Base64 exists on Android only from API 26 (O), so older devices use the
        // project encoder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            result = Base64.getEncoder().encodeToString(bytes);
        } else {
            char[] chars = Base64Util.encode(bytes);
            result = new String(chars);
        }
        return result;
    }
}
