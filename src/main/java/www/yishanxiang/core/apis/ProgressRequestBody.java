/*
 * Decorates an OkHttp request body so that each chunk written during upload is counted and passed,
 * with the total, to an UploadProgressListener. Content type and length come from the wrapped
 * body. writeTo places a counting sink between the wrapped body and OkHttp's sink.
 */
package www.yishanxiang.core.apis;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps a request body and tells the listener, as the body is written, how many bytes have gone.
 */
public class ProgressRequestBody extends RequestBody {

    private final RequestBody body;
    private final UploadProgressListener listener;

    public ProgressRequestBody(RequestBody body, UploadProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // This may be -1 when the wrapped body does not know its length; the listener receives the
        // value as given.
        final long total = contentLength();
        // A new counting sink is made on each writeTo call, so a repeated write, such as a retried
        // request, counts from zero again.
        Sink counting = new ForwardingSink(sink) {
            private long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                if (listener != null) {
                    listener.onProgress(written, total);
                }
            }
        };
        BufferedSink buffered = Okio.buffer(counting);
        body.writeTo(buffered);
        // Flushing pushes the last buffered bytes through the counting sink, so the final chunk is
        // counted and reported before writeTo returns.
        buffered.flush();
    }
}
