/*
 * Contract for objects that draw themselves onto a Canvas and report a width and height.
 */
package com.talmeren.lib.render;

import android.graphics.Canvas;

public interface Renderable {

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();
}
