/*
 * Runs one of two jobs against a HeartbeatController while holding the controller's lock. Mode 0
 * reads every stored entry, queues a SwitchCallback on the store's executor, and returns the
 * entries as version "2" JSON, gzipped and then Base64-encoded. Any other mode formats the current
 * time into a date and queues a StorageTask with that date and the user agent, returning null.
 */
package com.cyletec;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatTask implements Callable {
    /**
     * 0 selects the export job; any other value selects the recording job.
     */
    public final int mode;
    public final HeartbeatController controller;

    public HeartbeatTask(HeartbeatController heartbeatController, int i) {
        this.mode = i;
        this.controller = heartbeatController;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException, JSONException {
        int i = this.mode;
        switch (i) {
            case 0:
                HeartbeatController heartbeatController = this.controller;
                synchronized (heartbeatController) {
                    g44 dataStore = (g44) heartbeatController.storageProvider.get();
                    // The entries are read before SwitchCallback is queued. The task only runs
                    // later on the executor, so the export works from this snapshot.
                    ArrayList entries = dataStore.getAllEntries();
                    synchronized (dataStore) {
                        dataStore.executor.execute(new SwitchCallback(dataStore, 15));
                    }
                    JSONArray jSONArray = new JSONArray();
                    for (int i2 = 0; i2 < entries.size(); i2++) {
                        HeartbeatEntry heartbeatResult = (HeartbeatEntry) entries.get(i2);
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("agent", heartbeatResult.agent);
                        jSONObject.put("dates", new JSONArray(heartbeatResult.dates));
                        jSONArray.put(jSONObject);
                    }
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("heartbeats", jSONArray);
                    jSONObject2.put("version", "2");
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Android Base64 flags 11 are URL_SAFE, NO_WRAP and NO_PADDING combined. The
                    // try blocks close the gzip stream first, writing its trailer into the
                    // encoder, then close the encoder to flush its last characters. Both closes
                    // must happen before the bytes are read below.
                    try (Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11)) {
                        try (OutputStream gZIPOutputStream = new GZIPOutputStream(base64OutputStream)) {
                            gZIPOutputStream.write(jSONObject2.toString().getBytes("UTF-8"));
                        }
                    }
                    // Base64 output is ASCII, so decoding it as UTF-8 loses nothing.
                    return byteArrayOutputStream.toString("UTF-8");
                }
            default:
                HeartbeatController heartbeatController2 = this.controller;
                synchronized (heartbeatController2) {
                    g44 dataStore2 = (g44) heartbeatController2.storageProvider.get();
                    long currentTimeMillis = System.currentTimeMillis();
                    String userAgent = ((UserAgentSource) heartbeatController2.userAgentProvider.get()).getUserAgent();
                    // The store's lock is held while the date is formatted and the write is
                    // queued, matching the lock taken by the export job.
                    synchronized (dataStore2) {
                        String date = dataStore2.formatDate(currentTimeMillis);
                        // Throws NullPointerException if the provider returned no user agent,
                        // before anything is queued.
                        userAgent.getClass();
                        StringKey key = new StringKey(userAgent);
                        dataStore2.executor.execute(new StorageTask(dataStore2, date, userAgent, key, 0));
                    }
                }
                return null;
        }
    }
}
