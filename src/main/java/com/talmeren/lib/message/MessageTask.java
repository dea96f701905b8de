/*
 * Runnable base whose send methods queue code 0 or 1001 for onMessage; it must be constructed on a
 * thread with a Looper.
 */
package com.talmeren.lib.message;

import android.os.Handler;

public abstract class MessageTask implements Runnable {

    private Handler handler = new MessageHandler(this);

    public final void sendStartMessage() {
        handler.sendEmptyMessage(0);
    }

    public final void sendUpdateMessage() {
        handler.sendEmptyMessage(1001);
    }

    abstract public void onMessage(int what);

}
