package app.consent;

public final class DisconnectRunnable implements Runnable {
    public final FileDownloader.DownloadTask downloadTask;

    @Override
    public final void run() {
        FileDownloader.DownloadTask task = this.downloadTask;
        // connection stays null until the task opens it, so running this earlier throws
        // NullPointerException.
        task.connection.disconnect();
    }

    public DisconnectRunnable(FileDownloader.DownloadTask downloadTask) {

        this.downloadTask = downloadTask;
    }
}
