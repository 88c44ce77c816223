/*
 * Runs one of two jobs, chosen by which constructor built the task. Mode 0 opens an
 * HttpURLConnection to a URL, optionally POSTs a body, reads the whole response and hands the
 * status and bytes to the completer, or hands it the failure. Mode 1 unpacks a Pair and forwards a
 * load error event, with its info, data, exception and cancel flag, to the method o on an object
 * reached through the tuf. The same seven fields carry different types in each mode, and run casts
 * them back according to mode.
 */
package com.cyletec;

import android.util.Pair;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeoutException;

public final class HttpTask implements Runnable {
    /**
     * Set to 0 by the HTTP constructor and to 1 by the event constructor; run treats every value
     * other than 0 like mode 1.
     */
    public final int mode;
    public final Object client;
    public final Object payload;
    public final Object extra;
    public final Object callback;
    /**
     * Holds the request bytes in mode 0 or the IOException in mode 1; Serializable is a supertype
     * that both arrays and Throwable share.
     */
    public final Serializable body;
    /**
     * In mode 1 this holds the wasCanceled flag rather than a POST choice.
     */
    public final boolean doPost;

    public HttpTask(use client, String url, vm0 completer, boolean doPost, String contentType, byte[] body) {
        this.mode = 0;
        this.client = client;
        this.payload = url;
        this.callback = completer;
        this.doPost = doPost;
        this.extra = contentType;
        this.body = body;
    }

    public HttpTask(tuf forwarder, Pair eventParameters, e2g loadEventInfo, va3 mediaLoadData, IOException error, boolean wasCanceled) {
        this.mode = 1;
        this.client = forwarder;
        this.payload = eventParameters;
        this.extra = loadEventInfo;
        this.callback = mediaLoadData;
        this.body = error;
        this.doPost = wasCanceled;
    }

    @Override
    public final void run() {
        // mode 0 performs an HTTP request and completes the completer; any other mode forwards a load error event
        switch (this.mode) {
            case 0: {
                use config = (use) this.client;
                String url = (String) this.payload;
                vm0 completer = (vm0) this.callback;
                String contentType = (String) this.extra;
                byte[] requestBody = (byte[]) this.body;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) URI.create(url).toURL().openConnection();
                    vae disconnector = new vae(connection, 20);
                    ExecutorService executor = config.a;
                    x1 cancellation = completer.c;
                    // The vae wrapping the connection is registered, with the executor config.a,
                    // on completer.c only when that object exists.
                    if (cancellation != null) {
                        cancellation.a(disconnector, executor);
                    }
                    connection.setRequestProperty("User-Agent", config.b);
                    // config.c is narrowed to int, and the same millisecond value bounds both the
                    // connect and the read phases.
                    int timeout = (int) config.c;
                    connection.setConnectTimeout(timeout);
                    connection.setReadTimeout(timeout);
                    if (this.doPost) {
                        connection.setDoOutput(true);
                        connection.setRequestMethod("POST");
                        if (contentType != null) {
                            connection.setRequestProperty("Content-Type", contentType);
                        }
                        OutputStream outputStream = connection.getOutputStream();
                        // try-with-resources closes the buffered stream, which flushes all bytes
                        // before getResponseCode sends the request.
                        try (OutputStream output = new BufferedOutputStream(outputStream)) {
                            output.write(requestBody);
                        }
                    }
                    int responseCode = connection.getResponseCode();
                    byte[] responseBody;
                    try (InputStream stream = responseCode < 400 ? connection.getInputStream()
                                    : connection.getErrorStream();
                            ByteArrayOutputStream buffer = new ByteArrayOutputStream()) {
                        if (stream == null) {
                            responseBody = new byte[0];
                        } else {
                            // Copies in 4096-byte chunks until read returns -1; a 10000-byte body
                            // arrives as reads of 4096, 4096 and 1808 bytes.
                            byte[] chunk = new byte[4096];
                            while (true) {
                                int read = stream.read(chunk);
                                if (read == -1) {
                                    break;
                                }
                                buffer.write(chunk, 0, read);
                            }
                            responseBody = buffer.toByteArray();
                        }
                    }
                    // Error statuses also succeed here, so the receiver has to check the code
                    // itself.
                    completer.a(new tse(responseCode, responseBody));
                } catch (SocketTimeoutException e) {
                    String message = e.getMessage();
                    completer.b(new TimeoutException("Timeout: " + message));
                } catch (Throwable e) {
                    completer.b(e);
                } finally {
                    // The connection is null only when URL parsing or openConnection threw; in
                    // every other case it is disconnected after success or failure.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                return;
            }
            default: {
                Pair pair = (Pair) this.payload;
                // Unboxing pair.first throws if it is null, and that exception is not caught here.
                int windowIndex = (Integer) pair.first;
                l2g mediaPeriodId = (l2g) pair.second;
                ((nxf) ((tuf) this.client).b.i).o(windowIndex, mediaPeriodId, (e2g) this.extra, (va3) this.callback, (IOException) this.body, this.doPost);
                return;
            }
        }
    }
}
