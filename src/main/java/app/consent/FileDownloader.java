package app.consent;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.splash.tasks.ErrorMessageTask;
import app.splash.tasks.FileActionTask;
import app.text.codec.StringDecoder;

import com.BTSwallpapers.onlineBTSwallpapers.Therigan.R;
import com.stream.boys.activity.RetryCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * outputFile and progressDialog are not set by the constructor and must be assigned before a
 * DownloadTask runs.
 */
public class FileDownloader {

    public String tag =
            FileDownloader.class.getSimpleName();

    // Download link address
    public String url;

    public Context context;

    /**
     * Must be a RetryCallback, since it is cast to one when the download ends.
     */
    public DownloadListener listener;

    // Where the download is written
    public File outputFile;

    public ProgressDialog progressDialog;

    public String label;
    public String description;

    public interface DownloadListener {
    }

    public FileDownloader(Context context, String url, String label, String description, DownloadListener listener) {
        this.context = context;
        this.url = url;
        this.label = label;
        this.description = description;
        this.listener = listener;
    }

    public class DownloadTask implements Runnable {

        // Http connection
        public HttpURLConnection connection = null;

        /**
         * Does blocking network I/O, so it must not run on the main thread.
         */
        @Override
        public void run() {
            // Writes the downloaded file
            FileOutputStream stream = null;
            // Reads the response body
            InputStream read = null;
            // Value for an unknown size and for the end of the stream
            int isUnknown = -1;
            // Expected size in bytes
            int count = 0;
            // Keys of the messages logged on finishing, one set per way the download ends;
            // these are used when it ends by any other exception
            long[] finishKeys = {-35985985006542L, -36127718927310L, -36316697488334L, -36531445853134L,
                    -36621640166350L};
            try {
                // Set new connection for each url
                connection = (HttpURLConnection) new URL(url).openConnection();
                // Set timeout options
                connection.setConnectTimeout(10000);
                // A connect or read stalled past 10 seconds throws SocketTimeoutException, which
                // is handled like any other IOException.
                connection.setReadTimeout(10000);
                // Connect to server
                int response = connection.getResponseCode();
                // Post message
                Log.d(tag, StringDecoder.decodeString(-34474156518350L) + response);
                // If status is OK call response, otherwise throw exception
                if (response != HttpURLConnection.HTTP_OK) {
                    // Any status other than 200, including other 2xx codes, counts as a failure.
                    throw new IOException(context.getResources().getString(R.string.db));
                }
                // Obtain expected content length
                count = connection.getContentLength();
                // Open the stream
                read = connection.getInputStream();
                // Where file will be downloaded
                stream = new FileOutputStream(outputFile);
                // Create content loading buffer
                byte[] buffer = new byte[1024];

                // Bytes read by the last call
                int size = 0;
                // Current count of read data
                int downloaded = 0;

                // Copy until the end of the stream
                while ((size = read.read(buffer)) != isUnknown) {
                    stream.write(buffer, 0, size);
                    // Progress is a whole percentage. For example, 512 of 2048 bytes gives 25.
                    downloaded += size;
                    // Don't update dialog if size is unknown
                    if (count != isUnknown) {
                        // Update progress
                        progressDialog.setProgress((int) (downloaded * 100L / count));
                    }
                }
                // Notify on download complete
                RetryCallback callback = (RetryCallback) listener;
                // Callbacks are posted to the main thread. finishKeys changes only after the copy
                // completes, and any non-IO exception keeps the initial set.
                new Handler(Looper.getMainLooper()).post(new FileActionTask(callback, outputFile));
                finishKeys = new long[]{-34551465929678L, -34693199850446L, -34882178411470L, -35096926776270L,
                        -35187121089486L};

            } catch (IOException e) {
                // Notify on download error
                String message = e.toString();
                RetryCallback callback = (RetryCallback) listener;
                new Handler(Looper.getMainLooper()).post(new ErrorMessageTask(callback, message));
                // Display exception
                e.printStackTrace();
                finishKeys = new long[]{-35268725468110L, -35410459388878L, -35599437949902L, -35814186314702L,
                        -35904380627918L};
            } finally {
                // A failed close is only logged, so disconnect and the size check still run.
                try {
                    // Close stream if opened
                    if (stream != null) {
                        stream.close();
                    }
                    // Close input reader
                    if (read != null) {
                        read.close();
                    }
                } catch (IOException e) {
                    // Display exception
                    e.printStackTrace();
                    // Post message
                    Log.d(tag, e.toString());
                }
                // Disconnect gracefully
                if (connection != null) {
                    // Null when opening the URL failed.
                    connection.disconnect();
                }
                // If size isn't unknown
                if (count != isUnknown) {
                    // If download size is equal with file size
                    if (outputFile.length() == count) {
                        // Post message
                        Log.d(tag, StringDecoder.decodeString(finishKeys[0]));
                    } else {
                        // If file was deleted
                        if (outputFile.delete()) {
                            // Post message
                            Log.d(tag, StringDecoder.decodeString(finishKeys[1]));
                        }
                    }
                } else {
                    // Is size larger than 0
                    if (outputFile.length() > 0) {
                        // Post message
                        Log.d(tag, StringDecoder.decodeString(finishKeys[2]));
                    } else {
                        // Post message
                        Log.d(tag, StringDecoder.decodeString(finishKeys[3]));
                    }
                }
                // Runs on every path, so progressDialog must be non-null.
                progressDialog.dismiss();
                // Post message
                Log.d(tag, StringDecoder.decodeString(finishKeys[4]));
            }
        }


    }

}
