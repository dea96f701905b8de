/*
 * Draws a bitmap scaled to cover a target width and height, keeping its aspect ratio and centering
 * it, so the excess on one axis falls outside the canvas.
 */
package com.talmeren.lib.render.clip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;

import com.talmeren.lib.render.BaseRenderable;

public final class BitmapClipper extends BaseRenderable {
    private Bitmap bitmap;

    private int targetWidth;

    private int targetHeight;

    public BitmapClipper(Bitmap bitmap, int targetWidth, int targetHeight) {
        this.bitmap = bitmap;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }

    @Override
    public final int getWidth() {
        return targetWidth;
    }

    @Override
    public final int getHeight() {
        return targetHeight;
    }

    @Override
    public final void draw(Canvas canvas) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float wScale = targetWidth * 1.0f / width;
        float hScale = targetHeight * 1.0f / height;
        int x, y;
        float scale;
        // The larger scale wins so both sides cover the target. Example: for a 200x100 bitmap and
        // a 100x100 target, wScale is 0.5 and hScale is 1.0, so scale is 1.0 and x = (200 - 100) /
        // 2 = 50. The bitmap is drawn at -50, trimming 50 pixels from each side.
        if (wScale > hScale) {
            scale = wScale;
            y = (int) ((height * scale - targetHeight) / 2);
            x = 0;
        } else {
            x = (int) ((width * hScale - targetWidth) / 2);
            y = 0;
            scale = hScale;
        }

        // The scaled copy is rebuilt on every draw call.
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Log.d("BitmapClip", targetWidth + "||" + targetHeight);
        // The whole bitmap is scaled, then drawn shifted by x and y in target pixels, so the
        // overflow falls outside the canvas.
        Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        Log.d("BitmapClip", bmp.getWidth() + "|" + bmp.getHeight());
        canvas.drawBitmap(bmp, -x, -y, new Paint());
    }


}
