/*
 * Same load flow as AsyncImageTask, but the work starts in the constructor and the loader's map of
 * soft references is checked before ImageCache. The constructor tags the view, then tries the map,
 * then ImageCache, and stores a hit from ImageCache in the map; if both miss, it queues itself on
 * the loader's executor. run loads the bitmap and sends the start message. onMessage stores the
 * bitmap in the map and sets it only if the view's tag still matches.
 */
package com.beldaria.core.imageloader;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.beldaria.core.imagecache.ImageCache;
import com.talmeren.lib.message.MessageTask;

import java.lang.ref.SoftReference;

public final class CachedImageTask extends MessageTask {
    /**
     * Gives access to the loader's shared cache map and executor.
     */
    final ImageLoader loader;
    int sweepAngle = 1;
    boolean needsDownload = false;
    private ImageView imageView;
    private String url;

    public CachedImageTask(ImageLoader loader, ImageView imageView, String url) {
    	this.loader = loader;
        this.imageView = imageView;
        this.url = url;
        // The tag always names the newest URL, so an older pending task for this view is dropped.
        this.imageView.setTag(url);
        SoftReference softReference = (SoftReference) loader.cache.get(url);
        // A soft reference can be cleared by the garbage collector or by ImageLoader.clearCache,
        // so both the entry and its referent are checked.
        if ((softReference != null) && (softReference.get() != null)){
        	this.imageView.setImageBitmap((Bitmap)softReference.get());
        }else{
	        Bitmap bitmap = ImageCache.getCachedBitmap(url);
	        if (bitmap != null){
	        	this.imageView.setImageBitmap(bitmap);
	        	loader.cache.put(url, new SoftReference(bitmap));
	        }else{
	        	loader.executor.execute(this);
	        }
        }
    }

    @Override
	public final void onMessage(int type) {
    	// Type 1001 only invalidates the view; every other type is handled as a finished load.
    	if(1001   == type){
    		Log.d("==============", "abc"+sweepAngle);
    		imageView.invalidate();
    	}else{
    		Bitmap bitmap = ImageCache.getCachedBitmap(url);
            if ((bitmap != null) && (url.equals(imageView.getTag()))
                    && (imageView != null)) {
            	loader.cache.put(url, new SoftReference(bitmap));
                imageView.setImageBitmap(bitmap);
            }
    	}
    }

    @Override
    public final void run() {
        if (this.needsDownload) {
            ImageCache.downloadBitmap(url, new CachedProgressListener(this));
        } else {
            try {
                ImageCache.loadBitmap(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sent even after a failed load; onMessage then finds no bitmap and leaves the view
            // unchanged.
            sendStartMessage();
        }
    }
}
