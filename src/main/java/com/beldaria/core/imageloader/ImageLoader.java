package com.beldaria.core.imageloader;

import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps an in-memory map of URL to SoftReference of bitmap, in front of ImageCache. All loads run
 * on one background thread.
 */
public final class ImageLoader {
    ExecutorService executor;
    Map cache;

    public ImageLoader() {
        this.executor = Executors.newSingleThreadExecutor();
        this.cache = new HashMap();
    }

    /**
     * Clears the referents but keeps the map entries, so later lookups fall through to ImageCache.
     */
    public final void clearCache() {
    	Iterator iterator = this.cache.values().iterator();
	      while (true) {
	        if (!iterator.hasNext())
	          return;

	        ((SoftReference)iterator.next()).clear();
	      }
    }

    /**
     * The task constructor runs on the caller's thread: it sets a cached bitmap on the ImageView
     * at once, or queues the task on the executor.
     */
    public final void display(ImageView imageView, String url) {
    	new CachedImageTask(this , imageView , url);
    }
}
