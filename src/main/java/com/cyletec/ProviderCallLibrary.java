package com.cyletec;

import io.reactivex.rxjava3.operators.ScalarSupplier;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.cyletec.model.domain.account.TermsVersion;
import com.cyletec.model.domain.account.UserProfile;
import com.cyletec.BiBoReadyState;
import com.cyletec.model.domain.place.Poi;
import com.cyletec.model.domain.place.Stop;
import com.cyletec.service.CacheContentProvider;

import java.time.Instant;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * The kinds of ProviderCall that no file of the set or the build builds (3, 7, 14, 18, 21, 22, 23, 24, 25, 26, 27), moved out of it
 * as they stand; nothing in the app builds these kinds, so this file stays out of the build.
 */
final class ProviderCallLibrary implements ScalarSupplier {

    public final int callId;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;

    @Override
    public Object get() {
        int id = callId;
        Object arg2 = secondArg;
        Object arg1 = firstArg;
        Object target = this.target;

        // Any callId outside 0 to 28 reaches the default branch, which treats the target as a
        // Response.
        switch(id) {
            case 3:
                return CacheContentProvider.cacheUri((CacheContentProvider)target, (Uri) arg1, (Uri) arg2);
            case 7:
                // Here the target is a Uri, not a repository.
                return ContentUriHelper.queryUri((Uri)target, (String) arg1, (String) arg2);
            case 14:
                return ReadyStateRepository.recordReadyState((ReadyStateRepository)target, (BiBoReadyState) arg1, (Instant) arg2);
            case 18:
                return NotificationBridge.accessStopName((NotificationBridge)target, (Stop) arg1, (Map) arg2);
            case 21:
                return LocationRepository.updateLocationReason((LocationRepository)target, (String) arg1, (LocationChangeReason) arg2);
            case 22:
                return com.cyletec.internal.CampaignNotificationHandler.handleNotification((com.cyletec.internal.CampaignNotificationHandler)target, (com.cyletec.internal.CampaignNotification) arg1, (Map) arg2);
            case 23:
                // firstArg is itself a ScalarSupplier.
                return com.cyletec.internal.MonitoringController.monitorFrom((com.cyletec.internal.MonitoringController)target, (ScalarSupplier) arg1, (Instant) arg2);
            case 24:
                return NotificationChannelManager.updateChannel((NotificationChannelManager)target, (ChannelConfig) arg1, (ChannelState) arg2);
            case 25:
                // Here the target is a String.
                return com.cyletec.internal.JourneyInteractor.journeyFor((String)target, (Instant) arg1, (String) arg2);
            case 26:
                return com.cyletec.internal.JourneyInteractor.journeyBetween((com.cyletec.internal.JourneyInteractor)target, (Poi) arg1, (Poi) arg2);
            case 27:
                {
                    VibeJourneyRepository repository = (VibeJourneyRepository)target;
                    Response response = (Response) arg1;
                    // The response comes from firstArg but is passed last.
                    return VibeJourneyRepository.handleJourneyResponse(repository, (Instant) arg2, response);
                }
            // Kind 20 (VibeCore.initWithContext), built only by VibeCore.
            case 20:
                return VibeCore.initWithContext((VibeCore)target, (List) arg1, (Context) arg2);
            default:
            	throw new IllegalArgumentException("kind " + id);
        }
    }

    ProviderCallLibrary(Object target, Object firstArg, Object secondArg, int callId) {
        this.callId = callId;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }
}
