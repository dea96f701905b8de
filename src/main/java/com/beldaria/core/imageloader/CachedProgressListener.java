/*
 * Progress listener for CachedImageTask: turns bytes received into a sweep angle, sends an update
 * message, and sends the start message once position reaches size. For example, 1024 of 4096 bytes
 * gives 360*1024/4096 = 90 degrees.
 */
package com.beldaria.core.imageloader;

import com.beldaria.core.imagecache.ProgressListener;

final class CachedProgressListener implements ProgressListener {
    final CachedImageTask task;

    CachedProgressListener(CachedImageTask cachedImageTask) {
        this.task = cachedImageTask;
    }

    @Override
    public final void onProgress(int size, int position) {
        // The long product keeps large sizes from overflowing.
        this.task.sweepAngle = (int) (360L * position / size);
        task.sendUpdateMessage();
        if (position >= size){
            task.sendStartMessage();
        }
    }
}
