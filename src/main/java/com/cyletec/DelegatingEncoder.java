/*
 * Forwards each event to the delegate, putting the stored encoder context in place of the incoming
 * source object and passing the data map unchanged.
 */
package com.cyletec;

import java.util.Map;

public final class DelegatingEncoder implements EventListener2 {
    public final EncoderContext encoder;
    public final EventListener2 delegate;

    public DelegatingEncoder(EncoderContext encoder, EventListener2 delegate) {
        this.encoder = encoder;
        this.delegate = delegate;
    }

    @Override
    public final void onEvent(Object obj, Map data) {
        this.delegate.onEvent(encoder, data);
    }
}
