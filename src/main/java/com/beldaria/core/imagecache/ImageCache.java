/*
 * Static helpers that keep images as files under cacheDir, one file per URL, and decode them into
 * Bitmaps. getCacheFile maps a URL to its file and rejects any path that resolves outside
 * cacheDir. downloadBitmap fetches the image with progress callbacks, loadBitmap copies it through
 * FileUtils, and getCachedBitmap only reads a file that already exists. A rejected path gives null
 * from all three.
 */
package com.beldaria.core.imagecache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.talmeren.lib.file.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ImageCache {

	public static String cacheDir = "/mnt/sdcard/eson";

	private static Bitmap decodeCachedFile(File cachedFile) {
		Bitmap cachedBitmap = null;
		try {
			// If decoding throws, the file is deleted, so getCachedBitmap later finds no file and
			// returns null instead of decoding it again.
			cachedBitmap = BitmapFactory.decodeFile(cachedFile.getAbsolutePath());
		} catch(Exception ex) {
			cachedFile.delete();
			ex.printStackTrace();
		}
		return cachedBitmap;
	}

	public static Bitmap downloadBitmap(String url, ProgressListener progressListener) {
		Bitmap bitmap = null;
		File file;
		try {
			file = getCacheFile(url);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			return bitmap;
		}
		FileUtils.makeDirectory(file.getParentFile());
		try {
			URL httpUrl = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) httpUrl.openConnection();
			conn.setConnectTimeout(5*1000);
			conn.setRequestMethod("GET");

			// getContentLength gives -1 when the length is unknown, and that value is passed as
			// size to every progress call.
			int size = conn.getContentLength();
			conn.getResponseCode();

			try (InputStream inStream = conn.getInputStream();
					FileOutputStream outStream = new FileOutputStream(file)) {
				byte[] buffer = new byte[512];
				int length = -1, totalLength = 0;
				while( (length = inStream.read(buffer)) != -1) {
					totalLength += length;
					outStream.write(buffer, 0, length);
					// Called once for each 512-byte read, after the chunk has been written, so the
					// last call finds the whole file.
					progressListener.onProgress(size, totalLength);
				}
			} finally {
				conn.disconnect();
			}
			return decodeCachedFile(file);
		} catch (IOException e) { e.printStackTrace(); }
		return bitmap;
	}

	public static File getCacheFile(String url) {
		File file = new File(cacheDir + url.substring(url.indexOf('/')+1).replace(':', '.'));
		try {
			String base = new File(cacheDir.length() == 0 ? File.separator : cacheDir).getCanonicalPath();
			// The trailing separator keeps a sibling path such as "/mnt/sdcard/esonX" from passing
			// startsWith, and canonical paths have any ".." resolved first.
			String prefix = base.endsWith(File.separator) ? base : base + File.separator;
			if (!file.getCanonicalPath().startsWith(prefix)) {
				throw new IllegalArgumentException(url);
			}
		} catch (IOException e) {
			throw new IllegalArgumentException(url, e);
		}
		return file;
	}

	public static Bitmap getCachedBitmap(String url) {
		Bitmap bitmap = null;
		try {
			File cachedFile = getCacheFile(url);
			if(cachedFile.isFile()) {
				bitmap = decodeCachedFile(cachedFile);
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		return bitmap;
	}

	public static Bitmap loadBitmap(String url) {
		File file;
		try {
			file = getCacheFile(url);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			return null;
		}
		FileUtils.makeDirectory(file.getParentFile());
		Log.d("eson-wallpaper", "ImageCache.down["+url+"]");
		if (FileUtils.copyTo(url, file)) {
			return decodeCachedFile(file);
		}

		return null;
	}
}
