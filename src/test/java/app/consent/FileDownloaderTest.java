/*
 * Robolectric tests of FileDownloader's DownloadTask on a SlideActivity. A failed download must
 * close the progress dialog, delete the partial output and show an alert. Cancelling from the
 * dialog's negative button must disconnect the task's connection on another thread. The task's
 * run() is called directly, and the main looper is then idled before the checks.
 */
package app.consent;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.stream.boys.activity.RetryCallback;
import com.stream.boys.activity.SlideActivity;

import java.io.File;
import java.net.HttpURLConnection;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {

    @Test
    public void failedDownloadShowsTheErrorAlertAndDropsThePartialFile() throws Exception {
        SlideActivity activity = Robolectric.buildActivity(SlideActivity.class).get();
        File dir = activity.getCacheDir();
        File source = new File(dir, "source.jpg");
        // The source holds three bytes and the partial file two, so deleting the wrong file would
        // show in the existence checks.
        Files.write(source.toPath(), new byte[]{1, 2, 3});
        File partial = new File(dir, "partial.jpg");
        Files.write(partial.toPath(), new byte[]{1, 2});
        // the source is a local path without a scheme, so opening it fails without any network
        FileDownloader downloader = new FileDownloader(activity, source.getAbsolutePath(),
                partial.getName(), dir.getAbsolutePath(), new RetryCallback(activity, 0));
        // Points the downloader at the partial file, so the failure path has an existing file to
        // remove.
        downloader.outputFile = partial;
        downloader.progressDialog = new ProgressDialog(activity);
        downloader.progressDialog.show();

        downloader.new DownloadTask().run();
        // Lets any work the task posted to the main looper run before the dialogs are inspected.
        ShadowLooper.idleMainLooper();
        assertFalse(downloader.progressDialog.isShowing());
        assertFalse(partial.exists());
        // Only the output file is removed; the source stays in place.
        assertTrue(source.exists());
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert instanceof AlertDialog);
        assertTrue(alert.isShowing());
    }

    @Test
    public void cancelDisconnectsOffTheClickThread() throws Exception {
        SlideActivity activity = Robolectric.buildActivity(SlideActivity.class).get();
        FileDownloader.DownloadTask task = new FileDownloader(activity, null, null, null,
                new RetryCallback(activity, 0)).new DownloadTask();
        // cancelled before the task opened its connection: nothing to disconnect
        new DisconnectRunnable(task).run();
        CountDownLatch disconnected = new CountDownLatch(1);
        Thread[] thread = new Thread[1];
        // A minimal HttpURLConnection: disconnect records its thread and releases the latch, and
        // connect and usingProxy are stubbed only to satisfy the abstract class.
        task.connection = new HttpURLConnection(null) {
            @Override
            public void disconnect() {
                thread[0] = Thread.currentThread();
                disconnected.countDown();
            }

            @Override
            public boolean usingProxy() {
                return false;
            }

            @Override
            public void connect() {
            }
        };
        // The click is made on the test thread; the latch wait and the thread comparison below
        // show that disconnect ran elsewhere.
        new DialogClickListener(task).onClick(null, DialogInterface.BUTTON_NEGATIVE);
        // The ten-second bound makes a disconnect that never happens fail the test instead of
        // hanging it.
        assertTrue(disconnected.await(10, TimeUnit.SECONDS));
        assertNotSame(Thread.currentThread(), thread[0]);
    }
}
