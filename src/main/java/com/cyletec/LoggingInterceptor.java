package com.cyletec;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Stand-in for the HTTP logging interceptor internal/PinnedCallFactory puts in front of its client, written
 * from its callers: debug logs each call, verbose adds headers and bodies (okhttp's HttpLoggingInterceptor).
 */
public final class LoggingInterceptor implements Interceptor {
    private final HttpLoggingInterceptor delegate = new HttpLoggingInterceptor();
    private boolean debugEnabled;
    private boolean verboseEnabled;

    public LoggingInterceptor() {
        updateLevel();
    }

    public void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
        updateLevel();
    }

    public void setVerboseEnabled(boolean enabled) {
        verboseEnabled = enabled;
        updateLevel();
    }

    private void updateLevel() {
        HttpLoggingInterceptor.Level level;
        if (verboseEnabled) {
            level = HttpLoggingInterceptor.Level.BODY;
        } else if (debugEnabled) {
            level = HttpLoggingInterceptor.Level.BASIC;
        } else {
            level = HttpLoggingInterceptor.Level.NONE;
        }
        delegate.setLevel(level);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return delegate.intercept(chain);
    }
}
