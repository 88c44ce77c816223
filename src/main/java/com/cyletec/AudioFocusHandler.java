/*
 * Turns Android audio focus changes into FocusController states and, when a listener is attached,
 * into message 33 on the playback handler. Gain sets state 2 and sends arg1 1. Permanent loss
 * sends arg1 -1, abandons focus and sets state 1. Transient loss sends 0 and sets state 3, while a
 * duck-allowed loss only sets state 4. Any other code is logged and ignored.
 */
package com.cyletec;

import android.media.AudioManager;
import android.os.Handler;

public final class AudioFocusHandler implements AudioManager.OnAudioFocusChangeListener {
    public final FocusController focusController;

    public AudioFocusHandler(FocusController focusController) {
        this.focusController = focusController;
    }

    @Override
    public final void onAudioFocusChange(int i) {
        FocusController controller = this.focusController;
        // As in AudioManager's focus constants, -3 and -2 are the transient losses (duck allowed,
        // and plain), -1 is permanent loss and 1 is gain.
        if (i != -3 && i != -2) {
            if (i != -1) {
                if (i != 1) {
                    // The builder is presized to the code's digit count plus the 27 characters of
                    // the "Unknown focus change type: " prefix.
                    int length = String.valueOf(i).length();
                    LogUtils.logWithValue(new StringBuilder(length + 27), i, "Unknown focus change type: ");
                    return;
                }
                controller.setFocusState(2);
                FocusListener listener = controller.listener;
                if (listener != null) {
                    Handler handler = listener.playback.handler;
                    PendingMessage pendingMessage = MessagePool.obtain();
                    pendingMessage.message = handler.obtainMessage(33, 1, 0);
                    pendingMessage.send();
                }
                return;
            }
            FocusListener listener = controller.listener;
            if (listener != null) {
                Handler handler = listener.playback.handler;
                PendingMessage pendingMessage = MessagePool.obtain();
                pendingMessage.message = handler.obtainMessage(33, -1, 0);
                pendingMessage.send();
            }
            controller.abandonFocus();
            controller.setFocusState(1);
            return;
        }
        if (i != -2) {
            controller.setFocusState(4);
            return;
        }
        FocusListener listener = controller.listener;
        if (listener != null) {
            Handler handler = listener.playback.handler;
            PendingMessage pendingMessage = MessagePool.obtain();
            pendingMessage.message = handler.obtainMessage(33, 0, 0);
            pendingMessage.send();
        }
        controller.setFocusState(3);
    }
}
