/*
 * Downloads the body of one URL on a new background thread, passes it through
 * ConsentHelper.encrypt and hands the result to Callback.onSuccess, or sends an IOException's
 * message to onError. Both callbacks run on the worker thread, not on the caller's thread. The
 * worker field is set only by fetch, and each call replaces it with a new thread. The connection
 * and streams are released in every case, and one log line records how the fetch ended.
 */
package app.consent;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import app.text.codec.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Fetches from server using a thread.
 */
public class ThreadedFetcher {

    public Context context;
    public Thread worker;
    public String url;
    public Callback callback;
    public String tag = ThreadedFetcher.class.getSimpleName();

    public ThreadedFetcher(Context context, String url, Callback callback) {
        this.context = context;
        this.url = url;
        this.callback = callback;
    }

    public void fetch() {

        Runnable runnable = new Runnable() {

            @Override
            public void run() {

                InputStream is = null;
                HttpURLConnection conn = null;
                ByteArrayOutputStream bos = null;
                // Key of the closing log line; it tells how the fetch ended.
                long resultKey = -34392552139726L;

                try {
                    URL url = new URL(ThreadedFetcher.this.url);
                    conn = (HttpURLConnection) url.openConnection();
                    // The connect can wait up to 5 seconds and each read up to 10 seconds; a
                    // timeout raises an IOException, which reaches onError.
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(10000);

                    int code = conn.getResponseCode();

                    // Any status other than 200 becomes an IOException, so it takes the same
                    // onError path as a network failure.
                    if (code != HttpURLConnection.HTTP_OK)
                        throw new IOException(StringDecoder.decodeString(-34143444036558L));
                    is = conn.getInputStream();

                    bos = new ByteArrayOutputStream();
                    byte[] buf = new byte[1024];

                    int len;
                    while (true) {
                        // read returns -1 at the end of the stream. An interrupt of the worker
                        // also ends the loop, and the bytes read so far still go on to onSuccess.
                        if (!((len = is.read(buf)) != -1)) break;
                        if (worker.isInterrupted()) break;
                        bos.write(buf, 0, len);
                    }

                    // Below KITKAT the charset name comes from a stored string; from KITKAT on,
                    // StandardCharsets supplies the UTF-8 name.
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
                        callback.onSuccess(new ConsentHelper(context).encrypt(
                                bos.toString(StringDecoder.decodeString(-34117674232782L))));
                    } else {
                        callback.onSuccess(new ConsentHelper(context).encrypt(
                                bos.toString(StandardCharsets.UTF_8.name())));
                    }
                    // This is set only after onSuccess returns, so the closing log can tell
                    // success apart from the catch path.
                    resultKey = -34229343382478L;

                } catch (IOException ex) {
                    // Only IOException is caught here, and getMessage may return null.
                    callback.onError(ex.getMessage());
                    ex.printStackTrace();
                    resultKey = -34310947761102L;
                } finally {
                    // The streams are closed before the disconnect. A close failure is printed but
                    // not rethrown, so the disconnect and the log line still run.
                    try {
                        if (is != null)
                            is.close();
                        if (bos != null)
                            bos.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    if (conn != null)
                        conn.disconnect();
                    Log.d(tag, StringDecoder.decodeString(resultKey));
                }
            }
        };

        worker = new Thread(runnable);
        worker.start();
    }

    /**
     * Receives the outcome of fetch on the worker thread.
     */
    public interface Callback {

        void onSuccess(String response);

        void onError(String message);
    }
}
