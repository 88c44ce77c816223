package com.cyletec;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.widget.Toast;
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodInitDto;
import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto;
import ch.sbb.mobile.android.vnext.common.dto.TicketDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationType;
import ch.sbb.mobile.android.vnext.common.model.AreaType;
import ch.sbb.mobile.android.vnext.common.model.BerthType;
import ch.sbb.mobile.android.vnext.common.model.LatLng;
import ch.sbb.mobile.android.vnext.common.model.Place;
import ch.sbb.mobile.android.vnext.common.model.PurchaseInfo;
import ch.sbb.mobile.android.vnext.common.model.SeatType;
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibPlaces;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationDetail;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationGroup;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationItem;
import ch.sbb.mobile.android.vnext.common.views.PurchaseInfoView;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod;
import ch.sbb.spc.SwissPassMobileSecurityElement;
import java.io.File;
import java.time.LocalDateTime;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.builders.ListBuilder;

import android.content.Context;
import android.util.Size;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import ch.sbb.mobile.android.vnext.common.views.SbbAdsView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Kind 18 of TicketingCoroutine moved out of it as it stands: the ads SDK banner load (ad sizes
 * that fit the view, the publisher ad view, its listener and the layout retry). SbbAdsView now
 * reaches ads only through the AdConfiguration / AdLoadRequest stand-ins and no app file builds
 * this kind, so this file stays out of the build. Same (receiver, argument, completion, caseIndex)
 * shape.
 * Moved here as they stand: the kinds 0-2, 4, 5, 8, 9, 12-14, 16, 17, 19-22 and 24-27: no
 * file of the tree builds TicketingCoroutine with them (the set builds 3, 6, 7, 10, 11, 15, 23, 28
 * and the default, 29).
 */
public final class TicketingCoroutineLibrary extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int caseIndex;
    public Object receiver;
    public final Object argument;

    public TicketingCoroutineLibrary(Object arg, Continuation completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.argument = arg;
    }

    public TicketingCoroutineLibrary(Object receiver, Object arg, Continuation completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.argument = arg;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        switch (caseIndex) {
            case 18: return new TicketingCoroutine((SbbAdsView) receiver, (AdRequest) argument, completion, 18);
            case 0: return new TicketingCoroutineLibrary((Context) receiver, (Exception) argument, completion, 0);
            case 1: return new TicketingCoroutineLibrary((Set) receiver, (TicketRepository) argument, completion, 1);
            case 2: return new TicketingCoroutineLibrary((TicketRepository) receiver, (NativeTicketEntity) argument, completion, 2);
            case 4: return new TicketingCoroutineLibrary((TicketRepository) receiver, (String) argument, completion, 4);
            case 5: return new TicketingCoroutineLibrary((TicketRepository) receiver, (NumberPlateEntity) argument, completion, 5);
            case 8: { TicketingCoroutineLibrary tc = new TicketingCoroutineLibrary((PurchaseConfirmationFragment2) argument, completion, 8); tc.receiver = obj; return tc; }
            case 9: { TicketingCoroutineLibrary tc = new TicketingCoroutineLibrary((PaymentMethodSelectionDialog) argument, completion, 9); tc.receiver = obj; return tc; }
            case 12: return new TicketingCoroutineLibrary((TicketRepository) receiver, (String) argument, completion, 12);
            case 13: { TicketingCoroutineLibrary tc = new TicketingCoroutineLibrary((PurchaseConfirmationFragment3) argument, completion, 13); tc.receiver = obj; return tc; }
            case 14: { TicketingCoroutineLibrary tc = new TicketingCoroutineLibrary((MultiTypeAdapter) argument, completion, 14); tc.receiver = obj; return tc; }
            case 16: { TicketingCoroutineLibrary tc = new TicketingCoroutineLibrary((Function2) argument, completion, 16); tc.receiver = obj; return tc; }
            case 17: { TicketingCoroutineLibrary tc = new TicketingCoroutineLibrary((SbbAdsView) argument, completion, 17); tc.receiver = obj; return tc; }
            case 19: { TicketingCoroutineLibrary tc = new TicketingCoroutineLibrary((BaseBottomSheetDialogFragment) argument, completion, 19); tc.receiver = obj; return tc; }
            case 20: { TicketingCoroutineLibrary tc = new TicketingCoroutineLibrary((BaseBindingFragment) argument, completion, 20); tc.receiver = obj; return tc; }
            case 21: return new TicketingCoroutineLibrary((Set) receiver, (TicketRepository) argument, completion, 21);
            case 22: return new TicketingCoroutineLibrary((TicketRepository) receiver, (ScreenTicketEntity) argument, completion, 22);
            case 24: { TicketingCoroutineLibrary tc = new TicketingCoroutineLibrary((SearchMapPlaceFragment) argument, completion, 24); tc.receiver = obj; return tc; }
            case 25: return new TicketingCoroutineLibrary((TicketRepository) receiver, (String) argument, completion, 25);
            case 26: return new TicketingCoroutineLibrary((Place) receiver, (TicketRepository) argument, completion, 26);
            case 27: return new TicketingCoroutineLibrary((SwissPassManager) receiver, (FeatureFlagUpdate) argument, completion, 27);
            default: throw new IllegalStateException();
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (caseIndex) {
            case 18: return ((TicketingCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 0: return ((TicketingCoroutineLibrary) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 1: return ((TicketingCoroutineLibrary) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 2: return ((TicketingCoroutineLibrary) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 4: return ((TicketingCoroutineLibrary) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 5: return ((TicketingCoroutineLibrary) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 8: return ((TicketingCoroutineLibrary) create((PurchaseInfo) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 9: return ((TicketingCoroutineLibrary) create((SelectedPaymentMethod) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 12: return ((TicketingCoroutineLibrary) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 13: return ((TicketingCoroutineLibrary) create((PurchaseInfo) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 14: return ((TicketingCoroutineLibrary) create((List) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 16: return ((TicketingCoroutineLibrary) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 17: return ((TicketingCoroutineLibrary) create((AuthState) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 19: return ((TicketingCoroutineLibrary) create((AuthState) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 20: return ((TicketingCoroutineLibrary) create((AuthState) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 21: return ((TicketingCoroutineLibrary) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 22: return ((TicketingCoroutineLibrary) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 24: return ((TicketingCoroutineLibrary) create((String) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 25: return ((TicketingCoroutineLibrary) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 26: return ((TicketingCoroutineLibrary) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 27: return ((TicketingCoroutineLibrary) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            default: throw new IllegalStateException();
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 18: {
                ResultKt.throwOnFailure(result);
                SbbAdsView adsView = (SbbAdsView) receiver;
                ViewParent parentObj = adsView.getParent();
                ViewGroup parent = (ViewGroup) parentObj;
                AdRequest request = (AdRequest) argument;
                // Sizes are measured only once the parent is laid out with no layout pending.
                // Otherwise the request is retried from a layout listener.
                if (parent.isLaidOut() && !parent.isLayoutRequested()) {
                    Size availableSize = (Size) adsView.getAvailableSizeProvider().invoke();
                    // The label height is subtracted unless the view has no height limit.
                    int availableHeight = adsView.noHeightConstraint ? availableSize.getHeight() : availableSize.getHeight() - ((TextView) adsView.binding.adLabel).getHeight();
                    Integer dpWidth = new Integer(availableSize.getWidth());
                    Context ctx = adsView.getContext();
                    // Width and height are converted to dp and truncated by the int cast, because
                    // the reference sizes below are in dp.
                    int widthDpInt = (int) DisplayUtils.toDp(dpWidth, ctx);
                    Integer dpHeight = new Integer(availableHeight);
                    Context ctx2 = adsView.getContext();
                    int heightDpInt = (int) DisplayUtils.toDp(dpHeight, ctx2);
                    Size constraint = new Size(widthDpInt, heightDpInt);
                    Context viewCtx = adsView.getContext();
                    PublisherAdView publisherAdView = new PublisherAdView(viewCtx);
                    // A candidate is kept when it fits the constraint. For 320x120 dp this keeps
                    // 320x100, 320x50, 300x100 and 300x50. 300x250 and 320x160 are too tall. With
                    // noHeightConstraint only width counts, so a width of 310 keeps 300x250,
                    // 300x100 and 300x50.
                    Size[] referenceSizes = {new Size(300, 250), new Size(320, 160), new Size(320, 100), new Size(320, 50), new Size(300, 100), new Size(300, 50)};
                    Iterable candidates = Arrays.asList(referenceSizes);
                    ArrayList filtered = new ArrayList();
                    for (Object o2 : candidates) {
                        Size ref = (Size) o2;
                        if (constraint.getWidth() >= ref.getWidth() && (adsView.noHeightConstraint || constraint.getHeight() >= ref.getHeight())) {
                            filtered.add(o2);
                        }
                    }
                    ArrayList minusResult = (ArrayList) CollectionsKt.minus(filtered, new Size(1, 1));
                    int adSizeMapSize = CollectionsKt.collectionSizeOrDefault(minusResult, 10);
                    ArrayList adSizes2 = new ArrayList(adSizeMapSize);
                    Iterator it6 = minusResult.iterator();
                    while (it6.hasNext()) {
                        Size s = (Size) it6.next();
                        adSizes2.add(new AdSize(s.getWidth(), s.getHeight()));
                    }
                    AdSize[] adSizeArray = (AdSize[]) adSizes2.toArray(new AdSize[0]);
                    if (adSizeArray.length == 0) {
                        return unit;
                    }
                    publisherAdView.setAdSizes(Arrays.copyOf(adSizeArray, adSizeArray.length));
                    // Listener and unit id are set before loadAd, so the result of this request
                    // reaches the listener.
                    publisherAdView.setAdUnitId(adsView.adUnitId);
                    publisherAdView.setAdListener(new AdListenerImpl(adsView, publisherAdView));
                    publisherAdView.loadAd(request);
                } else {
                    parent.addOnLayoutChangeListener(new LayoutChangeListener(4, adsView, request));
                }
                // A parent that was never laid out is asked for a layout, so the listener added
                // above gets a chance to fire.
                if (!parent.isLaidOut()) {
                    parent.requestLayout();
                }
                return unit;
            }
            case 0: {
                ResultKt.throwOnFailure(result);
                Toast.makeText((Context) receiver, ((Exception) argument).getMessage(), 0).show();
                return unit;
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                Set<String> ids = (Set) receiver;
                // An empty set returns false without touching the repository, since "ticketId IN
                // ()" is not valid SQL. The joined text must give one bound slot per id, because
                // the same ids in the same set order are passed as arguments. The result is true
                // when at least one row was deleted.
                return ids.isEmpty() ? Boolean.FALSE : ((TicketRepository) argument).deleteRows(StringUtils.concat("ticketId IN (", CollectionsKt.joinToString((Iterable) ids, ", ", "", "", -1, "...", new Transform(3)), ")"), (String[]) ((Collection) ids).toArray(new String[0])) != 0;
            }
            case 2: {
                ResultKt.throwOnFailure(result);
                NativeTicketEntity row = (NativeTicketEntity) argument;
                ContentValues values = new ContentValues();
                values.put("ticketId", row.ticketId);
                values.put("productName", row.productName);
                values.put("ticketHolder", row.ticketHolder);
                values.put("price", row.price);
                values.put("infoLines", row.infoLines);
                values.put("details", row.details);
                values.put("travelClass", row.travelClass);
                values.put("badge", row.badge);
                values.put("subtitleLines", row.subtitleLines);
                values.put("ticketHolderDateOfBirth", row.ticketHolderDateOfBirth);
                values.put("ticketHolderTravelCard", row.ticketHolderTravelCard);
                values.put("qrCodeContent", row.qrCodeContent);
                values.put("transportDesignations", row.transportDesignations);
                values.put("accommodations", row.accommodations);
                // True when insertRow returns a non-null result.
                return ((TicketRepository) receiver).insertRow(values) != null;
            }
            case 4: {
                ResultKt.throwOnFailure(result);
                ((TicketRepository) receiver).deleteRows("id = ?", new String[]{(String) argument});
                return unit;
            }
            case 5: {
                ResultKt.throwOnFailure(result);
                NumberPlateEntity plate = (NumberPlateEntity) argument;
                ContentValues values = new ContentValues();
                values.put("id", plate.id);
                values.put("number_plate", plate.numberPlate);
                values.put("description", plate.description);
                return ((TicketRepository) receiver).insertRow(values) != null;
            }
            case 8: {
                ResultKt.throwOnFailure(result);
                PurchaseInfoView infoView = ((PurchaseConfirmationBinding) ((PurchaseConfirmationFragment2) argument).viewBinding).purchaseInfoView;
                infoView.setPurchaseInfo((PurchaseInfo) receiver, true);
                return unit;
            }
            case 9: {
                ResultKt.throwOnFailure(result);
                ((PaymentMethodSelectionBinding) ((PaymentMethodSelectionDialog) argument).viewBinding).confirmButton.setEnabled(((SelectedPaymentMethod) receiver) != null);
                return unit;
            }
            case 12: {
                ResultKt.throwOnFailure(result);
                int n = ((TicketRepository) receiver).deleteRows("app_id = ?", new String[]{(String) argument});
                // Returns the number of deleted rows, 0 when no app_id matched.
                return new Integer(n);
            }
            case 13: {
                ResultKt.throwOnFailure(result);
                PurchaseInfoView infoView = ((PurchaseConfirmationBinding) ((PurchaseConfirmationFragment3) argument).viewBinding).purchaseInfoView;
                infoView.setPurchaseInfo((PurchaseInfo) receiver, true);
                return unit;
            }
            case 14: {
                ResultKt.throwOnFailure(result);
                MultiTypeAdapter adapter = (MultiTypeAdapter) argument;
                List newItems = (List) receiver;
                // The diff must be computed before items is cleared, or both sides would be the
                // new list and no change would be reported. The second argument asks DiffUtil to
                // detect moves.
                DiffResult diff = DiffUtil.calculateDiff(new RecyclerDiffCallback(adapter.getItems(), newItems, 6), true);
                adapter.getItems().clear();
                adapter.getItems().addAll(newItems);
                // Dispatched only after the contents are swapped, so the adapter reads the new
                // items when notified.
                diff.dispatchUpdatesTo(adapter);
                return unit;
            }
            case 16: {
                ResultKt.throwOnFailure(result);
                // Runs on the caller's dispatcher. The cast expects the scope's interceptor to be
                // a CoroutineDispatcher.
                Object globalContext = ((CoroutineScope) receiver).getCoroutineContext().get(ContinuationInterceptorKey.INSTANCE);
                CoroutineDispatcher dispatcher = (CoroutineDispatcher) globalContext;
                CompletableDeferred rootState = new CompletableDeferredImpl();
                // UNDISPATCHED starts the body on the current thread up to its first suspension.
                // Its outcome is reported only through rootState.
                BuildersKt.launch(GlobalScope.INSTANCE, dispatcher, CoroutineStart.UNDISPATCHED, new MultiBodySuspendLambda(rootState, (Function2) argument, null, 24));
                // Blocks this thread in runBlocking until rootState completes. An
                // InterruptedException is swallowed and the wait is retried while rootState is
                // still incomplete.
                while (!rootState.isCompleted()) {
                    try {
                        // runBlocking may throw InterruptedException without declaring it
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        return BuildersKt.runBlocking(dispatcher, new SuspendTaskContinuation2(rootState, null, 25));
                    } catch (InterruptedException e) {
                    }
                }
                // Reached when rootState completed without runBlocking returning. getCompleted
                // returns the value, or rethrows the exception it completed with.
                return rootState.getCompleted();
            }
            case 17: {
                ResultKt.throwOnFailure(result);
                // Only the unauthorized state triggers a new advertisement; other states leave the
                // current one.
                if (((AuthState) receiver) == AuthState.UNAUTHORIZED) {
                    ((SbbAdsView) argument).refreshAdvertisement();
                }
                return unit;
            }
            case 19: {
                ResultKt.throwOnFailure(result);
                if (((AuthState) receiver) == AuthState.UNAUTHORIZED) {
                    ((BaseBottomSheetDialogFragment) argument).dismiss();
                }
                return unit;
            }
            case 20: {
                ResultKt.throwOnFailure(result);
                BaseBindingFragment fragment = (BaseBindingFragment) argument;
                AuthState newState = (AuthState) receiver;
                // The first emission only records the state, because oldState is still null.
                // setAuthState runs only on a real change after that.
                AuthState oldState = fragment.getLastKnownAuthState();
                fragment.lastKnownAuthState = newState;
                if (oldState != null && oldState != newState) {
                    fragment.setAuthState(newState);
                }
                return unit;
            }
            case 21: {
                ResultKt.throwOnFailure(result);
                Set<String> ids2 = (Set) receiver;
                // Same body as case 1: an empty set gives false, and otherwise the result is true
                // when any row was deleted.
                return ids2.isEmpty() ? Boolean.FALSE : ((TicketRepository) argument).deleteRows(StringUtils.concat("ticketId IN (", CollectionsKt.joinToString((Iterable) ids2, ", ", "", "", -1, "...", new Transform(3)), ")"), (String[]) ((Collection) ids2).toArray(new String[0])) != 0;
            }
            case 22: {
                ResultKt.throwOnFailure(result);
                ScreenTicketEntity screenTicket = (ScreenTicketEntity) argument;
                ContentValues values = new ContentValues();
                values.put("ticketId", screenTicket.ticketId);
                values.put("contentHtml", screenTicket.contentHtml);
                values.put("qrCodeContent", screenTicket.qrCodeContent);
                return ((TicketRepository) receiver).insertRow(values) != null;
            }
            case 24: {
                ResultKt.throwOnFailure(result);
                String placeId = (String) receiver;
                ((SearchMapPlaceFragment) argument).getPlaceViewModel().selectPlace(placeId, false);
                return unit;
            }
            case 25: {
                ResultKt.throwOnFailure(result);
                // Returns the number of deleted rows, 0 when no external_id matched.
                int n3 = ((TicketRepository) receiver).deleteRows("external_id = ?", new String[]{(String) argument});
                return new Integer(n3);
            }
            case 26: {
                ResultKt.throwOnFailure(result);
                // Must use the same slug rule as the normalized_title written in case 11, or no
                // row matches.
                String slug = StringHelpers.toSlug(((Place) receiver).displayName);
                int n4 = ((TicketRepository) argument).deleteRows("normalized_title = ?", new String[]{slug});
                return new Integer(n4);
            }
            case 27: {
                ResultKt.throwOnFailure(result);
                FeatureFlagUpdate update = (FeatureFlagUpdate) argument;
                ((SwissPassManager) receiver).featureFlags.apply(update);
                return unit;
            }
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
