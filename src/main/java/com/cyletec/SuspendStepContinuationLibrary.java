package com.cyletec;

import android.content.Context;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import org.json.JSONObject;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.text.StringsKt;
import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.internal.Ref.BooleanRef;
import android.content.ContentValues;
import android.database.MatrixCursor;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;
import ch.sbb.mobile.android.vnext.common.attachment.Attachment;
import ch.sbb.mobile.android.vnext.common.backend.adapters.BigDecimalAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.BigIntegerAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.InstantAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.LocalDateAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.LocalDateTimeAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.PriceBigDecimalAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.ZonedDateTimeAdapter;
import ch.sbb.mobile.android.vnext.common.dto.HalfFarePlusBalanceDto;
import ch.sbb.mobile.android.vnext.common.dto.NotificationDto;
import ch.sbb.mobile.android.vnext.common.dto.RefundReasonDto;
import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto;
import ch.sbb.mobile.android.vnext.common.dto.TripPriceInfoDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.AccommodationItemDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketGroupInfoDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketReservationItemDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDetailListDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDetailMapDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripHeaderDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripMetaDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripSummaryDto;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;
import ch.sbb.mobile.android.vnext.common.model.Place;
import ch.sbb.mobile.android.vnext.common.model.PlaceType;
import ch.sbb.mobile.android.vnext.common.model.UiError;
import ch.sbb.mobile.android.vnext.common.state.ViewState;
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView;
import ch.sbb.mobile.android.vnext.common.views.SbbPaymentMethodsStackView;
import ch.sbb.mobile.android.vnext.common.views.StatusBoxView;
import ch.sbb.mobile.android.vnext.common.views.TransportIdentifierView;
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.views.CheckoutReservationCoachView;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.PurchaseResultData;
import com.google.android.material.button.MaterialButton;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import androidx.transition.TransitionManager;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.NotImplementedError;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;

/*
 * Step 21 of SuspendStepContinuation (the consent SDK's own preferences/vendors data download over
 * its Helper and cmp.api internals, with the constructor only that SDK calls), moved out of it as
 * it stands; no app file builds it, so this file stays out of the build.
 * Moved here as they stand: the kinds 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 19, 20 (no file of the set or the build builds them); step 19 (the traveler sheet's rows) went back with TravelerSelectionFragment.
 */
final class SuspendStepContinuationLibrary extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int stepIndex;
    public Object pendingValue;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Always step 21. Layout: environment in firstArg, helper in secondArg, SDK in thirdArg, data
     * type in pendingValue.
     */
    SuspendStepContinuationLibrary(OTPublishersHeadlessSDK oTPublishersHeadlessSDK,
                                   com.lansano.otpublishers.headless.Internal.Helper.e helper,
                                   String dataType, String environment, Continuation continuation) {
        super(2, continuation);
        this.stepIndex = 21;
        this.firstArg = environment;
        this.secondArg = helper;
        this.thirdArg = oTPublishersHeadlessSDK;
        this.pendingValue = dataType;
    }

    public final Continuation create(Object pendingValue, Continuation continuation) {
        int stepIndex = this.stepIndex;
        Object thirdArg = this.thirdArg;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        switch (stepIndex) {
            default: {
                String dataType = (String) this.pendingValue;
                String environment = (String) firstArg;
                com.lansano.otpublishers.headless.Internal.Helper.e helper =
                        (com.lansano.otpublishers.headless.Internal.Helper.e) secondArg;
                return new SuspendStepContinuation(
                        (OTPublishersHeadlessSDK) thirdArg, helper, dataType, environment, continuation);
            }
        }
    }

    public final Object invoke(Object p1, Object p2) {
        return ((SuspendStepContinuation) create(p1, (Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        int stepIndex = this.stepIndex;
        Object secondArg = this.secondArg;
        Object thirdArg = this.thirdArg;
        Object firstArg = this.firstArg;
        switch (stepIndex) {
            default: {
                OTPublishersHeadlessSDK oTPublishersHeadlessSDK = (OTPublishersHeadlessSDK) thirdArg;
                Context applicationContext = ((com.lansano.otpublishers.headless.Internal.Helper.e) secondArg).b_2;

                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // dataType "PC", compared ignoring case, selects the preferences endpoint. Any
                // other value selects the vendors endpoint.
                boolean isPreferenceCenter = StringsKt.equals((String) this.pendingValue, "PC", true);
                String environment = (String) firstArg;
                JSONObject result;
                if (isPreferenceCenter) {
                    // dev and qa environments use the .dev host
                    String url = environment.length() != 0
                            && (environment.equalsIgnoreCase("dev") || environment.equalsIgnoreCase("qa"))
                            ? StringsKt.replace("https://mobile-data.onetrust.io/cfw/cmp/v1/preferences", ".io", ".dev", true)
                            : "https://mobile-data.onetrust.io/cfw/cmp/v1/preferences";
                    result = new com.lansano.otpublishers.headless.cmp.api.i(applicationContext).e(url, oTPublishersHeadlessSDK);
                } else {
                    // As above, any environment other than dev or qa, including an empty one,
                    // keeps the .io host.
                    String url = environment.length() != 0
                            && (environment.equalsIgnoreCase("dev") || environment.equalsIgnoreCase("qa"))
                            ? StringsKt.replace("https://mobile-data.onetrust.io/cfw/cmp/v1/vendors", ".io", ".dev", true)
                            : "https://mobile-data.onetrust.io/cfw/cmp/v1/vendors";
                    result = new com.lansano.otpublishers.headless.cmp.api.i(applicationContext).j(url, oTPublishersHeadlessSDK);
                }
                // This JSONObject is what invoke returns for the consent step.
                return result;
            }
        }
    }

    /*
     * Kinds that no file in the tree builds, moved verbatim here: steps 0 (CheckoutSummary), 1 (consent preference centre over ConsentHolder/LoadingHost), 3 (ArrivalList), 4 (IntermediateStops), 5 (ConnectionList / ConnectionsFragment), 6 (RouteListDialog), 7 (DateFilter), 8 (CheckoutPayment), 9 (HalfFarePlus balance store), 10 (PaymentProcess result), 11 (TicketOverview), 12 (Refund list), 13 (RecentSearchStore place), 14 (TicketGroup), 15 (Overview list), 16 (ReceiverList), 20 (TripDto/PolylineData save over SupportSQLiteDatabase): their create / invoke / invokeSuspend branches as they stood, with this read as self. In the app class these steps now throw naming this file; only steps 2, 17, 18 and 19 are built (EasyRideDayHistoryFragment, TouchfahrplanFragment, TravelerDetailFragment2, TravelerSelectionFragment).
     */
    static Object createMoved(final SuspendStepContinuation self, Object pendingValue, Continuation continuation) {

        int stepIndex = self.stepIndex;
        Object thirdArg = self.thirdArg;
        Object secondArg = self.secondArg;
        Object firstArg = self.firstArg;
        switch (stepIndex) {
            case 0: {
                SuspendStepContinuation kt = new SuspendStepContinuation(
                        (CheckoutSummaryBinding) firstArg, (CheckoutSummaryFragment) secondArg, (BooleanRef) thirdArg,
                        continuation, 0);
                // The flow's emitted value becomes pendingValue for invokeSuspend; the other
                // collecting steps below do the same.
                kt.pendingValue = pendingValue;
                return kt;
            }
            case 1: {
                // Passes on the captured consent holder, not the CoroutineScope received. Steps 9,
                // 13 and 21 do the same with their captured value.
                return new SuspendStepContinuation(
                        (ConsentHolder) self.pendingValue, (FragmentActivity) firstArg,
                        (ch.sbb.mobile.android.vnext.LoadingHost) secondArg, (ConsentCallback) thirdArg,
                        continuation, 1);
            }
            case 3: {
                SuspendStepContinuation kt = new SuspendStepContinuation(
                        (ArrivalListBinding) firstArg, (ListItemAdapter) secondArg, (ArrivalInteractor) thirdArg,
                        continuation, 3);
                kt.pendingValue = pendingValue;
                return kt;
            }
            case 4: {
                SuspendStepContinuation kt = new SuspendStepContinuation(
                        (IntermediateStopsFragment) firstArg, (IntermediateStopsBinding) secondArg,
                        (StopsTextWatcher) thirdArg, continuation, 4);
                kt.pendingValue = pendingValue;
                return kt;
            }
            case 5: {
                SuspendStepContinuation kt = new SuspendStepContinuation(
                        (ConnectionListBinding) firstArg, (ConnectionsFragment) secondArg, (ListItemAdapter) thirdArg,
                        continuation, 5);
                kt.pendingValue = pendingValue;
                return kt;
            }
            case 6: {
                SuspendStepContinuation kt = new SuspendStepContinuation(
                        (RouteListDialog) firstArg, (SectionDividerDecoration) secondArg, (SimpleListAdapter) thirdArg,
                        continuation, 6);
                kt.pendingValue = pendingValue;
                return kt;
            }
            case 7: {
                SuspendStepContinuation kt = new SuspendStepContinuation(
                        (DateFilterBinding) firstArg, (BooleanRef) thirdArg, (DateFilterFragment) secondArg,
                        continuation, 7);
                kt.pendingValue = pendingValue;
                return kt;
            }
            case 8: {
                SuspendStepContinuation kt = new SuspendStepContinuation(
                        (CheckoutPaymentBinding) firstArg, (CheckoutPaymentFragment) secondArg, (BooleanRef) thirdArg,
                        continuation, 8);
                kt.pendingValue = pendingValue;
                return kt;
            }
            case 9: {
                return new SuspendStepContinuation(
                        (String) self.pendingValue, (String) firstArg,
                        (HalfFarePlusBalanceDto) secondArg, (HalfFarePlusBalanceStore) thirdArg,
                        continuation, 9);
            }
            case 10: {
                SuspendStepContinuation kt = new SuspendStepContinuation(
                        (PaymentProcessFragment) firstArg, (PurchaseResultView) secondArg,
                        (PurchaseAnalytics) thirdArg, continuation, 10);
                kt.pendingValue = pendingValue;
                return kt;
            }
            case 11: {
                SuspendStepContinuation kt = new SuspendStepContinuation(
                        (TicketOverviewFragment) firstArg, (ListDividerHelper) secondArg, (TicketAdapter) thirdArg,
                        continuation, 11);
                kt.pendingValue = pendingValue;
                return kt;
            }
            case 12: {
                SuspendStepContinuation kt = new SuspendStepContinuation(
                        (SectionDividerDecoration) firstArg, (RefundFragment) secondArg, (SimpleListAdapter) thirdArg,
                        continuation, 12);
                kt.pendingValue = pendingValue;
                return kt;
            }
            case 13: {
                return new SuspendStepContinuation(
                        (Place) self.pendingValue, (Place) firstArg, (Location) secondArg,
                        (RecentSearchStore) thirdArg, continuation, 13);
            }
            case 14: {
                SuspendStepContinuation kt = new SuspendStepContinuation(
                        (TicketGroupBinding) firstArg, (TicketGroupFragment) secondArg, (LayoutInflater) thirdArg,
                        continuation, 14);
                kt.pendingValue = pendingValue;
                return kt;
            }
            case 15: {
                SuspendStepContinuation kt = new SuspendStepContinuation(
                        (SimpleListAdapter) firstArg, (SectionDividerDecoration) secondArg, (OverviewFragment) thirdArg,
                        continuation, 15);
                kt.pendingValue = pendingValue;
                return kt;
            }
            case 16: {
                SuspendStepContinuation kt = new SuspendStepContinuation(
                        (ReceiverListBinding) firstArg, (ReceiverAdapter) secondArg, (ReceiverInteractor) thirdArg,
                        continuation, 16);
                kt.pendingValue = pendingValue;
                return kt;
            }
            case 20: {
                SuspendStepContinuation kt = new SuspendStepContinuation(
                        (TripDto) firstArg, (PolylineData) secondArg, (TripSaveRequest) thirdArg, continuation, 20);
                kt.pendingValue = pendingValue;
                return kt;
            }
            default:
                throw new IllegalStateException();
        }
    }

    static Object invokeMoved(final SuspendStepContinuation self, Object p1, Object p2) {

        int stepIndex = self.stepIndex;
        Unit unit = Unit.INSTANCE;
        switch (stepIndex) {
            case 0: {
                invokeSuspendMoved((SuspendStepContinuation) createMoved(self,
                        (PaymentMethodsState) p1, (Continuation) p2), unit);
                return unit;
            }
            case 1: {
                invokeSuspendMoved((SuspendStepContinuation) createMoved(self,
                        (CoroutineScope) p1, (Continuation) p2), unit);
                return unit;
            }
            case 3: {
                invokeSuspendMoved((SuspendStepContinuation) createMoved(self,
                        (DepartureTableState) p1, (Continuation) p2), unit);
                return unit;
            }
            case 4: {
                invokeSuspendMoved((SuspendStepContinuation) createMoved(self,
                        (Set) p1, (Continuation) p2), unit);
                return unit;
            }
            case 5: {
                invokeSuspendMoved((SuspendStepContinuation) createMoved(self,
                        (List) p1, (Continuation) p2), unit);
                return unit;
            }
            case 6: {
                invokeSuspendMoved((SuspendStepContinuation) createMoved(self,
                        (List) p1, (Continuation) p2), unit);
                return unit;
            }
            case 7: {
                invokeSuspendMoved((SuspendStepContinuation) createMoved(self,
                        (LocalDate) p1, (Continuation) p2), unit);
                return unit;
            }
            case 8: {
                invokeSuspendMoved((SuspendStepContinuation) createMoved(self,
                        (PaymentMethodsState) p1, (Continuation) p2), unit);
                return unit;
            }
            case 9: {
                return (invokeSuspendMoved((SuspendStepContinuation) createMoved(self,
                        (CoroutineScope) p1, (Continuation) p2), unit));
            }
            case 10: {
                invokeSuspendMoved((SuspendStepContinuation) createMoved(self,
                        (PurchaseResultData) p1, (Continuation) p2), unit);
                throw null;
            }
            case 11: {
                invokeSuspendMoved((SuspendStepContinuation) createMoved(self,
                        (DepartureTableState) p1, (Continuation) p2), unit);
                return unit;
            }
            case 12: {
                invokeSuspendMoved((SuspendStepContinuation) createMoved(self,
                        (List) p1, (Continuation) p2), unit);
                return unit;
            }
            case 13: {
                return (invokeSuspendMoved((SuspendStepContinuation) createMoved(self,
                        (CoroutineScope) p1, (Continuation) p2), unit));
            }
            case 14: {
                invokeSuspendMoved((SuspendStepContinuation) createMoved(self,
                        (TicketGroupViewState) p1, (Continuation) p2), unit);
                return unit;
            }
            case 15: {
                invokeSuspendMoved((SuspendStepContinuation) createMoved(self,
                        (List) p1, (Continuation) p2), unit);
                return unit;
            }
            case 16: {
                invokeSuspendMoved((SuspendStepContinuation) createMoved(self,
                        (DepartureTableState) p1, (Continuation) p2), unit);
                return unit;
            }
            case 20: {
                return (invokeSuspendMoved((SuspendStepContinuation) createMoved(self,
                        (SupportSQLiteDatabase) p1, (Continuation) p2), unit));
            }
            default:
                throw new IllegalStateException();
        }
    }

    static Object invokeSuspendMoved(final SuspendStepContinuation self, Object obj) {

        int stepIndex = self.stepIndex;
        String emptyText = "";
        Unit unit = Unit.INSTANCE;
        Object secondArg = self.secondArg;
        Object thirdArg = self.thirdArg;
        Object firstArg = self.firstArg;
        switch (stepIndex) {
            case 0: {
                Fragment actionView = (CheckoutSummaryFragment) secondArg;
                CheckoutSummaryBinding viewBinding = (CheckoutSummaryBinding) firstArg;
                PaymentMethodsState cart = (PaymentMethodsState) self.pendingValue;

                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the incoming result is a failure, before any view is touched; every
                // branch starts self way.
                ResultKt.throwOnFailure(obj);

                boolean isPaymentRequired = cart.paymentRequired;
                int numberOfPaymentMethods = cart.paymentMethodCount;
                PaymentMethodInfo singlePaymentMethodInfo = cart.paymentMethodInfo;
                PaymentMethodType topPaymentMethod = null;
                // A null payment method info leaves topPaymentMethod null.
                if (singlePaymentMethodInfo != null) {
                    topPaymentMethod = singlePaymentMethodInfo.getType();
                }

                SbbPaymentMethodsStackView paymentMethodStack =
                        (SbbPaymentMethodsStackView) viewBinding.paymentFooter.paymentMethodsStack;
                paymentMethodStack.setNumberOfPaymentMethods(numberOfPaymentMethods);
                // The count is always set. When no payment is required, the stack's top method and
                // content description keep their previous values.
                if (isPaymentRequired) {
                    paymentMethodStack.setTopPaymentMethod(topPaymentMethod);

                    String accessibilityText;
                    // A B2C method without a type gives a null content description. Anything that
                    // is not B2C, including a null info, is described with the B2B label.
                    if (singlePaymentMethodInfo instanceof PaymentMethodInfo.B2C) {
                        accessibilityText = (topPaymentMethod != null)
                                ? actionView.getString(ResourceCodes.accessibility_payment_method_stack_selected,
                                actionView.getString(topPaymentMethod.getNameResourceId()))
                                : null;
                    } else {
                        accessibilityText = actionView.getString(
                                ResourceCodes.accessibility_payment_method_stack_selected,
                                actionView.getString(ResourceCodes.b2b_finalized_payment_options)
                        );
                    }
                    paymentMethodStack.setContentDescription(accessibilityText);
                }

                MaterialButton detailsButton = (MaterialButton) viewBinding.paymentFooter.paymentMethodsButton;
                BooleanRef isPayingInBackground = (BooleanRef) thirdArg;
                CheckoutSummaryBinding _viewBinding = (CheckoutSummaryBinding) firstArg;
                // The listener captures isPaymentRequired and the count from self emission, so it
                // is set again on every new state.
                ClickListenerExtensions.setClickListener(detailsButton,
                        new PaymentMethodsClickListener(actionView, isPayingInBackground, _viewBinding, isPaymentRequired, numberOfPaymentMethods, 1));
                return unit;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The listener is registered before the preference UI is shown, so it is in place
                // for events from that UI.
                OTPublishersHeadlessSDK otPublishersHeadlessSDK = ((ConsentHolder) self.pendingValue).sdk;
                otPublishersHeadlessSDK.addEventListener(new ConsentEventListener((ConsentCallback) thirdArg));
                otPublishersHeadlessSDK.showPreferenceCenterUI((FragmentActivity) firstArg);

                ((SbbLoadingView) ((ch.sbb.mobile.android.vnext.LoadingHost) secondArg).binding.loadingView).setVisibility(8);
                return unit;
            }
            case 3: {
                ArrivalListBinding viewBinding = (ArrivalListBinding) firstArg;
                DepartureTableState loadableState = (DepartureTableState) self.pendingValue;

                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);

                if (!(loadableState instanceof DepartureTableLoading)) {
                    viewBinding.swipeRefresh.setRefreshing(false);
                }

                viewBinding.contentView.setVisibility(loadableState instanceof CachedOutcome ? View.VISIBLE : View.GONE);

                List arrivals = (List) loadableState.dataOrNull();
                if (arrivals != null) {
                    ListItemAdapter arrivalAdapter = (ListItemAdapter) secondArg;
                    ArrayList items = (ArrayList) arrivalAdapter.items;
                    // Same order as the departure list: diff against the old items, then replace
                    // them.
                    DiffUtil.calculateDiff(
                            new ListDiffCallback(items, arrivals, ArrivalItemComparator.INSTANCE), false)
                            .dispatchUpdatesTo(arrivalAdapter);
                    items.clear();
                    items.addAll(arrivals);
                }

                viewBinding.loadingView.setVisibility(loadableState instanceof DepartureTableLoading ? View.VISIBLE : View.GONE);

                boolean isError = loadableState instanceof ErrorResult;
                viewBinding.errorView.setVisibility(isError ? View.VISIBLE : View.GONE);

                ErrorResult errorResult = isError ? (ErrorResult) loadableState : null;
                if (errorResult != null) {
                    ArrivalInteractor arrivalsInteractor = (ArrivalInteractor) thirdArg;
                    ErrorView.showError(viewBinding.errorView, errorResult.exception.toUiError(),
                            new ArrivalRetryListener(arrivalsInteractor, 3), 2);
                }
                return unit;
            }
            case 4: {
                StopsTextWatcher textWatcher = (StopsTextWatcher) thirdArg;
                Set intermediateStops = (Set) self.pendingValue;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                IntermediateStopsFragment viewModel = (IntermediateStopsFragment) firstArg;
                String str = IntermediateStopsFragment.TAG;
                viewModel.updateState();

                IntermediateStopsBinding viewBinding = (IntermediateStopsBinding) secondArg;
                SbbTextInputLayout inputLayout = viewBinding.stopsInput;
                SbbTextInputLayout layout = viewBinding.stopsInput;
                String text = inputLayout.getText();

                // The field is rewritten only when its text parses to a different set of stops.
                // Text that already parses to the same set is left as the user typed it. A null
                // text is parsed as empty.
                if (!StopParser.parseStops(text != null ? text : emptyText).equals(intermediateStops)) {
                    // The watcher is detached while the text is set from code, so self setText
                    // does not reach it as user input. It is re-added right after.
                    layout.getEditText().removeTextChangedListener(textWatcher);
                    layout.setText(CollectionsKt.joinToString((Iterable) intermediateStops, ", ", "", "", -1, "...", null));
                    layout.getEditText().addTextChangedListener(textWatcher);
                }
                return unit;
            }
            case 5: {
                List connections = (List) self.pendingValue;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                boolean isEmpty = connections.isEmpty();
                ((ConnectionListBinding) firstArg).listContainer.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                ConnectionsFragment connectionsFragment = (ConnectionsFragment) secondArg;
                connectionsFragment.renderState(
                        (ViewState) connectionsFragment.getViewModel().connectionsState.flow.getValue(), isEmpty);
                ((ListItemAdapter) thirdArg).submit(connections);
                return unit;
            }
            case 6: {
                List routes = (List) self.pendingValue;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                BaseDialogFragment2 dialog = (RouteListDialog) firstArg;
                ViewBinding holder = dialog.binding;
                ((RouteListBinding) holder).header.setVisibility(!routes.isEmpty() ? View.VISIBLE : View.GONE);
                SectionDividerDecoration listAdapter = (SectionDividerDecoration) secondArg;
                // One less than the number of routes: 4 routes pass 3, and an empty list passes
                // -1.
                int routeCount = routes.size() - 1;
                ViewBinding binder = dialog.binding;
                listAdapter.update(((RouteListBinding) binder).routeList, routeCount);
                SimpleListAdapter listItemsAdapter = (SimpleListAdapter) thirdArg;
                // The hint is cleared; only the refund list sets one.
                listItemsAdapter.hint = null;
                listItemsAdapter.items = routes;
                listItemsAdapter.notifyDataSetChanged();
                return unit;
            }
            case 7: {
                DateFilterFragment delegate = (DateFilterFragment) secondArg;
                LocalDate newDate = (LocalDate) self.pendingValue;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                DateFilterBinding viewBinding = (DateFilterBinding) firstArg;
                // A null date clears the field.
                if (newDate == null) {
                    viewBinding.dateInput.setText("");
                } else {
                    SbbTextInputLayout input = viewBinding.dateInput;
                    DateTimeUtils dateFormatter = DateTimeUtils.INSTANCE;
                    String formattedDate = DateTimeUtils.format(newDate, DatePattern.PATTERN_DAY_MONTH_YEAR);
                    input.setText(formattedDate);
                }
                // The text goes to the view model only when the flag is set. It is read back from
                // the input after setText, so the view model receives the formatted string.
                if (((BooleanRef) thirdArg).element) {
                    String tag = DateFilterFragment.TAG;
                    DateTextCallback callback = delegate.getViewModel().onDateTextChanged;
                    ViewBinding binder = delegate.binding;
                    callback.invoke(String.valueOf(((DateFilterBinding) binder).dateInput.getText()));
                }
                return unit;
            }
            case 8: {
                Fragment actionView = (CheckoutPaymentFragment) secondArg;
                CheckoutPaymentBinding viewBinding = (CheckoutPaymentBinding) firstArg;
                PaymentMethodsState cart = (PaymentMethodsState) self.pendingValue;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                boolean isPaymentRequired = cart.paymentRequired;
                int numberOfPaymentMethods = cart.paymentMethodCount;
                PaymentMethodInfo singlePaymentMethodInfo = cart.paymentMethodInfo;
                PaymentMethodType topPaymentMethod = null;
                if (singlePaymentMethodInfo != null) {
                    topPaymentMethod = singlePaymentMethodInfo.getType();
                }
                SbbPaymentMethodsStackView paymentMethodStack =
                        (SbbPaymentMethodsStackView) viewBinding.paymentFooter.paymentMethodsStack;
                paymentMethodStack.setNumberOfPaymentMethods(numberOfPaymentMethods);
                if (isPaymentRequired) {
                    paymentMethodStack.setTopPaymentMethod(topPaymentMethod);
                    String accessibilityText;
                    // Same description rule as the checkout summary: B2C needs a type, anything
                    // else gets the B2B label.
                    if (singlePaymentMethodInfo instanceof PaymentMethodInfo.B2C) {
                        accessibilityText = (topPaymentMethod != null)
                                ? actionView.getString(ResourceCodes.accessibility_payment_method_stack_selected,
                                actionView.getString(topPaymentMethod.getNameResourceId()))
                                : null;
                    } else {
                        accessibilityText = actionView.getString(
                                ResourceCodes.accessibility_payment_method_stack_selected,
                                actionView.getString(ResourceCodes.b2b_finalized_payment_options)
                        );
                    }
                    paymentMethodStack.setContentDescription(accessibilityText);
                }
                MaterialButton detailsButton = (MaterialButton) viewBinding.paymentFooter.paymentMethodsButton;
                BooleanRef isPayingInBackground = (BooleanRef) thirdArg;
                CheckoutPaymentBinding _viewBinding = (CheckoutPaymentBinding) firstArg;
                ClickListenerExtensions.setClickListener(detailsButton,
                        new PaymentMethodsClickListener(isPayingInBackground, actionView, _viewBinding, isPaymentRequired, numberOfPaymentMethods, 2));
                return unit;
            }
            case 9: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);

                String contractId = (String) self.pendingValue;
                String positionId = (String) firstArg;
                HalfFarePlusBalanceDto balanceDto = (HalfFarePlusBalanceDto) secondArg;

                // getClass() serves as a null check here. A null contract ID, balance DTO, balance
                // or message list throws NullPointerException before anything is written.
                contractId.getClass();
                balanceDto.getClass();
                String status = balanceDto.balance;
                List tariffMessages = balanceDto.statusMessages;

                status.getClass();
                tariffMessages.getClass();

                ContentDao offlineDatabase = (HalfFarePlusBalanceStore) thirdArg;
                Moshi.Builder bundleUtils = new Moshi.Builder();
                bundleUtils.add(JsonAdapterFactories.standardFactory);
                bundleUtils.add(JsonAdapterFactories.enums);
                bundleUtils.add(JsonAdapterFactories.polymorphic);
                bundleUtils.add(BigDecimalAdapter.INSTANCE);
                bundleUtils.add(BigIntegerAdapter.INSTANCE);
                bundleUtils.add(InstantAdapter.INSTANCE);
                bundleUtils.add(LocalDateAdapter.INSTANCE);
                bundleUtils.add(LocalDateTimeAdapter.INSTANCE);
                bundleUtils.add(ZonedDateTimeAdapter.INSTANCE);

                Moshi mapper = bundleUtils.add(PriceBigDecimalAdapter.INSTANCE).build();
                ContentValues values = new ContentValues();
                values.put("contract_id", contractId);
                // A missing position ID is stored as an empty string, so self path never writes
                // SQL NULL into that column.
                String safePositionId = positionId != null
                        ? positionId
                        : emptyText;
                values.put("position_id", safePositionId);
                values.put("balance", status);

                kotlin.reflect.KVariance collectionType = kotlin.reflect.KVariance.INVARIANT;
                // All status messages go into a single column as one JSON array of
                // StatusMessageDto.
                String statusMessagesJson = mapper.adapter(
                        Types.newParameterizedType(List.class, StatusMessageDto.class))
                        .toJson(tariffMessages);
                values.put("status_messages", statusMessagesJson);

                // True only when the store's insert gives a non-null result. This Boolean is what
                // invoke returns for self step.
                return offlineDatabase.insert(values) != null;
            }
            case 10: {
                PurchaseResultData purchaseResultData = (PurchaseResultData) self.pendingValue;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                PurchaseResultView resultView = (PurchaseResultView) secondArg;
                PaymentProcessFragment fragment = (PaymentProcessFragment) firstArg;
                PurchaseResultHandler.handle(resultView, fragment, (PurchaseAnalytics) thirdArg);
                FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                parentFragmentManager.getClass();
                FragmentManagerHelper.clearBackStack(parentFragmentManager, null);
                throw new NotImplementedError("An operation is not implemented: Not yet implemented");
            }
            case 11: {
                DepartureTableState lceps = (DepartureTableState) self.pendingValue;

                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);

                TicketOverviewFragment ticketDetail = (TicketOverviewFragment) firstArg;
                // While the fragment is closing, an emission changes nothing on screen.
                if (!ticketDetail.isClosing) {
                    FrameLayout contentContainer = ticketDetail.getContentContainer();
                    if (contentContainer != null) {
                        TransitionManager.endTransitions(contentContainer);
                        TransitionManager.beginDelayedTransition(contentContainer, null);
                    }

                    ViewBinding viewBinding = ticketDetail.binding;
                    viewBinding.getClass();

                    TicketListBinding ticketListBinding = (TicketListBinding) viewBinding;
                    RecyclerView availableTicketsView = ticketListBinding.ticketList;
                    ErrorView errorView = ticketListBinding.errorView;

                    ListDividerHelper listAdapter = (ListDividerHelper) secondArg;
                    TicketAdapter ticketAdapter = (TicketAdapter) thirdArg;
                    ticketListBinding.loadingView.setVisibility(lceps instanceof DepartureTableLoading ? 0 : 8);
                    boolean isContent = lceps instanceof CachedOutcome;
                    // contentView shows only for a non-empty outcome and emptyView only for an
                    // empty one; loading and error hide both. 0 is View.VISIBLE and 8 is
                    // View.GONE.
                    ticketListBinding.contentView.setVisibility(isContent && !((Collection) ((CachedOutcome) lceps).getData()).isEmpty() ? 0 : 8);
                    ticketListBinding.emptyView.setVisibility(isContent && ((List) ((CachedOutcome) lceps).getData()).isEmpty() ? 0 : 8);
                    boolean isError = lceps instanceof ErrorResult;
                    errorView.setVisibility(isError ? 0 : 8);

                    if (isContent) {

                        List firstClassIndices = new ArrayList();
                        List secondClassIndices = new ArrayList();
                        CachedOutcome outcome = (CachedOutcome) lceps;
                        int idx = 0;
                        for (Object obj2 : (Iterable) outcome.getData()) {
                            int i = idx + 1;
                            // idx goes negative only if it has wrapped past Integer.MAX_VALUE, so
                            // self guards lists longer than an int index can count.
                            if (idx < 0) {
                                IndexChecks.throwIndexOverflow();
                                throw null;
                            }

                            TicketListItem listItem = (TicketListItem) obj2;
                            if (listItem instanceof TicketItem) {
                                TicketItem availableTicket = (TicketItem) listItem;
                                if (availableTicket.isFirstClass()) firstClassIndices.add(idx);
                                if (availableTicket.isSecondClass()) secondClassIndices.add(idx);
                            }
                            idx = i;
                        }

                        // Section starts are all first-class indices followed by all second-class
                        // indices, not merged in order. Example: items [first, second, first] give
                        // [0, 2, 1]. An item that is both classes appears in both parts.
                        listAdapter.sectionStarts = CollectionsKt.plus(firstClassIndices, secondClassIndices);
                        availableTicketsView.invalidateItemDecorations();
                        List ticketItems = (List) outcome.getData();
                        ticketItems.getClass();

                        ArrayList itemsList = ticketAdapter.items;
                        DiffUtil.calculateDiff(new TicketDiffCallback(itemsList, ticketItems, 5), true).dispatchUpdatesTo(ticketAdapter);
                        itemsList.clear();
                        itemsList.addAll(ticketItems);
                        // Posted so the scroll task runs on a later pass of the UI thread, after
                        // the adapter updates above.
                        availableTicketsView.post(new TicketListScrollTask(ticketListBinding, 1));
                    }
                    else if (isError) {
                        ErrorView.showError(errorView, ((ErrorResult) lceps).exception.toUiError(),
                                new TicketRetryListener(ticketDetail, 3), 2);
                    }
                }
                return unit;
            }
            case 12: {
                RefundFragment ticketArgs = (RefundFragment) secondArg;
                List requiredDocuments = (List) self.pendingValue;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                if (requiredDocuments != null && !requiredDocuments.isEmpty()) {
                    Iterator iterator = requiredDocuments.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        Attachment attachment = (Attachment) iterator.next();
                        if (attachment.getPaperTicket()) {
                            // If any required document is a paper ticket, the step returns at
                            // once. The attachment list and its hint keep whatever they showed
                            // before.
                            return unit;
                        }
                    }
                }
                SectionDividerDecoration listAdapter = (SectionDividerDecoration) firstArg;
                // The divider helper gets the document count, e.g. three attachments pass 3.
                int ticketCount = requiredDocuments.size();
                String tag = RefundFragment.TAG;
                ViewBinding binder = ticketArgs.binding;
                listAdapter.update(((RefundBinding) binder).attachmentList, ticketCount);
                SimpleListAdapter listItemsAdapter = (SimpleListAdapter) thirdArg;
                RefundReasonDto reason = (RefundReasonDto) ticketArgs.getViewModel().refundReason.flow.getValue();
                // A null refund reason gives a null hint.
                listItemsAdapter.hint = reason != null ? reason.attachmentHint : null;
                listItemsAdapter.items = requiredDocuments;
                listItemsAdapter.notifyDataSetChanged();
                return unit;
            }
            case 13: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Place firstStop = (Place) self.pendingValue;
                PlaceType firstStopType = firstStop.type;
                PlaceType unknownType = PlaceType.UNKNOWN;
                // A recent search is written only when both places have a type other than UNKNOWN
                // and a non-null external ID. Otherwise FALSE is returned and nothing is stored.
                if (firstStopType != unknownType) {
                    Place secondStop = (Place) firstArg;
                    if (secondStop.type != unknownType) {
                        if (firstStop.externalId != null && secondStop.externalId != null) {
                            Location location = (Location) secondArg;
                            firstStop.getClass();
                            secondStop.getClass();
                            location.getClass();
                            String firstStopId = firstStop.externalId;
                            String secondStopId = secondStop.externalId;
                            String firstStopName = firstStop.name;
                            String secondStopName = secondStop.name;
                            String firstStopTypeName = firstStop.type.toShortString();
                            String secondStopTypeName = secondStop.type.toShortString();
                            Double longitude = location.getLongitude();
                            Double latitude = location.getLatitude();
                            // Wall-clock time in epoch milliseconds, so it follows any change to
                            // the device clock.
                            long currentTimeMillis = System.currentTimeMillis();

                            ContentDao recentSearchStore = (RecentSearchStore) thirdArg;
                            ContentValues values = new ContentValues();
                            values.put("departureExternalId", firstStopId);
                            values.put("targetExternalId", secondStopId);
                            values.put("departure", firstStopName);
                            values.put("target", secondStopName);
                            values.put("departureType", firstStopTypeName);
                            values.put("targetType", secondStopTypeName);
                            values.put("longitude", longitude);
                            values.put("latitude", latitude);
                            values.put("timestamp", Long.valueOf(currentTimeMillis));
                            MatrixCursor emptyCursor = RecentSearchStore.EMPTY_CURSOR;
                            return recentSearchStore.insert(values) != null;
                        }
                        return Boolean.FALSE;
                    }
                }
                return Boolean.FALSE;
            }
            case 14: {
                Fragment fragment = (TicketGroupFragment) secondArg;
                TicketGroupBinding viewBinding = (TicketGroupBinding) firstArg;
                TicketGroupViewState viewState = (TicketGroupViewState) self.pendingValue;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                TicketGroupInfoDto ticketGroup = viewState.ticketGroup;
                // Nothing below runs while the ticket group is null.
                if (ticketGroup != null) {
                    ValueHolder priceDate = ticketGroup.travelDate;
                    List notifications = ticketGroup.notifications;
                    // More than one ticket switches to the multi-ticket icon: count 2 gives
                    // ic_qrcode_multiple, count 1 gives ic_qrcode.
                    boolean isMultiTicket = viewState.tickets.getCount() > 1;
                    TextView targetTextView = viewBinding.dateText;
                    ValidityInfoBinding cartListItem = viewBinding.validityInfo;
                    ViewGroup ticketContainer = viewBinding.reservationContainer;
                    LinearLayout statusLayout = viewBinding.notificationContainer;
                    String dateText;
                    // The "today" label compares against LocalDate.now() in the device's default
                    // time zone.
                    if (Intrinsics.areEqual((LocalDate) priceDate.getValue(), LocalDate.now())) {
                        dateText = fragment.getString(ResourceCodes.label_tripdate_today);
                    }
                    else {
                        int labelTripdate = ResourceCodes.label_tripdate;
                        DateTimeUtils dateFormatter = DateTimeUtils.INSTANCE;
                        LocalDate _priceDate = (LocalDate) priceDate.getValue();
                        DatePattern datePattern = DatePattern.PATTERN_WEEKDAY_SHORT_DAY_MONTH_YEAR;
                        Context requireContext = fragment.requireContext();
                        requireContext.getClass();
                        String formattedDate = DateTimeUtils.formatWithContext(_priceDate, datePattern,
                                requireContext);

                        dateText = fragment.getString(labelTripdate, new Object[] { formattedDate });
                    }
                    targetTextView.setText(dateText);
                    int ticketIcon;
                    if (isMultiTicket) {
                        ticketIcon = ResourceIds.ic_qrcode_multiple;
                    }
                    else {
                        ticketIcon = ResourceIds.ic_qrcode;
                    }
                    viewBinding.qrCodeIcon.setImageResource(ticketIcon);
                    viewBinding.quantityText.setText(String.valueOf(ticketGroup.quantity.value));
                    // The container is emptied before new boxes are inflated, so repeated
                    // emissions do not append duplicates. It is hidden when there are no
                    // notifications.
                    statusLayout.removeAllViews();
                    statusLayout.setVisibility(
                            !notifications.isEmpty()
                                    ? View.VISIBLE
                                    : View.GONE
                    );

                    for (NotificationDto notification : (List<NotificationDto>) notifications) {
                        StatusBoxViewHolder statusBoxViewHolder = StatusBoxViewHolder.inflate(fragment.getLayoutInflater(), statusLayout, true);
                        StatusBoxView.showStatus(statusBoxViewHolder.statusBox, notification.getStatus());
                    }

                    // Emptied for the same reason before the reservations are rebuilt.
                    ticketContainer.removeAllViews();
                    Iterable reservations = ticketGroup.reservations;
                    LayoutInflater layoutInflater = (LayoutInflater) thirdArg;
                    for (TicketReservationItemDto checkoutItem : (Iterable<TicketReservationItemDto>) reservations) {
                        // With attachToRoot false, inflate returns the item root itself, which is
                        // what the child lookups below search.
                        View view = layoutInflater.inflate(LayoutRes.item_ticket_reservation, ticketContainer, false);
                        ticketContainer.addView(view);
                        int connectionTitleLineId = IdRes.connectionTitleLine;
                        ConnectionTitleLineView ticketTitle = (ConnectionTitleLineView) ViewBindings.findChildViewById(view, connectionTitleLineId);
                        if (ticketTitle != null) {
                            connectionTitleLineId = IdRes.reservationCoachContainer;
                            ViewGroup coachList = (LinearLayout) ViewBindings.findChildViewById(view, connectionTitleLineId);
                            if (coachList != null) {
                                connectionTitleLineId = IdRes.transportIdentifier;
                                TransportIdentifierView labelView = (TransportIdentifierView) ViewBindings.findChildViewById(view,
                                        connectionTitleLineId);
                                if (labelView != null) {
                                    LinearLayout rootLayout = (LinearLayout) view;
                                    labelView.bind(checkoutItem.transport.toTransportModel(null, null), true);
                                    ticketTitle.setText(checkoutItem.title.toString());
                                    for (AccommodationItemDto accommodationItem : (List<AccommodationItemDto>) checkoutItem.accommodations) {
                                        View reservationView = layoutInflater.inflate(LayoutRes.item_checkout_reservation_coach_view, coachList, false);
                                        coachList.addView(reservationView);
                                        if (reservationView != null) {
                                            CheckoutReservationCoachView reservationCoach = (CheckoutReservationCoachView) reservationView;
                                            reservationCoach.bind(AccommodationMapper.toAccommodation(accommodationItem), null);
                                            continue;
                                        }
                                        NullChecks.throwNullPointer("rootView");
                                        return null;
                                    }
                                    continue;
                                }
                            }
                        }
                        // connectionTitleLineId is reassigned before each lookup, so when a
                        // required child is missing, self message names the first ID that failed.
                        // The item layout must contain connectionTitleLine,
                        // reservationCoachContainer and transportIdentifier, or the step throws.
                        NullChecks.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(connectionTitleLineId)));
                        return null;
                    }

                    Number validityStringId = viewState.validity.getGroup();
                    String validityText = emptyText;
                    if (validityStringId != null) {
                        String validity = fragment.getString(validityStringId.intValue());
                        if (validity != null) validityText = validity;
                    }

                    // The validity box is hidden when there is no string ID or the string is
                    // empty.
                    cartListItem.container.setVisibility(
                            validityText.length() > 0 ? View.VISIBLE : View.GONE
                    );

                    cartListItem.text.setText(validityText);
                    // Runs only after all ticket content above has been bound.
                    fragment.startPostponedEnterTransition();
                }

                return unit;
            }
            case 15: {
                List items = (List) self.pendingValue;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((SimpleListAdapter) firstArg).setItems(items);
                SectionDividerDecoration listAdapter = (SectionDividerDecoration) secondArg;
                // Two less than the item count: 5 items pass 3, and fewer than two items give a
                // negative value.
                int cachedOutcomeSize = items.size() - 2;
                BaseBindingFragment fragment = (OverviewFragment) thirdArg;
                String tag = OverviewFragment.TAG;
                ViewBinding binder = fragment.binding;
                listAdapter.update(((OverviewListBinding) binder).list, cachedOutcomeSize);
                return unit;
            }
            case 16: {
                ReceiverListBinding viewBinding = (ReceiverListBinding) firstArg;
                DepartureTableState loadableState = (DepartureTableState) self.pendingValue;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                List list = (List) loadableState.dataOrNull();

                if (loadableState instanceof DepartureTableLoading) {
                    viewBinding.loadingView.setVisibility(View.VISIBLE);
                    viewBinding.errorView.setVisibility(View.GONE);
                }
                else if (loadableState instanceof CachedOutcome) {
                    viewBinding.loadingView.setVisibility(8);
                    viewBinding.errorView.setVisibility(8);
                }
                else {
                    if (!(loadableState instanceof ErrorResult)) {
                        // Any LoadState other than loading, cached outcome or error ends in
                        // Fail.noWhenBranchMatched and is not rendered. A new subtype needs its
                        // own branch above.
                        ErrorReporter2.noWhenBranchMatched();
                        return null;
                    }
                    View loadingView = viewBinding.loadingView;
                    ErrorView errorView = viewBinding.errorView;
                    loadingView.setVisibility(View.GONE);
                    UiError uiError = ((ErrorResult) loadableState).exception.toUiError();
                    ReceiverInteractor interactor = (ReceiverInteractor) thirdArg;
                    ErrorView.showError(errorView, uiError, new ReceiverRetryListener(interactor, 2), 2);
                    errorView.setVisibility(View.VISIBLE);
                }

                ReceiverAdapter adapter = (ReceiverAdapter) secondArg;
                if (list == null) {
                    // A state without data clears the list to empty here. The departure and
                    // arrival steps instead keep the previous rows when there is no data.
                    list = CollectionsKt.emptyList();
                }
                ArrayList receiverAddresses = adapter.items;
                DiffUtil.calculateDiff(
                        new ListDiffCallback(receiverAddresses, list, ReceiverItemComparator.INSTANCE), false)
                        .dispatchUpdatesTo(adapter);
                receiverAddresses.clear();
                receiverAddresses.addAll(list);

                return unit;
            }
            case 20: {
                TripSaveRequest tripDao = (TripSaveRequest) thirdArg;
                // Here pendingValue is the database handed to invoke, not a captured argument.
                SupportSQLiteDatabase db = (SupportSQLiteDatabase) self.pendingValue;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                TripDto trip = (TripDto) firstArg;
                if (trip != null) {
                    tripDao.getClass();
                    String appId = tripDao.appId;
                    TripMetaDto meta = trip.meta;
                    String originId = meta.originId;
                    long checksum = meta.checksum;
                    Instant pollTimestamp = trip.pollTimestamp;
                    String originDisplay = meta.originDisplay;
                    String requestData = trip.requestData;
                    TripSummaryDto tripSummary = trip.summary;
                    TripHeaderDto header = trip.header;
                    TripDetailListDto details = trip.detailList;
                    TripDetailMapDto detailsMap = trip.detailMap;
                    boolean isPinned = tripDao.pinned;
                    TripPriceInfoDto priceInfo = trip.priceInfo;
                    // Conflict algorithm 5 is CONFLICT_REPLACE, so a row that clashes on a unique
                    // key replaces the old one. The trip's row ID is discarded; only the polyline
                    // result is returned.
                    long tripRowId = db.insert("Trips", 5,
                            new TripEntity(appId, originId, checksum, originDisplay, pollTimestamp, requestData,
                                    tripSummary, header, details, detailsMap, isPinned, priceInfo).toContentValues(false));
                    new Long(tripRowId);
                }
                // The polyline is written whether or not a trip was given, and the two rows share
                // only appId. The result is the polyline row ID, -1 if SQLite failed to insert, or
                // null when there is no polyline.
                PolylineData polyline = (PolylineData) secondArg;
                Long polylineRowId;
                if (polyline != null) {
                    String appId = tripDao.appId;
                    appId.getClass();
                    String polylineText = polyline.polyline;
                    String geoRouteId = polyline.geoRouteId;
                    polylineText.getClass();
                    ContentValues values = new ContentValues();
                    values.put("app_id", appId);
                    values.put("polyline", polylineText);
                    // geo_route_id is left out when null, so the column keeps its default rather
                    // than being set.
                    if (geoRouteId != null) {
                        values.put("geo_route_id", geoRouteId);
                    }
                    long insert = db.insert("Polyline", 5, values);
                    polylineRowId = new Long(insert);
                } else {
                    polylineRowId = null;
                }
                return polylineRowId;
            }
            default:
                throw new IllegalStateException();
        }
    }

}
