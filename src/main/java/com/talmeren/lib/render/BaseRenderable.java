/*
 * Renderable base whose draw forwards to a swappable delegate, by default an EmptyRenderable that
 * draws nothing.
 */
package com.talmeren.lib.render;

import android.graphics.Canvas;

public abstract class BaseRenderable implements Renderable {

    protected Renderable delegate = new EmptyRenderable(this);

    @Override
    public void draw(Canvas canvas) {
        delegate.draw(canvas);
    }

}
