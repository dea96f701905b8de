/*
 * Do-nothing Renderable with zero width and height, serving as the default delegate that
 * BaseRenderable draws through.
 */
package com.talmeren.lib.render;

import android.graphics.Canvas;

final class EmptyRenderable implements Renderable {

    final BaseRenderable owner;

    EmptyRenderable(BaseRenderable renderable) {
        this.owner = renderable;
    }

    @Override
    public final int getWidth() {
        return 0;
    }

    @Override
    public final void draw(Canvas canvas) {
    }

    @Override
    public final int getHeight() {
        return 0;
    }


}
