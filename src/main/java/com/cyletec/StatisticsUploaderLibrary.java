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
 * StatisticsUploader.uploadStatistics, moved out as it stands: no file of the build or the set
 * calls it, and it reads another EventRecord version (labels, localTime, eventType), so this file
 * stays out of the build.
 */
final class StatisticsUploaderLibrary {
    /**
     * Maps each event for upload. Returns COROUTINE_SUSPENDED when the service call suspends, and
     * the unit value otherwise.
     */
    public static Object uploadStatistics(List events, Continuation continuation) {
        ArrayList mappedEvents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(events, 10));
        Iterator iterator = events.iterator();
        while (iterator.hasNext()) {
            String token = null;
            EventRecord event = (EventRecord) iterator.next();
            Iterable desc = event.labels;
            if (desc != null) {
                Iterator it = desc.iterator();
                Object element;
                // The first label starting with "CHECKIN-ID:" (case-sensitive) gives the token.
                // With no match, or with null labels, the token stays null.
                do {
                    if (!it.hasNext()) {
                        element = null;
                        break;
                    }
                    element = it.next();
                } while (!StringsKt.startsWith((String) element, "CHECKIN-ID:", false));
                String match = (String) element;
                if (match != null) {
                    token = StringsKt.substringAfter(match, "CHECKIN-ID:", match);
                }
            }
            Iterable labels = event.labels;
            List tags;
            if (labels != null) {
                // Every check-in label is left out of the tags, so the id travels only in the
                // token field.
                ArrayList filtered = new ArrayList<>();
                tags = filtered;
                for (Object label : labels) {
                    if (!StringsKt.startsWith((String) label, "CHECKIN-ID:", false)) {
                        filtered.add(label);
                    }
                }
            } else {
                tags = kotlin.collections.EmptyList.INSTANCE;
            }
            mappedEvents.add(new StatisticEventDto((ZonedDateTime) event.localTime.getValue(), tags, event.eventType, token));
        }
        UploadStatisticDto dto = new UploadStatisticDto(mappedEvents);
        MyRideMobileBackendService service = MyRideServiceHolder.resolve(StatisticsUploader.backendHolder);
        String domain = StatisticsUploader.appDomain;
        // A missing appDomain fails the upload before the service is called.
        if (domain == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appDomain");
            throw null;
        }
        Object result = service.statisticsEvent(domain, dto, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
