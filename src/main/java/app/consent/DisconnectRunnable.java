package app.consent;

public final class DisconnectRunnable implements Runnable {
    public final FileDownloader.DownloadTask downloadTask;

    @Override
    public final void run() {
        // connection stays null until the task opens it; there is nothing to disconnect then.
        if (downloadTask.connection != null) {
            downloadTask.connection.disconnect();
        }
    }

    public DisconnectRunnable(FileDownloader.DownloadTask downloadTask) {

        this.downloadTask = downloadTask;
    }
}
