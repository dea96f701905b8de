package com.beldaria.core.imageloader;

import com.beldaria.core.imagecache.ProgressListener;

/**
 * The same as TaskProgressListener, for CachedImageTask.
 */
final class CachedProgressListener implements ProgressListener {
    final CachedImageTask task;

    CachedProgressListener(CachedImageTask asyncImageTask) {
        this.task = asyncImageTask;
    }

    @Override
    public final void onProgress(int totalSize, int size) {
        // The long product keeps large sizes from overflowing.
        this.task.sweepAngle = (int) (360L * size / totalSize);
        task.sendUpdateMessage();
        if (size >= totalSize){
            task.sendStartMessage();
        }
    }
}
