package app.consent;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final FileDownloader.DownloadTask downloadTask;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Create background thread
        // Click callbacks arrive on the main thread, so the disconnect is moved to a new thread.
        new Thread(new DisconnectRunnable(downloadTask)).start();
    }

    public DialogClickListener(FileDownloader.DownloadTask downloadTask) {

        this.downloadTask = downloadTask;
    }
}
