package com.pridavan.dyzx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.RsaUtils2;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.stream.Stream;

import javax.crypto.Cipher;

import okhttp3.Dispatcher;

import server.StubServer;
import www.yishanxiang.utils.ClickUtils;

/**
 * Runs the server stand-in for a test: a copy of stubs/server/data, the app pointed at it through
 * the app.server property, and the request log to read back. ARouter starts once per JVM and keeps
 * that test's Application in static state to open screens from: it is pointed at this test's, and
 * the tap guards forget the taps of earlier tests. A test ends without destroying its screens, so
 * afterwards they are let go from the program's activity stack and EventBus, as their onDestroy
 * would, and the app's own server key is put back.
 */
public class ServerStandIn extends ExternalResource {

    private HttpServer server;
    private Path data;
    private final String appKey = RsaUtils2.publicKey;

    @Override
    protected void before() throws Exception {
        Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, RuntimeEnvironment.getApplication());
        // The program's tap guards keep the last tap in static fields, against a clock that every
        // test starts afresh: the last tap was an hour ago.
        for (Class<?> guard : new Class<?>[]{ActivityStack.class, ClickUtils.class}) {
            Field lastTap = guard.getDeclaredField("lastClickTime");
            lastTap.setAccessible(true);
            lastTap.setLong(null, System.currentTimeMillis() - 3_600_000L);
        }
        data = Files.createTempDirectory("server-data");
        Path shipped = Paths.get("stubs/server/data");
        try (Stream<Path> files = Files.walk(shipped)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path to = data.resolve(shipped.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        server = StubServer.start(0, data);
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @Override
    protected void after() {
        for (Activity activity : ActivityStack.getInstance().getActivities()) {
            if (EventBus.getDefault().isRegistered(activity)) {
                EventBus.getDefault().unregister(activity);
            }
        }
        ActivityStack.getInstance().finishAll();
        System.clearProperty("app.server");
        server.stop(0);
        RsaUtils2.publicKey = appKey;
    }

    /** A key pair whose public half the app takes as the server's, so encrypted bodies can be read. */
    public KeyPair readableKeys() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        RsaUtils2.publicKey = "-----BEGIN PUBLIC KEY-----\n"
                + Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()) + "\n-----END PUBLIC KEY-----";
        return keys;
    }

    /** The encrypted bodies the app has sent to path so far, decrypted with keys, in order. */
    public List<String> sentBodies(String path, KeyPair keys) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        List<String> bodies = new ArrayList<>();
        for (String line : requests().split("\n")) {
            if (line.contains("\t" + path + "\t")) {
                byte[] sent = Base64.getDecoder().decode(line.substring(line.lastIndexOf('\t') + 1));
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                for (int i = 0; i < sent.length; i += 256) {
                    body.write(cipher.doFinal(sent, i, 256));
                }
                bodies.add(body.toString("UTF-8"));
            }
        }
        return bodies;
    }

    /** Puts an answer for a path, as a data file of the stand-in. */
    public void answer(String path, String json) throws IOException {
        Path file = data.resolve(path.substring(1) + ".json");
        Files.createDirectories(file.getParent());
        Files.write(file, json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Answers the path's first request with a fifth of the answer and holds the rest; the next
     * request for the path cuts that one off and gets the whole answer.
     */
    public void stallFirst(String path, String answer) {
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        HttpExchange[] held = new HttpExchange[1];
        server.createContext(path, exchange -> {
            exchange.sendResponseHeaders(200, bytes.length);
            if (held[0] == null) {
                held[0] = exchange;
                exchange.getResponseBody().write(bytes, 0, bytes.length / 5);
                exchange.getResponseBody().flush();
                return;
            }
            held[0].close();
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    /** What the app has sent so far, one line a request. */
    public String requests() throws IOException {
        Path log = data.resolve("requests.log");
        return Files.exists(log) ? new String(Files.readAllBytes(log), StandardCharsets.UTF_8) : "";
    }

    /**
     * Lets the app's requests reach the stand-in and their answers reach the main thread: at least
     * a second, then until OkGo has no call in flight and no request has come for a quarter second
     * (a slow machine takes longer), at most ten seconds.
     */
    public void idle() throws InterruptedException, IOException {
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        Path log = data.resolve("requests.log");
        long logged = -1;
        int quiet = 0;
        for (int i = 0; i < 400 && (i < 40 || quiet < 10 || calls.runningCallsCount() > 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            long now = Files.exists(log) ? Files.size(log) : 0;
            quiet = now == logged ? quiet + 1 : 0;
            logged = now;
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
