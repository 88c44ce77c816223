package com.cyletec;

import android.app.Activity;

import com.cyletec.model.domain.account.Terms;
import com.cyletec.model.domain.account.TermsAndConditions;
import com.cyletec.model.domain.journey.JourneyBookmark;
import com.cyletec.model.domain.journey.state.JourneyState;
import com.cyletec.model.domain.place.Stop;

import java.util.List;

/*
 * Kinds 8-11, 14-22, 24, 25 and 28 of DispatchAdapter moved out of it as they stand: another
 * version's repository mappers and callbacks (JourneyBookmarkRepository, StopRepository, journey-
 * state mappers ...); the defaults stay, as kind 27 is built without a case of its own.
 * No file in the tree builds DispatchAdapter with these kinds, so this file stays out of the build.
 */
/** One adapter for several callbacks; the selector picks the target. */
final class DispatchAdapterLibrary implements ValueMapper, ValuePredicate, CompletionCallback, ErrorCallback {
    /**
     * Shared instance with selector 0. Every interface method sends 0 to its default branch.
     */
    public static final DispatchAdapter INSTANCE = new DispatchAdapterLibrary(0);
    /**
     * Set once and switched on by every method. The value must match the callback role the
     * instance is handed to, because an unlisted value silently takes each method's default.
     */
    public final int selector;

    public DispatchAdapterLibrary(int i) {
        this.selector = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Selectors without a case here, including 0 used by INSTANCE, fall to the default branch,
        // which casts the argument to Long.
        switch (selector) {
            case 8:
                return JourneyBookmarkRepository.mapBookmark((JourneyBookmark) obj);
            case 9:
                return JourneyBookmarkRepository.mapBookmarkUpdate((JourneyBookmark) obj);
            case 10:
                return JourneyBookmarkRepository.mapBookmarkList((List) obj);
            case 11:
                return JourneyBookmarkRepository.mapBookmarkDeletion((JourneyBookmark) obj);
            case 14:
                return JourneyBookmarkRepository.mapSyncedBookmarks((List) obj);
            case 21:
                return StopRepository.mapStop((Stop) obj);
            case 24:
                return JourneyStateRepository.mapJourneyStates((List) obj);
            case 25:
                return JourneyStateRepository.mapJourneyState((JourneyState) obj);
            case 28:
                return VibeStateManager.getAppContext((Activity) obj);
            default:
                throw new IllegalArgumentException(String.valueOf(selector));
        }
    }

    @Override
    public final void onComplete() {
        // No selector is left here: selector 12 reports its deletion in DispatchAdapter.
        switch (selector) {
            default:
                throw new IllegalArgumentException(String.valueOf(selector));
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        // Only selector 22 logs as an error. Any other value logs a warning.
        switch (selector) {
            case 22:
                DisruptionNotificationRepository2.logError(throwable);
                return;
            default:
                throw new IllegalArgumentException(String.valueOf(selector));
        }
    }

    @Override
    public final boolean test(Object obj) {
        // Unlisted selectors, 0 included, cast the argument to Throwable for the recoverability
        // check.
        switch (selector) {
            case 15:
                return BluetoothStateReceiver.isHandledError((Throwable) obj);
            case 16:
                return BluetoothStateReceiver.isIgnoredError((Throwable) obj);
            case 17:
                return LocationModeReceiver.isIgnoredError((Throwable) obj);
            case 18:
                return LocationModeReceiver.isHandledError((Throwable) obj);
            case 19:
                return ProviderChangeReceiver.isHandledError((Throwable) obj);
            case 20:
                return ProviderChangeReceiver.isIgnoredError((Throwable) obj);
            default:
                throw new IllegalArgumentException(String.valueOf(selector));
        }
    }
}
