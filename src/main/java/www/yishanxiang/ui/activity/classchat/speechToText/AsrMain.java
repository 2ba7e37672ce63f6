/*
 * Turns a local audio file into recognized text through a speech recognition web service. identify
 * calls run, which gets an access token from TokenHolder; runJsonPostMethod then reads the file,
 * Base64-encodes it and posts it as a JSON body, and identify parses the reply into SpeckText.
 * Each call reads the file again and requests a new token, and any file, network or JSON error is
 * thrown to the caller.
 */
package www.yishanxiang.ui.activity.classchat.speechToText;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import www.yishanxiang.model.classes.SpeckText;

public class AsrMain {
    private final boolean METHOD_RAW = false;

    private final String APP_KEY = "YOUR_APP_KEY";

    private final String SECRET_KEY = "YOUR_SECRET_KEY";

    private String CUID = "1234567JAVA";
    // 采样率
    private final int RATE = 16000;

    private String URL = "http://vop.baidu.com/pro_api";

    private int DEV_PID = 80001;

    private String SCOPE = "brain_enhanced_asr";

    private final String FILENAME;

    private final String FORMAT;

    /**
     * The format is the last three characters of the path, so "a.wav" gives "wav"; a path shorter
     * than three characters makes substring throw.
     */
    public AsrMain(String filePath) {
        FILENAME = filePath;
        FORMAT = filePath.substring(filePath.length() - 3); // 取文件后缀作为格式
    }

    /**
     * Returns only the first candidate, and falls back to a fixed failure message when the reply
     * has no result list or an empty one.
     */
    public String identify() throws IOException, JSONException, DemoException {
        String res = run();
        Gson gson = new Gson();
        SpeckText speckText = gson.fromJson(res, SpeckText.class);
        if (speckText != null && speckText.getResult() != null && !speckText.getResult().isEmpty()) {
            return speckText.getResult().get(0);
        }
        return "转换失败(仅支持普通话)";
    }

    /**
     * 音频识别请求json方式
     */
    public String run() throws IOException, JSONException, DemoException {

        TokenHolder holder = new TokenHolder(APP_KEY, SECRET_KEY, SCOPE);
        // The holder is refreshed before its token is read, so every recognition request starts
        // with a freshly requested token.
        holder.resfresh();
        return runJsonPostMethod(holder.getToken());
    }

    public String runJsonPostMethod(String accessToken) throws IOException, JSONException, DemoException { // json 方式
        // 真实上传的文件内容
        byte[] dataContent = getFileContent(FILENAME);

        String speech = base64Encode(dataContent);
        JSONObject params = new JSONObject();
        params.put("dev_pid", DEV_PID);
        params.put("format", FORMAT);
        params.put("rate", RATE);
        params.put("token", accessToken);
        params.put("cuid", CUID);
        params.put("channel", "1");
        // len is the raw audio byte count, not the length of the Base64 text sent in speech.
        params.put("len", dataContent.length);
        params.put("speech", speech);

        URL url = new URL(URL);
        HttpURLConnection conn = (HttpURLConnection)url.openConnection();
        conn.setConnectTimeout(5000);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        conn.setDoOutput(true);
        String 汉 = params.toString();
        conn.getOutputStream().write(汉.getBytes());
        conn.getOutputStream().close();
        // The request body is fully written and its stream closed before ConnUtil reads the reply
        // from the same connection.
        String res = ConnUtil.getResponseString(conn);
        params.put("speech", "base64Encode(getFileContent(FILENAME))");
        return res;
    }

    private byte[] getFileContent(String filePath) throws IOException, DemoException {
        File file = new File(filePath);
        // A missing or unreadable file fails here with its absolute path, before any stream is
        // opened.
        if (!file.canRead()) {
            throw new DemoException("file cannot read: " + file.getAbsolutePath());
        }

        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            return ConnUtil.getInputStreamContent(fis);
        } finally {
            // A failure while closing is only printed, so it never replaces the returned content
            // or an exception already in flight.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private String base64Encode(byte[] dataContent) {
        String speech;
        int androidV = Build.VERSION.SDK_INT;
        // java.util.Base64 is only available from API 26 (Android O), so older devices encode with
        // Base64Util instead.
        if (androidV >= 26) {
            speech = getEncoderBase64(dataContent);
        } else {
            char[] chars = Base64Util.encode(dataContent);
            speech = new String(chars);
        }
        return speech;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private String getEncoderBase64(byte[] data) {
        Base64.Encoder encoder = Base64.getEncoder();
        return encoder.encodeToString(data);

    }
}
