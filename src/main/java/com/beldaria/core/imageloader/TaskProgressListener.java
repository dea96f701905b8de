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
    public final void onProgress(int size, int position) {
        // For example, 512 of 2048 bytes gives 90. The long product keeps large sizes from
        // overflowing.
        this.task.sweepAngle = (int) (360L * position / size);
        task.sendUpdateMessage();
        if (position >= size){
            task.sendStartMessage();
        }
    }
}
