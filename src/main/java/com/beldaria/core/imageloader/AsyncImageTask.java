/*
 * Loads one URL's bitmap into an ImageView off the calling thread, checking ImageCache first. load
 * and loadPlaceholder tag the view with the URL and either set a cached bitmap at once or hand
 * this task to the executor; loadPlaceholder also shows a LoadingDrawable and marks the task to
 * download with progress. run either downloads with a TaskProgressListener or loads the bitmap and
 * sends the start message itself. onMessage then either redraws or sets the bitmap, but only if
 * the view's tag still equals this URL.
 */
package com.beldaria.core.imageloader;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.beldaria.core.imagecache.ImageCache;
import com.talmeren.lib.message.MessageTask;

import java.util.concurrent.ExecutorService;

public final class AsyncImageTask extends MessageTask {
    /**
     * Arc angle in degrees, written by TaskProgressListener and drawn by LoadingDrawable.
     */
    int sweepAngle = 1;
    boolean needsDownload = false;
    private ExecutorService executor;
    private ImageView imageView;
    private String url;

    public AsyncImageTask(ExecutorService executorService, ImageView imageView, String url) {
        this.imageView = imageView;
        this.url = url;
        this.executor = executorService;
    }

    /**
     * Tags the view with the URL so a late result for a reused view is dropped, then shows a
     * cached bitmap at once or queues the load.
     */
    public final void load() {
        imageView.setTag(url);
        Bitmap bitmap = ImageCache.getCachedBitmap(url);
        if (bitmap != null){
        	imageView.setImageBitmap(bitmap);
        }else{
	        this.executor.execute(this);
        }
    }

    @Override
    public final void onMessage(int type) {
    	// Type 1001 only invalidates the view, so a LoadingDrawable redraws with the current
    	// sweepAngle; any other type is handled as a finished load.
    	if(1001   == type){
    		imageView.invalidate();
    	}else{
    		Bitmap bitmap = ImageCache.getCachedBitmap(url);
            // The tag check drops the result if the view was tagged with another URL in the
            // meantime.
            if ((bitmap != null) && (url.equals(imageView.getTag()))
                    && (imageView != null)) {
                imageView.setImageBitmap(bitmap);
            }
    	}
    }

    public final void loadPlaceholder() {
        imageView.setTag(url);
        Bitmap bitmap = ImageCache.getCachedBitmap(url);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            LoadingDrawable loadingDrawable = new LoadingDrawable(this);
            imageView.setImageDrawable(loadingDrawable);
            // Set before execute so run takes the download branch.
            this.needsDownload = true;
            this.executor.execute(this);
        }
    }

    @Override
    public final void run() {
        if (this.needsDownload) {
            ImageCache.downloadBitmap(url, new TaskProgressListener(this));
        } else {
            try {
                // A failed load is only printed; the start message is still sent, and onMessage
                // sets nothing if the cache still has no bitmap.
                ImageCache.loadBitmap(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
            sendStartMessage();
        }
    }
}
