/*
 * Defers one repository or mapper call until get is invoked, so it can act as an RxJava scalar
 * supplier. callId picks the static helper and target is its receiver, while firstArg and
 * secondArg are cast to that helper's parameter types. Results are returned unchanged, so their
 * type depends on the helper chosen.
 */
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

public final class ProviderCall implements ScalarSupplier {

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

        // ids 3, 7, 14, 18, 20 to 27 and 29 onward have no case and fall to the default, which
        // treats target as a Response; for example, callId 3 maps target through
        // HttpResponseMapper with arg1 as the success handler and arg2 as the error handler.
        switch(id) {
            case 0:
                return AccountRepository.saveProfileBitmap((AccountRepository)target, (UserProfile) arg1, (Bitmap) arg2);
            case 1:
                return AccountRepository.saveProfileImageUri((AccountRepository)target, (UserProfile) arg1, (Uri) arg2);
            case 2:
                return AccountRepository.acceptTerms((AccountRepository)target, (TermsVersion) arg1, (Instant) arg2);
            case 4:
                return NudgeRepository3.accessExpiryTimer((NudgeRepository3)target, (Instant) arg1, (Instant) arg2);
            case 5:
                return NudgeRepository3.accessRedeemedEventMaybe((NudgeRepository3)target, (CaptureRecord) arg1, (String) arg2);
            case 6:
                return NudgeRepository3.accessFindVoucherForEntry((NudgeRepository3)target, (FeedWithNudges) arg1, (String) arg2);
            case 8:
                return NudgeRepository3.accessRedeemVoucher((NudgeRepository3)target, (String) arg1, (com.cyletec.internal.ContentItem) arg2);
            case 9:
                {
                    NudgeRepository3 repository = (NudgeRepository3)target;
                    // The Uri from firstArg comes before the repository in this helper's
                    // parameters.
                    return NudgeRepository3.accessOpenDetails((Uri)arg1, repository, (String) arg2);
                }
            case 10:
                {
                    NudgeRepository3 repository = (NudgeRepository3)target;
                    FeedWithNudges feed = (FeedWithNudges)arg1;
                    // The ActionResult from secondArg is passed before the feed from firstArg.
                    return NudgeRepository3.accessTrackAction(repository, (ActionResult) arg2, feed);
                }
            case 11:
                return NudgeRepository3.accessRedeemFailedEventMaybe((NudgeRepository3)target, (com.cyletec.internal.ContentItem) arg1, (Throwable) arg2);
            case 12:
                return NudgeRepository3.accessShowDetailsIn((NudgeRepository3)target, (String) arg1, (FragmentActivity) arg2);
            case 13:
                return NudgeRepository3.accessLoadVoucher((NudgeRepository3)target, (OfferDetails) arg1, (String) arg2);
            case 15:
                return JourneyFactRepository.accessResetFactOnError((JourneyFactRepository)target, (UserDataType) arg1, (Throwable) arg2);
            case 16:
                {
                    JourneyFactRepository repository = (JourneyFactRepository)target;
                    Response response = (Response) arg1;
                    // The data type from secondArg is passed before the response from firstArg,
                    // the reverse of the stored order.
                    return JourneyFactRepository.accessHandleCacheHeaders(repository, (UserDataType)arg2, response);
                }
            case 17:
                return JourneyFactRepository.accessMarkFactFetched((JourneyFactRepository)target, (UserDataType) arg1, (Instant) arg2);
            case 19:
                return BeaconRangingEvents.buildWindowedEvents((BeaconRangingEvents)target, (Instant) arg1, (List) arg2);
            case 28:
                return DisruptionNotificationRepository.sendWithDefaultRef((DisruptionNotificationRepository)target, (String) arg1, (Map) arg2);
            default:
                return com.cyletec.internal.HttpResponseMapper.map((Response)target, (com.cyletec.internal.HttpResponseMapper.SuccessHandler) arg1, (com.cyletec.internal.HttpResponseMapper.ErrorHandler) arg2);
        }
    }

    /**
     * All four values are stored as given and cast only in get, so a mismatched argument surfaces
     * as ClassCastException when the supplier is read.
     */
    public ProviderCall(Object target, Object firstArg, Object secondArg, int callId) {
        this.callId = callId;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }
}
