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
            String settingsJson = new b14().k(settings);
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            // force_update tells the worker whether to update even when it otherwise would not.
            map.put("force_update", forceUpdate);
            map.put("settings_json", settingsJson);
            uq1 inputData = new uq1(map);
            rva.h(inputData);
            int defaultNetworkRequest = i76.b;
            o76 defaultNetworkType = o76.NOT_REQUIRED;
            LinkedHashSet triggers = new LinkedHashSet<>();
            o76 networkType = o76.CONNECTED;
            i76 networkRequest = new i76(null);
            Set triggerSet = ny0.I0(triggers);
            // Requires a connected network; all other constraints are off.
            ph1 constraints = new ph1(networkRequest, networkType, false, false, false, false, -1L, -1L, triggerSet);
            // SwissPassMobileUpdater runs the scheduled work.
            zva builder = new rs6(SwissPassMobileUpdater.class);
            builder.c.e = inputData;
            // The tag lets callers find this job as the update-now job.
            ss6 request = (ss6) ((rs6) ((rs6) builder.f(constraints)).a(SwissPassUpdateScheduler.UPDATE_NOW_JOB_TAG)).b();
            ova workManager = pva.f(context);
            workManager.b(request);
        }
        return isSecurityElementExpired;
    }
}
