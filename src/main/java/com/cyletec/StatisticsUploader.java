package com.cyletec;

import ch.sbb.mobile.android.vnext.common.backend.services.myride.MyRideMobileBackendService;
import ch.sbb.mobile.android.vnext.common.dto.easyride.StatisticEventDto;
import ch.sbb.mobile.android.vnext.common.dto.easyride.UploadStatisticDto;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Uploads statistic events to the backend. appDomain must be set before the first upload. The upload
 * itself (uploadStatistics, over another EventRecord version, called by no file) stands in
 * StatisticsUploaderLibrary.
 */
public final class StatisticsUploader {
    public static String appDomain;
    public static MyRideMobileBackendService backendService;
    public static Exception lastError;
    public static final MyRideServiceHolder backendHolder;

    static {
        MyRideServiceHolder holder = new MyRideServiceHolder();
        // The first get(context) sets up the myRIDE backend service (MyRideServiceHolder.init) and
        // yields the uploader (DefaultServiceInitializer, which stands nowhere, under its job).
        holder.factory = context -> {
            holder.init((android.content.Context) context);
            return new StatisticsUploader();
        };
        backendHolder = holder;
    }
}
