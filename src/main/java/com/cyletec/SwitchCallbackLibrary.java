package com.cyletec;

import androidx.datastore.core.CorruptionException;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import ch.datatrans.payment.G0;
import ch.datatrans.payment.Ge;
import ch.datatrans.payment.Hb;
import ch.datatrans.payment.Lf;
import ch.datatrans.payment.Q5;
import ch.datatrans.payment.paymentmethods.Card;
import ch.sbb.mobile.android.vnext.common.attachment.Attachment;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;
import ch.sbb.mobile.android.vnext.common.model.traveler.InternationalTravelcardModel;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundImageView;
import ch.sbb.mobile.android.vnext.fancytabs.FancyHorizontalTabLayout;
import ch.sbb.mobile.android.vnext.fancytabs.FancyVerticalTabLayout;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.GuestPurchaseProcessViewModel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/*
 * Library kinds of SwitchCallback moved out of it as they stand: 6 (a sessions datastore's
 * corruption handler), 7 (Compose's font-load callback over the TypefaceLoader cache copy, built
 * only by TypefaceLoader itself), 8 (okio's listRecursively path callback), 14/25/26/27 (datatrans
 * SDK internals Hb/Lf), 15 (Firebase heartbeat storage clean-up, built only by HeartbeatTask, out
 * of the set) and 23 (a Compose drag-to-scroll delta consumer). No app file in the set builds
 * SwitchCallback with these kinds, so this file stays out of the build.
 * Kind 20 (the produceMigrations callback of DataStoreHolder, built only by DataStoreHolder, which
 * no other file names) moved here as it stands too.
 * Moved here as they stand: kinds 2 to 5, 10, 12, 16, 17, 21, 22 and 24 (no file of the set builds them).
 * Kind 18 (the travelcard list's radio tap) went back to SwitchCallback: FragmentHolder builds it.
 */
final class SwitchCallbackLibrary implements Function1 {
    public final Object target;
    public final int kind;

    SwitchCallbackLibrary(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 1: {
                // Moved: only RoundedViewHolder2 builds it, and nothing builds that holder
                // (EasyRideDailyHistoryFragment is excluded).
                RoundedViewHolder2 holder = (RoundedViewHolder2) this.target;
                ((View) arg).getClass();
                EasyRideDailyHistoryFragment fragment =
                        (EasyRideDailyHistoryFragment) holder.callback.owner;
                String tag = EasyRideDailyHistoryFragment.TAG;
                fragment.getEasyRideViewModel().setLoading(false);
                return unit;
            }
            case 2: {
                ExploreHomeFragment fragment = (ExploreHomeFragment) this.target;
                ((Boolean) arg).getClass();
                String tag = ExploreHomeFragment.TAG;
                fragment.getViewModel().setActive(true);
                return unit;
            }
            case 3: {
                FancyHorizontalTabLayout fancyHorizontalTabLayout =
                        (FancyHorizontalTabLayout) this.target;
                RoundImageView tabView = (RoundImageView)arg;
                return FancyHorizontalTabLayout.setupTab(fancyHorizontalTabLayout, tabView);
            }
            case 4: {
                FancyVerticalTabLayout fancyVerticalTabLayout = (FancyVerticalTabLayout) this.target;
                RoundImageView tabView =(RoundImageView)arg;
                return FancyVerticalTabLayout.setupTabView(fancyVerticalTabLayout, tabView);
            }
            case 5: {
                FeedbackFormFragment fragment = (FeedbackFormFragment) this.target;
                int i = (Integer) arg;
                // The index stays in the view model after this call, so it is still there when the
                // confirm dialog's result comes back under REQUEST_KEY_CONFIRM_DELETE_ATTACHMENT.
                fragment.getViewModel().pendingDeleteIndex = Integer.valueOf(i);
                String tag = SimpleDialogFragment.TAG;
                String string =
                        fragment.getString(StringResourceIds.label_attachment_deletion);
                string.getClass();
                // get(i) throws if the index is outside the current attachment list.
                String string2 = fragment.getString(
                        StringResourceIds.label_confirm_attachment_deletion, ((Attachment) ((List) fragment.getViewModel().attachments.flow.getValue()).get(i)).getOriginalFileName());
                string2.getClass();
                FragmentUtils.addFragment(fragment,
                        DialogArgsFactory.create("REQUEST_KEY_CONFIRM_DELETE_ATTACHMENT", string, string2, StringResourceIds.delete, 0, null, null, 992),
                        SimpleDialogFragment.TAG);
                return unit;
            }
            case 10: {
                GuestProfileDialog viewModel = (GuestProfileDialog) this.target;
                Editable insertListener = (Editable) arg;
                String tag = GuestProfileDialog.TAG;
                // Emptying the field clears the birthdate. A null Editable gives "null" here and
                // so leaves it unchanged.
                if (String.valueOf(insertListener).equals("") && viewModel.getViewModel().birthdate.getValue() != null) {
                    viewModel.getViewModel().birthdate.setValue(null);
                }
                return unit;
            }
            case 12: {
                CreditCardPaymentFragment2 fragment = (CreditCardPaymentFragment2) this.target;
                View creditCard = (View) arg;
                String tag = CreditCardPaymentFragment2.TAG;
                creditCard.getClass();
                Card selectedCard = fragment.getViewModel().getSelectedCard();
                // With no selected card the click is ignored.
                if (selectedCard != null) {
                    CheckoutPaymentFragment value = (CheckoutPaymentFragment) fragment.viewModelDelegate.getValue();
                    PaymentMethodType.Companion companion2 = PaymentMethodType.Companion;
                    ch.datatrans.payment.paymentmethods.PaymentMethodType selectedCardType =
                            selectedCard.getType();
                    companion2.getClass();
                    PaymentMethodType selectedType =
                            PaymentMethodTypeMapper.toPaymentMethodType(selectedCardType);
                    value.purchaseAsGuest(selectedType, selectedCard);
                }
                return unit;
            }
            case 16: {
                RequestResult requestResult = (RequestResult) this.target;
                Tracker result = (Tracker) arg;
                // The target is returned whatever the argument is.
                return requestResult;
            }
            case 17: {
                IntHolder keyedLoader = (IntHolder) this.target;
                CacheKey2 it = (CacheKey2) arg;
                // Post-increment: the first call gives "0:<cacheKey>", the next "1:<cacheKey>", so
                // each call on one holder yields a different label.
                int result = keyedLoader.value++;
                return result + ":" + it.cacheKey;
            }
            case 21: {
                BillingClientHolder billingClient = (BillingClientHolder) this.target;
                EmptyHolder visibility = (EmptyHolder) arg;
                return new DisposableAdapter(billingClient, 1);
            }
            case 22: {
                BillingClientWrapper billingClient = (BillingClientWrapper) this.target;
                EmptyHolder visibility = (EmptyHolder) arg;
                return new DisposableAdapter(billingClient, 3);
            }
            case 24: {
                ArgumentFilter listener = (ArgumentFilter) this.target;
                // A null filter accepts every argument.
                return listener != null ? listener.apply(arg) : true;
            }
            case 6: {
                SessionSerializer store = (SessionSerializer) this.target;
                ((CorruptionException) arg).getClass();
                // On a MutationException the session is replaced by a fresh one made from the
                // factory with null input.
                return new SerializedSession(store.sessionFactory.create(null), null, null);
            }
            case 14: {
                return Hb.c((Hb) this.target, ((Boolean) arg).booleanValue());
            }
            case 15: {
                g44 dataStore = (g44) this.target;
                PreferencesStore storeCollection = (PreferencesStore) arg;
                StringKey parts = g44.COUNT_KEY;
                // Counts set entries that are kept. The count key holds a long, so the Set check
                // skips it.
                long assignOrderId = 0;
                // keep only set entries that still contain the current value, then store how many remain
                Map map = storeCollection.asMap();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    if (!(entry.getValue() instanceof Set)) {
                        continue;
                    }
                    StringKey projectId = (StringKey) entry.getKey();
                    Set component = (Set) entry.getValue();
                    // Each entry is compared against the current time as formatted by the store; a
                    // kept entry is reduced to a one-element set holding only that value.
                    String tab = dataStore.format(System.currentTimeMillis());
                    if (!component.contains(tab)) {
                        projectId.getClass();
                        storeCollection.warnIfLocked();
                        storeCollection.entries.remove(projectId);
                        continue;
                    }
                    Object[] elements = {tab};
                    HashSet hashSet = new HashSet(1);
                    Object idPart = elements[0];
                    Objects.requireNonNull(idPart);
                    if (!hashSet.add(idPart)) {
                        Logger2.warn(StringUtils.concat(idPart, "duplicate element: "));
                        return null;
                    }
                    Set anArray = Collections.unmodifiableSet(hashSet);
                    storeCollection.set(projectId, anArray);
                    assignOrderId++;
                }
                // When no set entry survives, the count key is removed instead of being stored as
                // 0.
                if (assignOrderId == 0) {
                    parts.getClass();
                    storeCollection.warnIfLocked();
                    storeCollection.entries.remove(parts);
                } else {
                    storeCollection.set(parts, assignOrderId);
                }
                return null;
            }
            case 23: {
                ScrollSelectionState itemsState = (ScrollSelectionState) this.target;
                // The delta is negated here and again on return, so the caller gets the consumed
                // amount in its own sign.
                float secondTopY = -(Float) arg;
                // A drag toward an edge that cannot scroll further is consumed as zero.
                if ((secondTopY < 0.0f && !itemsState.canScrollBackward()) || (secondTopY > 0.0f && !itemsState.canScrollForward())) {
                    secondTopY = 0.0f;
                } else {
                    // Pending scroll is expected to be within half an item when a drag starts.
                    if (!(Math.abs(itemsState.pendingScroll) <= 0.5f)) {
                        Logger3.warn("entered drag with non-zero pending scroll");
                    }

                    itemsState.isDragging = true;
                    itemsState.pendingScroll += secondTopY;
                    // The 0.5 threshold matches Math.round, so only whole item steps move the
                    // selection, e.g. pending 1.3 selects one item ahead.
                    if (Math.abs(itemsState.pendingScroll) > 0.5f) {
                        float oldValue = itemsState.pendingScroll;

                        float roundValue = Math.round(oldValue);
                        int itemOffset = Math.round(roundValue);
                        ScrollItem item = ((ScrollItem)((LazyValue3) itemsState.itemsState).getValue()).offsetBy(itemOffset, !itemsState.autoSelect);

                        // the anchor must be able to follow the same offset, otherwise no item is selected
                        ScrollItem offsetItem = item;

                        ScrollItem anchor = itemsState.anchor;
                        // If the anchor cannot move by the same offset, no item is selected and
                        // the current tile shifts instead.
                        if (item != null && anchor != null) {
                            anchor = anchor.offsetBy(itemOffset, true);
                            if (anchor != null) {
                                itemsState.anchor = anchor;
                            } else {
                                offsetItem = null;
                            }
                        }

                        if (offsetItem != null) {
                            itemsState.select(offsetItem, itemsState.autoSelect, true);
                            itemsState.stateFlow.setValue(unit);
                            float toShift = roundValue - itemsState.pendingScroll;
                            itemsState.shift(toShift, offsetItem);
                        } else {
                            AnimationJob currentJob = itemsState.job;
                            // Any running animation is cancelled before shifting back to the
                            // current tile.
                            if (currentJob != null) {
                                currentJob.cancel();
                            }
                            float toShift = roundValue - itemsState.pendingScroll;
                            itemsState.shift(toShift, itemsState.getCurrentTile());
                        }
                    }

                    // Pending scroll beyond half an item is handed back as unconsumed and reset to
                    // zero.
                    if (!(Math.abs(itemsState.pendingScroll) <= 0.5f)) {
                        secondTopY -= itemsState.pendingScroll;
                        itemsState.pendingScroll = 0f;
                    }
                }

                return -secondTopY;
            }
            case 25: {
                return Lf.a((Map) this.target, (Ge) arg);
            }
            case 26: {
                return Lf.J((G0) this.target, (Ge) arg);
            }
            case 27: {
                return Lf.E((Q5) this.target, (Ge) arg);
            }
            case 7: {
                TypefaceLoader loader = (TypefaceLoader) this.target;
                saa key = (saa) arg;
                rk3 fontWeight = key.b;
                int fontStyle = key.c;
                int fontSynthesis = key.d;
                Object cacheKey = key.e;
                // The key is rebuilt with its first field set to null; weight, style, synthesis
                // and cache key are kept.
                return loader.getOrLoad(new saa(null, fontWeight, fontStyle, fontSynthesis, cacheKey)).getValue();
            }
            case 8: {
                ll3 listener = (ll3) this.target;
                l27 path = (l27) arg;
                path.getClass();
                return listener.onPathResult(path, "listRecursively");
            }
            case 20: {
                DataStoreHolder context = (DataStoreHolder) this.target;
                Context it = (Context) arg;
                it.getClass();
                Context it2 = (Context) it;
                String dataStoreName = context.dataStoreName;
                java.util.Set<String> set = androidx.datastore.preferences.SharedPreferencesMigrationKt.getMIGRATE_ALL_KEYS();
                set.getClass();
                // One preference store per context, named after the holder's dataStoreName.
                return kotlin.collections.CollectionsKt.listOf(androidx.datastore.preferences.SharedPreferencesMigrationKt.SharedPreferencesMigration(it2, dataStoreName, set));
            }
            // The former default (DetentSelector over alternating keys and values)
            // stands here: no file builds it (built kinds: 0, 9, 11, 13, 18, 19, 28).
            case 29:
                DetentSelector detentSelector = (DetentSelector) this.target;
                List bundle = (List) arg;
                Map londonConstraints = new LinkedHashMap();
                // The list holds alternating key and value pairs, e.g. ["a", 1, "b", 2] gives
                // {a=1, b=2}; an odd size is logged and yields null.
                if (bundle.size() % 2 == 0) {
                    for (int p = 0; p < bundle.size(); p = p + 2) {
                        Object key = bundle.get(p);
                        key.getClass();
                        // Keys must be non-null Strings. LinkedHashMap keeps pair order, and a
                        // repeated key keeps its last value.
                        String c = (String) key;
                        Object tag = bundle.get(p + 1);
                        londonConstraints.put(c, tag);
                    }
                    return detentSelector.invoke(londonConstraints);
                } else {
                    Logger2.error("non-zero remainder");
                    return null;
                }
            default:
                throw new IllegalStateException();
        }
    }
}
