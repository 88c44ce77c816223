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

import ch.datatrans.payment.Jc;
import ch.datatrans.payment.Ka;
import ch.datatrans.payment.M2;
import ch.datatrans.payment.N5;
import ch.datatrans.payment.Q9;
import ch.datatrans.payment.bottomsheet.LoadingView;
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

/*
 * Kinds 3 (kotlinx.serialization's JSON alternative-names map), 5 (Compose lazy layout item
 * provider), 16 (androidx datastore preferences file), 18 (androidx.collection set iteration) and
 * 27 (WorkManager database call) of DispatchCallable, with kinds 0/1 (Jc), 4 (Ka), 7 (its
 * bottom sheet LoadingView), 8 (M2), 12/13 (N5) and 17 (Q9) of the payment SDK's own classes,
 * and kinds 2, 6, 9-11, 14, 15, 19-23, 25 and 26 (app callbacks that no file builds), moved out
 * of it as they stand; nothing in the
 * app builds those kinds, so this file stays out of the build with the rest of those copies.
 */
final class DispatchCallableLibrary implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    DispatchCallableLibrary(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 3: {
                TypeDescriptor3 descriptor = (TypeDescriptor3) this.first;
                JsonCodec codec = (JsonCodec) second;
                // Maps every suggested name to the index of the element declaring it, in
                // declaration order. A name claimed twice, even twice by the same element, throws
                // MessageException naming both elements.
                Map callback = new LinkedHashMap();
                codec.parserState.getClass();
                DescriptorValidation.check(codec, descriptor);
                int elementCount = descriptor.getElementCount();
                for (int i = 0; i < elementCount; i++) {
                    ArrayList list = new ArrayList();
                    Iterable index = descriptor.getElementAnnotations(i);
                    for (Object element : index) {
                        if (element instanceof NameList) {
                            list.add(element);
                        }
                    }
                    NameList nameList = (NameList) CollectionsKt.v0(list);
                    if (nameList != null) {
                        String[] names = nameList.names();
                        // An annotation without names adds nothing for this element.
                        if (names == null) {
                            continue;
                        }
                        for (String name : names) {
                            String kind = Intrinsics.areEqual(descriptor.getKind(), DescriptorKinds.ENUM) ? "enum value" : "property";
                            if (callback.containsKey(name)) {
                                throw new MessageException("The suggested name '" + name + "' for " + kind + ' ' + descriptor.getElementName(i) + " is already one of the names for " + kind + ' ' + descriptor.getElementName(((Number) MapsKt.getValue(callback, name)).intValue()) + " in " + descriptor);
                            }
                            callback.put(name, i);
                        }
                    }
                }
                // No names at all yields the shared EmptyMap rather than an empty LinkedHashMap.
                return callback.isEmpty() ? MapsKt.emptyMap() : callback;
            }
            case 5: {
                DerivedValue animation = (DerivedValue) this.first;
                ScrollOffsetNode node = (ScrollOffsetNode) second;
                ItemStateHolder saveableStateHolder = (ItemStateHolder) animation.getValue();
                androidx.compose.foundation.lazy.layout.c interceptor = new androidx.compose.foundation.lazy.layout.c((IntProgression) ((ValueState) node.layoutState.itemRange).getValue(), saveableStateHolder);
                LazyLayoutItemProvider provider = new LazyLayoutItemProvider(node, saveableStateHolder, interceptor);
                return provider;
            }
            case 16: {
                // Example: a spec named "settings" maps to the file "settings.preferences_pb".
                return DataStoreFiles.preferencesFile((Context) this.first, ((DataStoreSpec) second).name.concat(".preferences_pb"));
            }
            case 18: {
                ObjectHashSet set = (ObjectHashSet) this.first;
                ElementConsumer callback = (ElementConsumer) second;
                Object[] objects = set.slots;
                long[] longs = set.control;
                // The scan stops at index length - 2, so that group is the last one read.
                int last = longs.length - 2;
                // scans the control bytes eight at a time and visits every occupied slot
                if (last >= 0) {
                    int i = 0;
                    while (true) {
                        long entry = longs[i];
                        // A group is skipped when every byte has its high bit set and its low bit
                        // clear, meaning none of its eight slots is occupied.
                        if ((~entry << 7 & entry & 0x8080808080808080L) != -9187201950435737472L) {
                            // Eight slots per group, but seven for the last. For i < last the
                            // shift gives 0, so 8. For i == last, ~0 >>> 31 is 1, so 7.
                            int index = 8 - (~(i - last) >>> 31);
                            for (int i2 = 0; i2 < index; i2++) {
                                // A control byte below 128 (high bit clear) marks an occupied
                                // slot.
                                if ((0xffL & entry) < 128L) {
                                    // Slot index is group * 8 + byte position; group 2, byte 3 is
                                    // slot 19.
                                    callback.accept(objects[(i << 3) + i2]);
                                }
                                entry >>= 8;
                            }
                            // Fewer than eight slots means the last group was just read.
                            if (index != 8) {
                                break;
                            }
                        }
                        if (i == last) {
                            break;
                        }
                        i++;
                    }
                }
                return Unit.INSTANCE;
            }
            case 27: {
                return ((SwitchedFunction) this.first).invoke((WorkDatabase) second);
            }
            case 0: {
                return Jc.h((Jc) first, (Function0) second);
            }
            case 1: {
                return Jc.c((Jc) first, (TechnicalException) second);
            }
            case 4: {
                return Ka.a((Ka) this.first, (Exception) second);
            }
            case 8: {
                return M2.a((M2) this.first, (Function1) second);
            }
            case 12: {
                return N5.a((N5) this.first, (Exception) second);
            }
            case 13: {
                return N5.a((N5) this.first, (ModuleMissingException) second);
            }
            case 17: {
                return Q9.a((Q9) this.first, (ch.datatrans.payment.lg) second);
            }
            case 7: {
                return LoadingView.a((LoadingView) this.first, (Function0) second);
            }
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
            default:
                throw new IllegalArgumentException(String.valueOf(kind));
        }
    }
}
