package com.cyletec;

import android.content.Context;

import ch.sbb.spc.SwissPassMobileSecurityElement;
import ch.sbb.spc.SwissPassMobileSettings;
import ch.sbb.spc.SwissPassMobileUpdater;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SwissPassUpdateScheduler {

    public static final Logger LOGGER = LoggerFactory.getLogger(SwissPassUpdateScheduler.class);

    public static final String UPDATE_NOW_JOB_TAG;

    static {
        UPDATE_NOW_JOB_TAG = "swisspass_update_now_job";
    }

    /**
     * Schedules a background update only when the security element has expired. Returns true
     * exactly when a request was enqueued.
     */
    public static boolean scheduleUpdateNow(Context context, SwissPassMobileSettings settings, SwissPassMobileSecurityElement swissPassMobileSecurityElement, boolean forceUpdate) {
        boolean isSecurityElementExpired = SwissPassMobileManager.isSecurityElementExpired(swissPassMobileSecurityElement);
        if (isSecurityElementExpired) {
            LOGGER.info("start update now");
            // The settings reach the worker as a JSON string under the key settings_json.
            String settingsJson = new com.google.gson.Gson().toJson(settings);
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            // force_update tells the worker whether to update even when it otherwise would not.
            map.put("force_update", forceUpdate);
            map.put("settings_json", settingsJson);
            androidx.work.Data inputData = new androidx.work.Data(map);
            androidx.work.Data.toByteArrayInternal(inputData);
            androidx.work.NetworkType networkType = androidx.work.NetworkType.CONNECTED;
            // Requires a connected network; all other constraints are off (the work library's
            // builder; the decompiled form called its internal constructor with a minified
            // network-request holder).
            androidx.work.Constraints constraints = new androidx.work.Constraints.Builder().setRequiredNetworkType(networkType).build();
            // SwissPassMobileUpdater runs the scheduled work.
            androidx.work.OneTimeWorkRequest.Builder builder = new androidx.work.OneTimeWorkRequest.Builder(SwissPassMobileUpdater.class);
            builder.setInputData(inputData);
            // The tag lets callers find this job as the update-now job.
            androidx.work.OneTimeWorkRequest request = builder.setConstraints(constraints).addTag(SwissPassUpdateScheduler.UPDATE_NOW_JOB_TAG).build();
            androidx.work.WorkManager workManager = androidx.work.WorkManager.getInstance(context);
            workManager.enqueue(request);
        }
        return isSecurityElementExpired;
    }
}
