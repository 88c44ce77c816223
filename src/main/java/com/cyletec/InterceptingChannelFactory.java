/*
 * ChannelFactory whose read side builds an InterceptorReadableChannel. That channel gets a queue
 * of the interceptor factories, the source wrapped in a RewindableReadableChannel, and a copy of
 * the key. The write side passes straight through to the delegate.
 */
package com.cyletec;

import java.io.IOException;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;

import javax.crypto.NoSuchPaddingException;

public final class InterceptingChannelFactory implements ChannelFactory {

    public final ArrayList<ChannelFactory> interceptors;
    public final ChannelFactory delegate;

    public InterceptingChannelFactory(ArrayList<ChannelFactory> interceptors, ChannelFactory delegate) {
        this.interceptors = interceptors;
        this.delegate = delegate;
    }

    @Override
    public final ReadableByteChannel wrapReadChannel(ReadableByteChannel channel, byte[] secretKey) {
        final InterceptorReadableChannel factory = new InterceptorReadableChannel();
        factory.currentChannel = null;
        factory.selectedChannel = null;
        // Each call fills its own queue in list order, so readers do not share progress through
        // the interceptors, and later list changes do not reach an existing reader.
        factory.remainingFactories = new ArrayDeque<>();
        for (final ChannelFactory interceptor : interceptors) {
            factory.remainingFactories.add(interceptor);
        }
        factory.source = new RewindableReadableChannel(channel);
        // Cloning the array means later changes to the caller's key bytes do not reach the reader.
        factory.secretKey = secretKey.clone();
        return factory;
    }

    @Override
    public final WritableByteChannel wrapWriteChannel(final WritableByteChannel channel, final byte[] secretKey) throws IOException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        // Interceptors take no part in writing; only the delegate wraps the channel.
        return delegate.wrapWriteChannel(channel, secretKey);
    }
}
