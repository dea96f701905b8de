/*
 * Callback for download progress that receives the total size and the bytes written so far.
 */
package com.beldaria.core.imagecache;

public interface ProgressListener {
	void onProgress(int size, int position);
}
