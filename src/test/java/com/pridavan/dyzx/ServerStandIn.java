package com.pridavan.dyzx;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.stream.Stream;

import server.StubServer;

/**
 * Runs the server stand-in for a test: a copy of stubs/server/data, the app pointed at it through
 * the app.server property, and the request log to read back.
 */
public class ServerStandIn extends ExternalResource {

    private HttpServer server;
    private Path data;

    @Override
    protected void before() throws IOException {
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
        System.clearProperty("app.server");
        server.stop(0);
    }

    /** Puts an answer for a path, as a data file of the stand-in. */
    public void answer(String path, String json) throws IOException {
        Path file = data.resolve(path.substring(1) + ".json");
        Files.createDirectories(file.getParent());
        Files.write(file, json.getBytes(StandardCharsets.UTF_8));
    }

    /** What the app has sent so far, one line a request. */
    public String requests() throws IOException {
        Path log = data.resolve("requests.log");
        return Files.exists(log) ? new String(Files.readAllBytes(log), StandardCharsets.UTF_8) : "";
    }

    /** Lets the app's requests reach the stand-in and their answers reach the main thread. */
    public void idle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
