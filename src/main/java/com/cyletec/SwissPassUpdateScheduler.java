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

    /** The unique name of the daily update of an activated card's security element. */
    public static final String DAILY_UPDATE_WORK_NAME = "swisspass_daily_update_job";

    static {
        UPDATE_NOW_JOB_TAG = "swisspass_update_now_job";
    }

    /**
     * Schedules the security element's update every 24 hours on a connected network (forced, as
     * after an activation); an update already scheduled under the same name is kept.
     */
    public static void scheduleDailyUpdate(Context context, SwissPassMobileSettings settings) {
        LOGGER.info("start daily update");
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("force_update", true);
        map.put("settings_json", new com.google.gson.Gson().toJson(settings));
        androidx.work.Constraints constraints = new androidx.work.Constraints.Builder().setRequiredNetworkType(androidx.work.NetworkType.CONNECTED).build();
        androidx.work.PeriodicWorkRequest request = new androidx.work.PeriodicWorkRequest.Builder(SwissPassMobileUpdater.class, 24L, java.util.concurrent.TimeUnit.HOURS)
                .setInputData(new androidx.work.Data(map)).setConstraints(constraints).addTag(DAILY_UPDATE_WORK_NAME).build();
        androidx.work.WorkManager.getInstance(context).enqueueUniquePeriodicWork(DAILY_UPDATE_WORK_NAME, androidx.work.ExistingPeriodicWorkPolicy.KEEP, request);
    }

    /** Stops the daily update (the card is deactivated). */
    public static void cancelDailyUpdate(Context context) {
        LOGGER.info("stop daily update");
        androidx.work.WorkManager.getInstance(context).cancelUniqueWork(DAILY_UPDATE_WORK_NAME);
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
