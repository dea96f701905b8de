/*
 * Placeholder drawable that shows an AsyncImageTask's download progress as a filled pie wedge
 * inside a circle outline, both in a 100 by 100 box centred in its bounds. Each draw reads the
 * task's current sweepAngle, so invalidating the ImageView is enough to show new progress.
 */
package com.beldaria.core.imageloader;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

final class LoadingDrawable extends Drawable {
    RectF arcBounds = new RectF();
    final AsyncImageTask task;

    LoadingDrawable(AsyncImageTask asyncImageTask) {
        task = asyncImageTask;
    }

    @Override
    public final void draw(Canvas canvas) {
    	Rect rect = new Rect();
        copyBounds(rect);
        // Centres a 100x100 rect in the bounds: bounds 0,0 to 300,200 give 100,50 to 200,150.
        Gravity.apply(Gravity.CENTER, 100, 100, getBounds(), rect);
        this.arcBounds.set(rect);

        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#3197FF"));
        paint.setAntiAlias(true);
        // Wedge from 0 degrees, the three o'clock position, clockwise by sweepAngle; useCenter
        // true fills it to the centre.
        canvas.drawArc(this.arcBounds, 0.0F, task.sweepAngle, true, paint);
        paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2); // 设置圆环的宽度
		paint.setColor(Color.parseColor("#0071ff")); // 设置圆环的颜色
		canvas.drawOval(arcBounds, paint); // 绘制圆环
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    /**
     * setAlpha and setColorFilter do nothing, so alpha and filters set on this drawable have no
     * effect.
     */
    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
