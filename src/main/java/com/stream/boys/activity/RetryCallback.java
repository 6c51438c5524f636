/*
 * Keeps the owning SlideActivity and the request type, and is given to a FileDownloader as its
 * download listener.
 */
package com.stream.boys.activity;

import app.consent.FileDownloader;

    public class RetryCallback implements FileDownloader.DownloadListener {
        public final SlideActivity activity;
        public final int type;
        public RetryCallback(SlideActivity activity,int requestCode) {
            this.activity = activity;
            this.type = requestCode;

        }

    }
