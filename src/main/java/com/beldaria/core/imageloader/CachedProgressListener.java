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
        // A totalSize of 0 throws. Large sizes overflow 360 * size.
        this.task.sweepAngle = (360 * size / totalSize);
        task.sendUpdateMessage();
        if (size >= totalSize){
            task.sendStartMessage();
        }
    }
}
