/*
 * Encodes each group of three bytes into four characters of the standard alphabet, padding a short
 * last group with '='.
 */
package www.yishanxiang.ui.activity.classchat.speechToText;

/**
 * Base64 encoding (RFC 4648, with padding) for devices older than API 26.
 */
public class Base64Util {

    private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    public static char[] encode(byte[] data) {
        // Output length rounds up to whole groups: 4 bytes give (4 + 2) / 3 * 4 = 8 characters,
        // and empty input gives an empty array.
        char[] out = new char[(data.length + 2) / 3 * 4];
        int index = 0;
        for (int i = 0; i < data.length; i += 3) {
            int b0 = data[i] & 0xff;
            int b1 = i + 1 < data.length ? data[i + 1] & 0xff : 0;
            int b2 = i + 2 < data.length ? data[i + 2] & 0xff : 0;
            out[index++] = ALPHABET[b0 >> 2];
            out[index++] = ALPHABET[((b0 & 0x03) << 4) | (b1 >> 4)];
            // For the single byte 'M' (77): 77 >> 2 = 19 gives T, (77 & 3) << 4 = 16 gives Q, then
            // two '=' make TQ==.
            out[index++] = i + 1 < data.length ? ALPHABET[((b1 & 0x0f) << 2) | (b2 >> 6)] : '=';
            out[index++] = i + 2 < data.length ? ALPHABET[b2 & 0x3f] : '=';
        }
        return out;
    }
}
