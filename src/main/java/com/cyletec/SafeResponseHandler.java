/*
 * Completes a SettableResultFuture from a JSON callback: success sets the result and error sets an
 * AppException. The constructor used picks the mode. The ResponseOwner constructor gives mode 0,
 * which completes the future directly. The ResponseSource constructor gives mode 1, which also
 * catches and drops any IllegalStateException thrown while completing.
 */
package com.cyletec;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class SafeResponseHandler implements JsonCallback {
    public final int mode;
    public final SettableResultFuture callback;

    public SafeResponseHandler(ResponseSource source, SettableResultFuture callback) {
        this.mode = 1;
        this.callback = callback;
    }

    public SafeResponseHandler(ResponseOwner owner, SettableResultFuture callback) {
        this.mode = 0;
        this.callback = callback;
        // The owner is only null-checked, after the fields are set; a null owner makes
        // construction throw NullPointerException.
        Objects.requireNonNull(owner);
    }

    @Override
    public final void onError(String message) {
        SettableResultFuture callback = this.callback;
        switch (this.mode) {
            case 0:
                callback.setException(new AppException(message));
                return;
            default:
                try {
                    // A null message gives an AppException built without a message instead of one
                    // carrying null.
                    if (message == null) {
                        callback.setException(new AppException());
                    } else {
                        callback.setException(new AppException(message));
                    }
                } catch (IllegalStateException e) {
                }
                return;
        }
    }

    @Override
    public final void onSuccess(JSONObject result) {
        SettableResultFuture callback = this.callback;
        switch (this.mode) {
            case 0:
                callback.set(result);
                return;
            default:
                try {
                    // Makes the JSONException handler below legal.
                    if (false) {
                        throw (JSONException) null;
                    }
                    callback.set(result);
                } catch (IllegalStateException e) {
                } catch (JSONException e) {
                    // A JSONException raised while setting the result becomes an exceptional
                    // completion of the same future.
                    callback.setException(e);
                }
                return;
        }
    }
}
