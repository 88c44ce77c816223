package com.cyletec;

import android.graphics.Bitmap;
import android.net.Uri;

import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto;
import ch.sbb.mobile.android.vnext.common.dto.easyride.TravelTokenResponseDto;

import com.cyletec.model.domain.account.UserProfile;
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

/**
 * The halves of CallbackAdapter2 that nothing builds, moved out of it as they stand: its
 * attachCompleter (the work-runtime executeAsync resolver over a completer), its apply kinds 12-22,
 * 24-28 and default, its completable kinds 18 and default, and its invoke, onRefresh, onComplete
 * and test bodies; no file builds CallbackAdapter2 with those kinds or values, so this file stays
 * out of the build.
 */
final class CallbackAdapter2Library {
    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackAdapter2Library(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The cancel listener is attached before the task is submitted, so cancelling the future can
     * set the flag the task checks. If the completer has no future, no listener is added and the
     * flag stays false.
     */
    @Override
    public Object attachCompleter(FutureCompleter completer) {
        Executor executor = (Executor) this.first;
        AsyncSupplier task = (AsyncSupplier) this.second;
        // This flag is fresh for each call, so each submitted task has its own cancellation state.
        AtomicBoolean cancelled = new AtomicBoolean(false);
        FlagSetter listener = new FlagSetter(cancelled, 1);
        ImmediateExecutor direct = ImmediateExecutor.INSTANCE;
        ResolvableFutureBase future = completer.future;
        if (future != null) {
            future.addListener(listener, direct);
        }
        executor.execute(new CompleterTask(cancelled, completer, task, 1));
        return Unit.INSTANCE;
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
        switch (kind) {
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
        switch (kind) {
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
