package com.cyletec;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;

import androidx.work.impl.WorkDatabase;

import ch.datatrans.payment.exception.ModuleMissingException;
import ch.datatrans.payment.exception.TechnicalException;
import ch.sbb.mobile.android.vnext.SbbApplication;
import ch.sbb.mobile.android.vnext.common.dto.timetable.ProviderActionLinkDto;
import ch.sbb.mobile.android.vnext.common.model.NotificationAction;
import ch.sbb.mobile.android.vnext.common.model.RealTimeMessage;
import ch.sbb.mobile.android.vnext.common.views.SbbAdsView;
import ch.sbb.mobile.android.vnext.common.views.TravelerBar;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundImageView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundTextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Single Function0 whose behaviour is picked by kind. Each case casts first and second to the
 * types it expects, so a pairing that does not match the kind fails with ClassCastException when
 * invoked, not when constructed.
 */
public final class DispatchCallable implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchCallable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Always builds a kind 28 instance; owner is not stored.
     */
    public DispatchCallable(LinkOwner owner, LinkItemHolder first, ContextHolder second) {
        this.kind = 28;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 2: {
                androidx.fragment.app.Fragment fragment = (JourneyCompanionTopCardFragment) this.first;
                RealTimeMessage message = (RealTimeMessage) second;
                String tag = JourneyCompanionTopCardFragment.TAG;
                // The sheet is shown from the parent fragment, so this fragment must be nested;
                // requireParentFragment throws otherwise.
                androidx.fragment.app.Fragment parent = fragment.requireParentFragment();
                parent.getClass();
                String sheetTag = MessageDetailsSheet.TAG;
                FragmentUtils.show(parent, MessageDetailsSheetFactory.create(message), MessageDetailsSheet.TAG);
                return Unit.INSTANCE;
            }
            case 6: {
                ItemSource source = (ItemSource) this.first;
                ItemSourceListener index = (ItemSourceListener) second;
                ItemSourceState callback = new ItemSourceState(source, MapsKt.emptyMap(), index);
                return callback;
            }
            case 9: {
                ((AerialMapViewModel) this.first).openAerialMap((Context) second);
                return Unit.INSTANCE;
            }
            case 10: {
                CameraAction action = (CameraAction) this.first;
                org.maplibre.android.maps.f callback = (org.maplibre.android.maps.f) second;
                // A compass click only drops heading tracking: FollowWithHeading becomes Follow,
                // and other modes stay.
                TrackingMode mode = action.trackingMode.getNextTrackingModeAfterCompassClick();
                action.setTrackingMode(mode);
                MapFragmentHolder holder = action.mapHolder;
                // Filters are cleared only while a map holder is attached; the bearing reset below
                // runs regardless.
                if (holder != null) {
                    TimetableWithMapFragment fragment = holder.fragment;
                    int fragmentMode = TimetableWithMapFragment.MODE;
                    fragment.clearFilters();
                }
                callback.a(MapUtils.fromBearing(0.0d), 300);
                return Unit.INSTANCE;
            }
            case 11: {
                PreferenceResolver resolver = (PreferenceResolver) ((ApiClient) this.first).primaryCache$delegate.getValue();
                Context context = (Context) second;
                resolver.getClass();
                context.getClass();
                return resolver.resolve(StringResources.pref_deeplink_host, context, "DEEPLINK_HOST");
            }
            case 14: {
                LoadStatus status = (LoadStatus) this.first;
                Function0 action = (Function0) second;
                // The action runs only when nothing is pending; otherwise it is dropped, not
                // queued.
                if (((AtomicCounter) status.pendingCount).get() == 0) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Context context = (Context) this.first;
                ProviderActionLinkDto actionLink = (ProviderActionLinkDto) second;
                // An ActivityNotFoundException from startActivity reaches the caller here.
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(actionLink.url)));
                return Unit.INSTANCE;
            }
            case 19: {
                SafeRegex regex = (SafeRegex) this.first;
                CharSequence input = (CharSequence) second;
                input.getClass();
                Matcher matcher = regex.pattern.matcher(input);
                matcher.getClass();
                // Searches from the start of input and yields null when nothing matches.
                return matcher.find(0) ? new RegexMatch(matcher, input) : null;
            }
            case 20: {
                RoundImageView.drawContent((RoundImageView) this.first, (Canvas) second);
                return Unit.INSTANCE;
            }
            case 21: {
                RoundTextView.drawContent((RoundTextView) this.first, (Canvas) second);
                return Unit.INSTANCE;
            }
            case 22: {
                View adsView = (SbbAdsView) this.first;
                Context context = (Context) second;
                int defaultPlacement = SbbAdsView.defaultPlacement;
                boolean enabled = false;
                // Ads are off in the layout editor and otherwise follow the application flag. The
                // application context must be an SbbApplication or the cast fails.
                if (!adsView.isInEditMode()) {
                    Context callback = context.getApplicationContext();
                    callback.getClass();
                    if (((SbbApplication) (SbbApplication) callback).isAdsEnabled()) {
                        enabled = true;
                    }
                }
                return enabled;
            }
            case 23: {
                ((Function1) this.first).invoke((NotificationAction) second);
                return Unit.INSTANCE;
            }
            case 24: {
                ((ConnectionCardListener) this.first).onRealTimeMessage((RealTimeMessage) second);
                return Unit.INSTANCE;
            }
            case 25: {
                DispatchingLambda lambda = (DispatchingLambda) this.first;
                ConnectivityManager callback = (ConnectivityManager) second;
                Object lock = NetworkStateTracker.lock;
                // Removal and the possible unregister happen under the shared lock, so another
                // registration synchronizing on it cannot interleave.
                synchronized (lock) {
                    Map dispatch = NetworkStateTracker.callbacks;
                    dispatch.remove(lambda);
                    // After the last listener leaves, the shared callback is unregistered and
                    // cached network state reset, so the next registration starts with unknown
                    // capabilities.
                    if (dispatch.isEmpty()) {
                        SingletonHolder state = SingletonHolder.getInstance();
                        int logTagId = TrackerConstants.LOG_TAG_ID;
                        state.getClass();
                        callback.unregisterNetworkCallback(NetworkStateTracker.instance);
                        NetworkStateTracker.blocked = null;
                        NetworkStateTracker.capabilities = null;
                        NetworkStateTracker.capabilitiesKnown = false;
                    }
                }
                return Unit.INSTANCE;
            }
            case 26: {
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences binding = ((Context) this.first).getSharedPreferences((String) second, 0);
                binding.getClass();
                return binding;
            }
            case 28: {
                LinkItemHolder listener = (LinkItemHolder) this.first;
                ContextHolder holder = (ContextHolder) second;
                LinkItem item = (LinkItem) listener.item;
                // Only URL items open anything; other link items are a no-op.
                if (!(item instanceof UrlLinkItem)) {
                    return Unit.INSTANCE;
                }
                try {
                    String url = ((UrlLinkItem) item).url;
                    holder.getClass();
                    try {
                        holder.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // The wrapped exception is caught by the handler below, so its message
                        // never reaches the caller.
                        throw new IllegalArgumentException(TextConcat.withSuffix('.', "Can't open ", url), e);
                    }
                } catch (IllegalArgumentException unused) {
                    // a link that cannot be opened is ignored
                }
                return Unit.INSTANCE;
            }
            default: {
                TravelerBarHolder holder = (TravelerBarHolder) this.first;
                SimpleBinding binding = (SimpleBinding) second;
                TravelerBarListener travelerBarListener = holder.listener;
                TravelerBar travelerBar = (TravelerBar) binding.content;
                // The listener must be a TicketOffersFragment. The coroutine is scoped to its view
                // lifecycle owner, not to the fragment itself.
                androidx.fragment.app.Fragment viewDetachedFromWindow = (TicketOffersFragment) travelerBarListener;
                viewDetachedFromWindow.getClass();
                LifecycleOwner owner2 = viewDetachedFromWindow.getViewLifecycleOwner();
                owner2.getClass();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(travelerBar, viewDetachedFromWindow, null, 27));
                return Unit.INSTANCE;
            }
        }
    }
}
