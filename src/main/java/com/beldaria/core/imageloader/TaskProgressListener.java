package com.beldaria.core.imageloader;

import com.beldaria.core.imagecache.ProgressListener;

/**
 * Turns download progress into degrees for LoadingDrawable and fires the show message when the
 * download is complete.
 */
final class TaskProgressListener implements ProgressListener {
    final AsyncImageTask task;

    TaskProgressListener(AsyncImageTask asyncImageTask) {
        this.task = asyncImageTask;
    }

    @Override
    public final void onProgress(int totalSize, int size) {
        // For example, 512 of 2048 bytes gives 90. A totalSize of 0 throws, and 360 * size
        // overflows int once size passes about 5.9 million.
        this.task.sweepAngle = (360 * size / totalSize);
        task.sendUpdateMessage();
        if (size >= totalSize){
            task.sendStartMessage();
        }
    }
}
