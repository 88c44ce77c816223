/*
 * Runs small coroutine bodies that push emitted values into Android views and into page tracking,
 * picking the body by kind. The calling flow code calls invoke with each emitted value. invoke
 * calls create to build a fresh copy that holds that value, then runs invokeSuspend on the copy,
 * which switches on kind. Every body calls throwOnFailure first and then does its work without
 * suspending. Each returns Unit, except that kind 0 can also yield null. Kinds 0 and 24 get all
 * their values at construction; every other kind shown here gets one value from each emission.
 */
package com.cyletec;

import kotlin.Pair;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.internal.Ref.BooleanRef;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.OvershootInterpolator;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import ch.datatrans.payment.paymentmethods.Card;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.connectionlist.items.model.PriceTag;
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodInitDto;
import ch.sbb.mobile.android.vnext.common.dto.easyride.FareType;
import ch.sbb.mobile.android.vnext.common.dto.easyride.ProblemReason;
import ch.sbb.mobile.android.vnext.common.dto.easyride.TravelTokenDto;
import ch.sbb.mobile.android.vnext.common.dto.myride.MyRideSubscriptionModel;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.HeaderBottomNotificationDetailsDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.HeaderBottomNotificationDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseFlowDto;
import ch.sbb.mobile.android.vnext.common.journeycompanion.HangryButtonView;
import ch.sbb.mobile.android.vnext.common.model.AccessMode;
import ch.sbb.mobile.android.vnext.common.model.AccessibilityFilter;
import ch.sbb.mobile.android.vnext.common.model.AllowedPaymentMethodsPerRole;
import ch.sbb.mobile.android.vnext.common.model.ConnectionSegment;
import ch.sbb.mobile.android.vnext.common.model.DidComeFrom;
import ch.sbb.mobile.android.vnext.common.model.InputForConnection;
import ch.sbb.mobile.android.vnext.common.model.NotificationModel;
import ch.sbb.mobile.android.vnext.common.model.Occupancy;
import ch.sbb.mobile.android.vnext.common.model.Place;
import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal;
import ch.sbb.mobile.android.vnext.common.model.StopStatus;
import ch.sbb.mobile.android.vnext.common.model.TransportIdentifier;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;
import ch.sbb.mobile.android.vnext.common.oevg.detail.OevgSpeedometerView;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.common.views.SbbDropDownPicker;
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView;
import ch.sbb.mobile.android.vnext.common.views.StatusBoxView;
import ch.sbb.mobile.android.vnext.common.views.pearlcord.CordOptions;
import ch.sbb.mobile.android.vnext.common.views.pearlcord.CordView;
import ch.sbb.mobile.android.vnext.common.views.pearlcord.PearlCordView;
import ch.sbb.mobile.android.vnext.common.views.pearlcord.PearlOptions;
import ch.sbb.mobile.android.vnext.common.views.pearlcord.PearlView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout;
import ch.sbb.mobile.android.vnext.featureeasyride.views.EasyRideTicketHeaderView;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.ConnectionData;

import com.google.android.material.button.MaterialButton;

import java.io.File;
import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import androidx.viewbinding.ViewBinding;

/**
 * One suspend lambda type serves thirty different bodies, chosen by kind. create copies the
 * captured fields into a fresh instance with the same kind, and invoke runs that copy once with
 * Unit. Kinds 0, 1, 3, 20, 24, 25 and 28 carry three fixed values and ignore the emitted argument.
 * Every other kind carries two fixed values and receives the emitted argument in value. The kinds
 * that no file of the tree builds stand in UiUpdateCoroutineLibrary, out of the build.
 */
public final class UiUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // selects which of the bundled coroutine bodies runs
    public final int kind;
    /**
     * First captured object, such as a view binding or adapter, passed unchanged into every copy
     * that create builds.
     */
    public final Object first;
    /**
     * Second captured object, read the same way as first; its type depends on kind.
     */
    public final Object second;
    /**
     * Per-run input. create assigns it from the emitted item for two-value kinds; the
     * five-argument constructor fills it for kinds 0 and 24.
     */
    public Object value;

    /**
     * Two-value constructor. value stays null until create assigns the emitted item, so
     * invokeSuspend must only run on copies made by create.
     */
    public UiUpdateCoroutine(Object first, Object second, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Three-value constructor for kinds whose body ignores the emitted argument; value is fixed
     * here and copied unchanged by create.
     */
    public UiUpdateCoroutine(Object value, Object first, Object second, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.value = value;
        this.first = first;
        this.second = second;
    }


    /**
     * Body of kind 24: resolves the view model held lazily in second and starts its payment
     * transaction on each emitted Unit.
     */
    private final Object applyViewState(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumption carried a failure, so no UI or view model work happens on a
        // failed result.
        ResultKt.throwOnFailure(obj);
        ParkAndRailOfferFragment offerFragment = (ParkAndRailOfferFragment) this.value;
        // Each startPayment event (the purchase reached Confirmed) starts the payment step of the
        // fragment's purchase process (ParkAndRailOfferRenderer stands in no version).
        ((ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess.ParkAndRailLoggedInPurchaseProcessViewModel) ((ScopedViewModelLazy) this.second).getValue()).startPaymentTransaction();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any kind without a branch here throws IllegalArgumentException carrying the kind number;
        // the same holds in invoke and invokeSuspend.
        switch (this.kind) {
            case 0:
                // Kind 0 copies all three captured values; obj, the CoroutineScope, is not kept.
                return new UiUpdateCoroutine((Tracker) this.value, (TrackingScreen) this.first, (TrackingScreen) this.second, continuation, 0);
            case 4: {
                UiUpdateCoroutine coroutine = new UiUpdateCoroutine((TileBinding) this.first, (MultiTypeAdapter) this.second, continuation, 4);
                // The emitted item becomes value on the copy, so this instance keeps no
                // per-emission state.
                coroutine.value = obj;
                return coroutine;
            }
            case 8: {
                UiUpdateCoroutine coroutine = new UiUpdateCoroutine((PlacesAdapter) this.first, (AddTileBinding) this.second, continuation, 8);
                coroutine.value = obj;
                return coroutine;
            }
            case 9: {
                UiUpdateCoroutine coroutine = new UiUpdateCoroutine((AddTileBinding) this.first, (AddTileDialogFragment) this.second, continuation, 9);
                coroutine.value = obj;
                return coroutine;
            }
            case 10: {
                UiUpdateCoroutine coroutine = new UiUpdateCoroutine((ModuleListDialogFragment) this.first, (ItemTouchCallback) this.second, continuation, 10);
                coroutine.value = obj;
                return coroutine;
            }
            case 11: {
                UiUpdateCoroutine coroutine = new UiUpdateCoroutine((PlacesAdapter) this.first, (DialogEasyRideSavBinding) this.second, continuation, 11);
                coroutine.value = obj;
                return coroutine;
            }
            case 12: {
                UiUpdateCoroutine coroutine = new UiUpdateCoroutine((DialogEasyRideSavBinding) this.first, (EasyRideReportFragment) this.second, continuation, 12);
                coroutine.value = obj;
                return coroutine;
            }
            case 15: {
                UiUpdateCoroutine coroutine = new UiUpdateCoroutine((PaymentMethodsBinding) this.first, (TotalPriceFragment) this.second, continuation, 15);
                coroutine.value = obj;
                return coroutine;
            }
            case 24:
                // Like kind 0, the emitted Unit is dropped and the three captured values are
                // reused.
                return new UiUpdateCoroutine((ParkAndRailOfferFragment) this.value, (kotlinx.coroutines.Job) this.first, (ScopedViewModelLazy) this.second, continuation, 24);
            default:
                throw new IllegalArgumentException(String.valueOf(this.kind));
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Each branch casts obj to the item type that kind expects, so a mismatched emission fails
        // with ClassCastException before any body runs.
        switch (this.kind) {
            case 0:
                // Only kind 0 passes on the body's result, Unit or null; every other kind discards
                // it and returns Unit.
                return ((UiUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 4:
                ((UiUpdateCoroutine) create((DepartureTableState) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 8:
                ((UiUpdateCoroutine) create((List) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 9:
                ((UiUpdateCoroutine) create((Place) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 10:
                ((UiUpdateCoroutine) create((List) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 11:
                ((UiUpdateCoroutine) create((List) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 12:
                ((UiUpdateCoroutine) create((ProblemReason) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 15:
                ((UiUpdateCoroutine) create((DepartureTableState) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 24:
                ((UiUpdateCoroutine) create((Unit) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            default:
                throw new IllegalArgumentException(String.valueOf(this.kind));
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Unit result;
                // Skips re-sending when the screen equals the last tracked page and no previous
                // screen is given. For example, lastPage "a", pageName "a" and second null return
                // Unit with no event. A non-null second sends even for the same page.
                if (Intrinsics.areEqual(((Tracker) this.value).lastPage, ((TrackingScreen) this.first).pageName) && (TrackingScreen) this.second == null) {
                    result = Unit.INSTANCE;
                } else {
                    TrackingParam[] parameters = new TrackingParam[5];
                    TrackingScreen screen = (TrackingScreen) this.first;
                    Tracker tracker = (Tracker) this.value;
                    TrackingScreen previousScreen = (TrackingScreen) this.second;
                    // Login state becomes 1 or 0, then the string "1" or "0" in the login_status
                    // parameter.
                    int loginStatus = tracker.settings.isLoggedIn() ? 1 : 0;
                    TrackingKeys.validate("page");
                    String pageName = screen.pageName;
                    parameters[0] = new TrackingParam("page", pageName);
                    TrackingKeys.validate("page_chapter1");
                    String atiChapter1 = tracker.navigationState.getSelectedFancyTab().getAtiChapter1();
                    parameters[1] = new TrackingParam("page_chapter1", atiChapter1);
                    TrackingKeys.validate("content_language");
                    String contentLanguage = tracker.getContentLanguage();
                    parameters[2] = new TrackingParam("content_language", contentLanguage);
                    TrackingKeys.validate("login_status");
                    String loginStatusText = String.valueOf(loginStatus);
                    parameters[3] = new TrackingParam("login_status", loginStatusText);
                    TrackingKeys.validate("screen_reader");
                    Context context = tracker.appContext;
                    boolean screenReader = AccessibilityUtils.isScreenReaderEnabled(context);
                    parameters[4] = new TrackingParam("screen_reader", screenReader);
                    // These five fixed parameters always come first in the event, ahead of
                    // referrer and the screen's own values.
                    List list = CollectionsKt.listOf(parameters);
                    List builder = CollectionsKt.createListBuilder();
                    String referrer = tracker.lastPage;
                    // A referrer is added only once some page has been tracked. It is the previous
                    // screen's name when that screen and its name are non-null, otherwise
                    // lastPage. With lastPage "x": second named "y" gives "y", second null gives
                    // "x". With lastPage null there is no referrer even if second is set.
                    if (referrer != null) {
                        TrackingKeys.validate("referrer");
                        if (previousScreen != null) {
                            String previousName = previousScreen.pageName;
                            if (previousName != null) {
                                referrer = previousName;
                            }
                        }
                        builder.add(new TrackingParam("referrer", referrer));
                    }
                    // The screen's own parameters: page_chapter2 on the PLAN tab, then its string,
                    // integer and boolean properties (the order Tracker.addCustomParameters keeps).
                    if (tracker.navigationState.getSelectedFancyTab() == NavigationTab.PLAN) {
                        builder.add(new TrackingParam(TrackingKeys.validate("page_chapter2"), tracker.navigationState.getSelectedTimetableTab().getAtiChapter2()));
                    }
                    // Each of the three maps is optional; a null map adds nothing, and each key
                    // passes through TrackingKeys.validate like the fixed keys.
                    if (screen.getDetails() != null) {
                        for (Map.Entry<String, String> entry : screen.getDetails().entrySet()) {
                            builder.add(new TrackingParam(TrackingKeys.validate(entry.getKey()), entry.getValue()));
                        }
                    }
                    if (screen.getProperties() != null) {
                        for (Map.Entry<String, Integer> entry : screen.getProperties().entrySet()) {
                            builder.add(new TrackingParam(TrackingKeys.validate(entry.getKey()), entry.getValue()));
                        }
                    }
                    if (screen.getAttributes() != null) {
                        for (Map.Entry<String, Boolean> entry : screen.getAttributes().entrySet()) {
                            builder.add(new TrackingParam(TrackingKeys.validate(entry.getKey()), entry.getValue()));
                        }
                    }
                    ArrayList allParameters = (ArrayList) CollectionsKt.plus(list, CollectionsKt.build(builder));
                    // The LinkedHashSet keeps first-seen order and holds parameters that are equal
                    // under TrackingParam's equality only once.
                    Set set = new LinkedHashSet<>();
                    set.addAll(allParameters);
                    if (!StringsKt.isBlank("page.display")) {
                        Set set1 = Collections.unmodifiableSet(set);
                        TrackingEventData event = new TrackingEventData("page.display", set1);
                        // Sent at once, as the click and impression events are (CoroutineBlock kinds
                        // 5 and 6); a disabled tracker never launches this block.
                        tracker.getEventSink().send(event);
                        // lastPage is updated only after the event is sent; the next call uses it
                        // both for the skip check and as the referrer.
                        tracker.lastPage = screen.pageName;
                        result = Unit.INSTANCE;
                    } else {
                        Errors.illegalArgument("Event name should be filled");
                        result = null;
                    }
                }
                return result;
            }
            case 4: {
                // 8 is View.GONE and 0 is View.VISIBLE, as passed to setVisibility below.
                int gone = 8;
                DepartureTableState state = (DepartureTableState) this.value;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                TileBinding binding = (TileBinding) this.first;
                ((SbbLoadingView) binding.loadingView).setContentLoading(state instanceof DepartureTableLoading);
                ErrorView errorView = (ErrorView) binding.errorView;
                // Each view matches one state: loading shows the spinner, ErrorResult the error
                // view, CachedOutcome the list. Any other state hides error view and list and
                // stops the spinner.
                boolean isError = state instanceof ErrorResult;
                errorView.setVisibility(isError ? 0 : 8);
                View recyclerView = (RecyclerView) binding.recyclerView;
                boolean isSuccess = state instanceof CachedOutcome;
                recyclerView.setVisibility(isSuccess ? 0 : 8);
                if (isSuccess) {
                    View emptyView = (ErrorView) binding.emptyView;
                    CachedOutcome success = (CachedOutcome) state;
                    // The empty view is changed only on success, where it shows when the returned
                    // list has no entries.
                    emptyView.setVisibility(((List) success.getData()).isEmpty() ? 0 : gone);
                    MultiTypeAdapter adapter = (MultiTypeAdapter) this.second;
                    List list = (List) success.getData();
                    ArrayList items;
                    // The diff is computed while adapter.items still holds the old rows. Moves are
                    // not detected. The backing list is then replaced in place so the adapter's
                    // rows match the new data.
                    androidx.recyclerview.widget.DiffUtil.calculateDiff(new ListDiffCallback(items = adapter.items, list, (kotlin.jvm.functions.Function2<Object, Object, Boolean>) java.util.Objects::equals), false).dispatchUpdatesTo(adapter);
                    items.clear();
                    items.addAll(list);
                }
                if (isError) {
                    // The error text comes from the state's exception and is set after the
                    // visibility changes above.
                    ErrorView.showError(errorView, ((ErrorResult) state).exception.toMessage(), null, 6);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                List list = (List) this.value;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((PlacesAdapter) this.first).submitList(list);
                AddTileBinding binding = (AddTileBinding) this.second;
                // Decorations are recomputed for the new positions, and the list jumps to the top
                // so the first result is in view.
                binding.pickLocationLayout.getRecyclerView().invalidateItemDecorations();
                binding.pickLocationLayout.getRecyclerView().scrollToPosition(0);
                return Unit.INSTANCE;
            }
            case 9: {
                Place place = (Place) this.value;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((AddTileBinding) this.first).textInput.setText(place.displayName);
                AddTileDialogFragment dialog = (AddTileDialogFragment) this.second;
                String resultKey = AddTileDialogFragment.RESULT_KEY;
                Bundle bundle = new Bundle();
                bundle.putParcelable("RESULT_SELECTED_PLACE", place);
                // The place goes to the parent fragment manager under RESULT_KEY and
                // "RESULT_SELECTED_PLACE" before the dialog closes. dismissAllowingStateLoss
                // closes it even if its state was already saved.
                dialog.getParentFragmentManager().setFragmentResult(resultKey, bundle);
                dialog.dismissAllowingStateLoss();
                return Unit.INSTANCE;
            }
            case 10: {
                List list = (List) this.value;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MultiTypeAdapter adapter = ((ModuleListDialogFragment) this.first).adapter;
                // With no adapter on the fragment, the emitted list is dropped and nothing is
                // updated.
                if (adapter != null) {
                    ItemMove move = ((ItemTouchCallback) this.second).pendingMove;
                    ArrayList items = adapter.items;
                    // A pending drag move is announced with explicit notifications instead of a
                    // diff; in both cases the backing list is replaced afterwards.
                    if (move != null) {
                        int from = move.fromPosition;
                        int to = move.toPosition;
                        // Moving down from 2 to 5 marks 5 changed, inserts at 6 and removes 2. The
                        // insert goes below the target because the removal above it shifts rows up
                        // by one.
                        if (to > from) {
                            adapter.notifyItemChanged(to);
                            to++;
                            adapter.notifyItemInserted(to);
                            adapter.notifyItemRemoved(from);
                        } else {
                            adapter.notifyItemChanged(to);
                            adapter.notifyItemInserted(to);
                            from++;
                            adapter.notifyItemRemoved(from);
                        }
                    } else {
                        // Without a pending move, the change is found by diffing the old items
                        // against the new list, using equals on each item.
                        androidx.recyclerview.widget.DiffUtil.calculateDiff(new ListDiffCallback(items, list, (kotlin.jvm.functions.Function2<Object, Object, Boolean>) java.util.Objects::equals), false).dispatchUpdatesTo(adapter);
                    }
                    items.clear();
                    items.addAll(list);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                List list = (List) this.value;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((PlacesAdapter) this.first).submitList(list);
                DialogEasyRideSavBinding binding = (DialogEasyRideSavBinding) this.second;
                binding.pickLocationLayout.getRecyclerView().invalidateItemDecorations();
                binding.pickLocationLayout.getRecyclerView().scrollToPosition(0);
                return Unit.INSTANCE;
            }
            case 12: {
                EasyRideReportFragment fragment = (EasyRideReportFragment) this.second;
                ProblemReason reason = (ProblemReason) this.value;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                SbbDropDownPicker reasonPicker = ((DialogEasyRideSavBinding) this.first).problemReasonDropDown;
                String string;
                // A null reason clears the picker's text. Otherwise the text resource depends on
                // the reason and on whether reporting is enabled in the fragment.
                if (reason != null) {
                    String tag = EasyRideReportFragment.keyPrefix;
                    string = fragment.getString(reason.getTextId(fragment.isReportEnabled()));
                } else {
                    string = null;
                }
                reasonPicker.setText(string);
                return Unit.INSTANCE;
            }
            case 15: {
                DepartureTableState state = (DepartureTableState) this.value;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                boolean isSuccess = state instanceof CachedOutcome;
                PaymentMethodsBinding binding = (PaymentMethodsBinding) this.first;
                // Success shows the allowed payment methods with the fragment's listener and hides
                // loading. Every other state, errors included, hides the list and shows loading.
                if (isSuccess) {
                    binding.paymentMethodsView.showPaymentMethods((AllowedPaymentMethodsPerRole) ((CachedOutcome) state).getData(), null, ((TotalPriceFragment) this.second).paymentMethodListener);
                    binding.paymentMethodsView.setVisibility(0);
                    binding.loadingView.setVisibility(8);
                } else {
                    binding.paymentMethodsView.setVisibility(8);
                    binding.loadingView.setVisibility(0);
                }
                return Unit.INSTANCE;
            }
            case 24:
                // Kind 24 runs the same body as the applyViewState method.
                return applyViewState(obj);
            default:
                // A kind without a body here is rejected the same way as in create and invoke.
                throw new IllegalArgumentException(String.valueOf(this.kind));
        }
    }
}
