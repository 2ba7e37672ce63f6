/*
 * getResponseString checks the status, then reads the whole body through getInputStreamContent and
 * decodes it as UTF-8.
 */
package www.yishanxiang.ui.activity.classchat.speechToText;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Reads the answers of the speech service.
 */
public class ConnUtil {

    /**
     * The body of the answer as UTF-8; an HTTP error status throws DemoException.
     */
    public static String getResponseString(HttpURLConnection conn) throws IOException, DemoException {
        int code = conn.getResponseCode();
        // Any status other than 200, other 2xx codes included, throws before the body is read.
        if (code != HttpURLConnection.HTTP_OK) {
            throw new DemoException("http response code is " + code + " for " + conn.getURL());
        }
        // The try closes the stream after reading, also when reading fails.
        try (InputStream in = conn.getInputStream()) {
            return new String(getInputStreamContent(in), "UTF-8");
        }
    }

    /** All bytes of the stream. */
    public static byte[] getInputStreamContent(InputStream in) throws IOException {
        // Reads until -1 in 4096-byte chunks; the stream is left open for the caller, and an empty
        // stream gives an empty array.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
