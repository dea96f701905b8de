/*
 * Handler that passes each message's what code to its owning MessageTask, on the thread of the
 * Looper it was built on.
 */
package com.talmeren.lib.message;

import android.os.Handler;
import android.os.Message;

final class MessageHandler extends Handler {

    final MessageTask owner;

    MessageHandler(MessageTask task) {
        super();
        owner = task;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        owner.onMessage(msg.what);
    }
}
