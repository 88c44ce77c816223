package com.cyletec;

import io.reactivex.rxjava3.functions.Predicate;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto;
import ch.sbb.mobile.android.vnext.common.dto.easyride.TravelTokenResponseDto;

import com.cyletec.model.domain.account.UserProfile;
import com.cyletec.model.domain.place.GeoPosition;
import com.cyletec.model.domain.place.UserPlace;
import com.cyletec.model.domain.place.UserPlaceEntryState;

import java.time.Instant;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.functions.Cancellable;

/**
 * Shared callback implementation; {@code kind} selects which target is invoked
 * with the two captured values.
 */
public final class CallbackAdapter2 implements StringCallback, Dispatchable, Cancellable, Subscriber, ValueTransform, io.reactivex.rxjava3.core.FlowableOnSubscribe, io.reactivex.rxjava3.core.CompletableOnSubscribe, Predicate {
    /**
     * The kind selects which branch runs. First and second are cast to whatever that branch
     * expects, so each kind must be built with values of those types or the call fails with a
     * ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackAdapter2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void invoke() {
        // This ignores kind. First is always treated as the controller and second as the voucher,
        // and the voucher is selected with null as the second argument.
        PaymentController controller = (PaymentController) this.first;
        PaymentMethodDto.VoucherPaymentMethodDto voucher = (PaymentMethodDto.VoucherPaymentMethodDto) this.second;
        controller.voucherSelection.select(voucher, null);
    }

    @Override
    public Object apply(Object o) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        // Any kind not listed here falls through to the default branch, which casts first to
        // UserPlaceRepository and second to PlaceEntry.
        switch (kind) {
            case 4:
                return NudgeRepository3.accessRedeemedEventSingle((CaptureRecord) first, (String) second, (GeoPosition) o);
            case 5:
                return NudgeRepository3.accessFindActionAndTrack((NudgeRepository3) first, (ActionResult) second, (FeedWithNudges) o);
            case 7:
                return NudgeRepository3.accessRedeemFailedEventSingle((com.cyletec.internal.ContentItem) first, (Throwable) second, (GeoPosition) o);
            case 9:
                return NudgeRepository3.accessDeferExpiryTimer((NudgeRepository3) first, (Instant) second, (Instant) o);
            case 12:
                return TransformChain.applyToResult(first, (ValueTransform) second, (TransformResult) o);
            case 13:
                return TransformChain.applyTransform((TransformChain) first, (ValueTransform) second, o);
            case 14:
                return com.cyletec.internal.TimelineStore.loadSince((com.cyletec.internal.TimelineStore) first, (List) second, (Instant) o);
            case 15:
                return com.cyletec.internal.TimelineStore.filterSighting((com.cyletec.internal.TimelineStore) first, (Instant) second, (BeaconSighting) o);
            case 17:
                return com.cyletec.internal.ProfileImageManager.loadImage((com.cyletec.internal.ProfileImageManager) first, (ImageRequest) second, (Uri) o);
            case 19:
                return com.cyletec.internal.ProfileImageManager.applyProfileImage((com.cyletec.internal.ProfileImageManager) first, (UserProfile) second, (Bitmap) o);
            case 22:
                return com.cyletec.internal.RetryController.onRetryError((com.cyletec.internal.RetryController) first, (AtomicInteger) second, (Throwable) o);
            case 23:
                {
                    // The argument order differs from its neighbours: the incoming Instant goes
                    // before the captured list.
                    BeaconRangingEvents repository = (BeaconRangingEvents) first;
                    List list = (List) second;
                    return BeaconRangingEvents.createFromList(repository, (Instant) o, list);
                }
            case 24:
                return PlaceRepository.mapRecord((PlaceRepository) first, (String) second, (PlaceRecord) o);
            case 26:
                // Here first is a List rather than a repository.
                return UserPlaceRepository.updateEntryState((List) first, (UserPlace) second, (UserPlaceEntryState) o);
            case 27:
                {
                    // The captured place goes last, after the incoming entry.
                    UserPlaceRepository repository = (UserPlaceRepository) first;
                    UserPlace place = (UserPlace) second;
                    return UserPlaceRepository.mapPlaceEntry(repository, (PlaceEntry) o, place);
                }
            case 28:
                return UserPlaceRepository.mapPlaceData((UserPlaceRepository) first, (PlaceQuery) second, (PlaceData) o);
            default:
                return UserPlaceRepository.mergePlace((UserPlaceRepository) first, (PlaceEntry) second, (UserPlace) o);
        }
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        // Any kind not listed here runs the supplied task through the retry controller.
        switch (kind) {
            case 8:
                NudgeRepository3.accessShowDetailsFragment((FragmentActivity) first, (String) second, emitter);
                return;
            case 10:
                NudgeRepository3.accessLaunchDeepLink((Uri) first, (Activity) second, emitter);
                return;
            case 11:
                JourneyFactRepository.accessVerifyFactType((UserDataType) first, (EntityType) second, emitter);
                return;
            case 18:
                com.cyletec.internal.ProfileImageManager.saveImage((com.cyletec.internal.ProfileImageManager) first, (Bitmap) second, emitter);
                return;
            default:
                com.cyletec.internal.RetryController.runSupplied((com.cyletec.internal.RetryController) first, (Supplier) second, emitter);
                return;
        }
    }

    /**
     * The spinner is cleared as soon as the refresh call returns.
     */
    @Override
    public void onRefresh() {
        TokenBuilder fragment = (TokenBuilder) this.first;
        TokenDataHolder binding = (TokenDataHolder) this.second;
        String tag = TokenBuilder.TAG;
        RefreshHelper.refresh(fragment.requireModel(), 1);
        binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void subscribe(io.reactivex.rxjava3.core.FlowableEmitter emitter) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 6:
                SessionRepository.emitStatus((StatusStore) first, (StatusRequest) second, emitter);
                return;
            case 20:
                TableChangeSource.c((TableChangeSource) first, (String[]) second, emitter);
                return;
            default:
                WakeUpSensorSource.startSubscription((WakeUpSensorSource) first, (SensorEventSource2) second, emitter);
                return;
        }
    }

    /**
     * The success log always comes first. The token is added only when both the DTO and its token
     * are present, and the result listener is told only when a reference exists.
     */
    @Override
    public void onComplete() {
        MultiStreamDetailsHandler handler = (MultiStreamDetailsHandler) this.first;
        String reference = (String) this.second;
        AttributeList attributes = AttributeLists.create();
        attributes.add(LogAttribute.TRAVEL);
        attributes.add(LogAttribute.CHECK_OUT);
        TravelTokenResponseDto dto = handler.travelToken.getValue();
        if (dto != null) {
            String token = dto.token;
            if (token != null) {
                attributes.add(new LogAttribute(token));
            }
        }
        MultiStreamDetailsHandler.log(handler, "CheckOut successful", AttributeLists.build(attributes), 4);
        CheckOutCoordinator coordinator = handler.coordinator;
        if (reference != null) {
            coordinator.resultListener.onCheckedOut(reference);
        }
    }

    /**
     * This ignores kind and always delegates to the signal matcher.
     */
    @Override
    public boolean test(Object o) {
        return com.cyletec.internal.SignalMatcher.matches((com.cyletec.internal.SignalMatcher) first, (com.cyletec.internal.SignalRule) second,
                (com.cyletec.internal.SignalEvent) o);
    }
}
