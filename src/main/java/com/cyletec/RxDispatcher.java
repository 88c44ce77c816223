package com.cyletec;
import com.cyletec.internal.AuthSession;

import android.app.Activity;

import com.cyletec.model.domain.account.Terms;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * Stand-in written from its callers (new RxDispatcher(kind) in NudgeRepository3, JourneyFactRepository,
 * AccountTermsRepository and the flattening operators): one RxJava function or predicate per kind,
 * each handing its argument to the static entry point or getter its caller names.
 */
@SuppressWarnings({"rawtypes"})
public final class RxDispatcher implements Function, Predicate, ValueTransform {

    public final int kind;

    public RxDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                return NudgeRepository3.accessShownEventIfTrackedMaybe((CaptureRecord) value);
            case 3:
                return ((AuthSession) value).getTokenType();
            case 6:
                return value;
            case 7:
                return NudgeRepository3.accessDeepLinkActivityMissing((Throwable) value);
            case 8:
                return NudgeRepository3.accessLogAndFailLink((Throwable) value);
            case 9:
                return NudgeRepository3.accessAsFragmentActivity((Activity) value);
            case 10:
                return NudgeRepository3.accessLogAndFailDialog((Throwable) value);
            case 11:
                return ((Terms) value).getVersion();
            case 13:
                return NudgeRepository3.accessDialogActivityMissing((Throwable) value);
            case 17:
                return JourneyFactRepository.accessToAvailable((String) value);
            case 18:
                return ((ApiEnvelope) value).getData();
            case 20:
                return JourneyFactRepository.accessNowInstant((UserDataType) value);
            default:
                return test(value);
        }
    }

    @Override
    public final boolean test(Object value) {
        switch (this.kind) {
            case 1:
                return NudgeRepository3.accessIsOffer((FeedWithNudges) value);
            case 2:
                return NudgeRepository3.accessHasOfferDetails((FeedWithNudges) value);
            case 4:
                return NudgeRepository3.accessAcceptLocationError((Throwable) value);
            case 5:
                return NudgeRepository3.accessAcceptRedemptionError((Throwable) value);
            case 12:
                return NudgeRepository3.accessAcceptActionError((Throwable) value);
            case 15:
                return NudgeRepository3.accessIsTrue((Boolean) value);
            case 21:
                return JourneyFactRepository.accessIsFalse((Boolean) value);
            case 22:
                return JourneyFactRepository.accessIsBaseUrlUnknown((Throwable) value);
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
