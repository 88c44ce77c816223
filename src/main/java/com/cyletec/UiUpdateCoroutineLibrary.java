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
 * The kinds of UiUpdateCoroutine that no file of the tree builds (all but 0, 4, 8, 9, 10, 11, 12, 13, 15, 16, 24), moved out of it as they stand;
 * this file stays out of the build.
 * Moved here as they stand: the kinds 11, 12, 16 (no file of the set or the build builds them);
 * 11 and 12 went back with EasyRideReportFragment.
 */
final class UiUpdateCoroutineLibrary extends SuspendLambda implements Function2<Object, Object, Object> {
    // selects which of the bundled coroutine bodies runs
    public final int kind;
    public final Object first;
    public final Object second;
    public Object value;

    /**
     * Used by kinds whose per-emission argument is filled in later through value.
     */
    public UiUpdateCoroutineLibrary(Object first, Object second, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Used by kinds whose three captured values are all known up front.
     */
    public UiUpdateCoroutineLibrary(Object value, Object first, Object second, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.value = value;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 13: {
                UiUpdateCoroutine coroutine = new UiUpdateCoroutine((EasyRideTicketBinding) this.first, (EasyRideTicketFragment) this.second, continuation, 13);
                coroutine.value = obj;
                return coroutine;
            }
            case 16: {
                UiUpdateCoroutine coroutine = new UiUpdateCoroutine((GuestProfileBinding) this.first, (GuestProfileDialog2) this.second, continuation, 16);
                coroutine.value = obj;
                return coroutine;
            }
            case 1:
                return new UiUpdateCoroutineLibrary((BaseProfileSettingsFragment) this.value, (Context) this.first, (File) this.second, continuation, 1);
            case 2: {
                // For two-value kinds, the emitted argument becomes value in the copy, so each
                // emission works on its own instance.
                UiUpdateCoroutineLibrary coroutine = new UiUpdateCoroutineLibrary((TicketOfferHeaderBinding) this.first, (BaseTicketOfferFragment) this.second, continuation, 2);
                coroutine.value = obj;
                return coroutine;
            }
            case 3:
                return new UiUpdateCoroutineLibrary((List) this.value, (TripState) this.first, (CommuteDetailData) this.second, continuation, 3);
            case 5: {
                UiUpdateCoroutineLibrary coroutine = new UiUpdateCoroutineLibrary((ConnectionDetailViews) this.first, (ConnectionDetailFragment) this.second, continuation, 5);
                coroutine.value = obj;
                return coroutine;
            }
            case 6: {
                UiUpdateCoroutineLibrary coroutine = new UiUpdateCoroutineLibrary((ConnectionDetailListFragment) this.first, (ConnectionDetailAdapter) this.second, continuation, 6);
                coroutine.value = obj;
                return coroutine;
            }
            case 7: {
                UiUpdateCoroutineLibrary coroutine = new UiUpdateCoroutineLibrary((RecyclerView) this.first, (ConnectionOverviewController) this.second, continuation, 7);
                coroutine.value = obj;
                return coroutine;
            }
            case 14: {
                UiUpdateCoroutineLibrary coroutine = new UiUpdateCoroutineLibrary((StopListAdapter) this.first, (StopSearchBinding) this.second, continuation, 14);
                coroutine.value = obj;
                return coroutine;
            }
            case 17: {
                UiUpdateCoroutineLibrary coroutine = new UiUpdateCoroutineLibrary((ConnectionDetailAdapter) this.first, (InternationalConnectionDetailFragment) this.second, continuation, 17);
                coroutine.value = obj;
                return coroutine;
            }
            case 18: {
                UiUpdateCoroutineLibrary coroutine = new UiUpdateCoroutineLibrary((StringKey) this.first, (Long) this.second, continuation, 18);
                coroutine.value = obj;
                return coroutine;
            }
            case 19: {
                UiUpdateCoroutineLibrary coroutine = new UiUpdateCoroutineLibrary((MultiTypeAdapter) this.first, (JourneyInformationFragment) this.second, continuation, 19);
                coroutine.value = obj;
                return coroutine;
            }
            case 20:
                return new UiUpdateCoroutineLibrary((FeatureSettings) this.value, (LocationPriority) this.first, (MutableStateFlow) this.second, continuation, 20);
            case 21: {
                UiUpdateCoroutineLibrary coroutine = new UiUpdateCoroutineLibrary((IntHolder2) this.first, (MutableStateFlow) this.second, continuation, 21);
                coroutine.value = obj;
                return coroutine;
            }
            case 22: {
                UiUpdateCoroutineLibrary coroutine = new UiUpdateCoroutineLibrary((ManagePaymentMethodDialog) this.first, (ManagePaymentMethodBinding) this.second, continuation, 22);
                coroutine.value = obj;
                return coroutine;
            }
            case 23: {
                UiUpdateCoroutineLibrary coroutine = new UiUpdateCoroutineLibrary((OevgDetailDialog) this.first, (OevgDetailDialogBinding) this.second, continuation, 23);
                coroutine.value = obj;
                return coroutine;
            }
            case 25:
                return new UiUpdateCoroutineLibrary((PaymentMethodInitDto) this.value, (Card) this.first, (PaymentMethodRegistrationViewModel) this.second, continuation, 25);
            case 26: {
                UiUpdateCoroutineLibrary coroutine = new UiUpdateCoroutineLibrary((BooleanRef) this.first, (LocationPickerFragment) this.second, continuation, 26);
                coroutine.value = obj;
                return coroutine;
            }
            case 27: {
                UiUpdateCoroutineLibrary coroutine = new UiUpdateCoroutineLibrary((StopListAdapter) this.first, (LocationPickerFragment) this.second, continuation, 27);
                coroutine.value = obj;
                return coroutine;
            }
            case 28:
                return new UiUpdateCoroutineLibrary((String) this.value, (PlaceRecord) this.first, (TicketRepository) this.second, continuation, 28);
            default: {
                UiUpdateCoroutineLibrary coroutine = new UiUpdateCoroutineLibrary((ListDiffContext) this.first, (ReservationSelectionFragment) this.second, continuation, 29);
                coroutine.value = obj;
                return coroutine;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 13:
                ((UiUpdateCoroutine) create((DepartureTableState) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 16:
                ((UiUpdateCoroutine) create((Pair) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 1:
                ((UiUpdateCoroutineLibrary) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 2:
                ((UiUpdateCoroutineLibrary) create((HeaderBottomNotificationDto) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 3:
                ((UiUpdateCoroutineLibrary) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 5:
                ((UiUpdateCoroutineLibrary) create((ItemDetails) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 6:
                ((UiUpdateCoroutineLibrary) create((ConnectionDetailState) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 7:
                ((UiUpdateCoroutineLibrary) create((List) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 14:
                ((UiUpdateCoroutineLibrary) create((List) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 17:
                ((UiUpdateCoroutineLibrary) create((ConnectionData) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 18:
                ((UiUpdateCoroutineLibrary) create((PreferencesStore) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 19:
                ((UiUpdateCoroutineLibrary) create((List) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 20:
                ((UiUpdateCoroutineLibrary) create((FlowEmitter) obj, (Continuation) obj2)).invokeSuspend(unit);
                // The kind-20 body always ends by throwing, so control never reaches this
                // statement.
                throw null;
            case 21:
                ((UiUpdateCoroutineLibrary) create((Location) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 22:
                ((UiUpdateCoroutineLibrary) create((DepartureTableState) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 23:
                ((UiUpdateCoroutineLibrary) create((DepartureTableState) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 25:
                ((UiUpdateCoroutineLibrary) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 26:
                ((UiUpdateCoroutineLibrary) create((InputForConnection) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 27:
                ((UiUpdateCoroutineLibrary) create((List) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 28:
                return ((UiUpdateCoroutineLibrary) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            default:
                ((UiUpdateCoroutineLibrary) create((List) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 13: {
                DepartureTableState state = (DepartureTableState) this.value;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                EasyRideTicketBinding binding = (EasyRideTicketBinding) this.first;
                binding.loadingView.setContentLoading(state instanceof DepartureTableLoading);
                // Only the loading indicator follows every state; the rest of the screen is
                // updated only when the state carries data.
                TicketState ticketState = (TicketState) state.dataOrNull();
                if (ticketState != null) {
                    EasyRideTicketFragment fragment = (EasyRideTicketFragment) this.second;
                    LazyValue myRideViewModel = fragment.myRideViewModel;
                    LazyValue isMyRide = fragment.isMyRide;
                    String tag = EasyRideTicketFragment.TAG;
                    ViewBinding screenBinding = fragment.binding;
                    EasyRideTicketBinding ticketBinding = (EasyRideTicketBinding) screenBinding;
                    EasyRideTicketHeaderView header = ticketBinding.header;
                    TicketHeaderBinding headerBinding = header.binding;
                    TravelTokenDto token = ticketState.travelToken;
                    String secondaryText = ticketState.secondaryText;
                    if ((Boolean) isMyRide.getValue()) {
                        MyRideSubscriptionModel model = ((MyRideViewModel) myRideViewModel.getValue()).getSubscriptionModel();
                        // For the subscription title, a missing model is an error and the call
                        // throws. In the traveler line further down, a missing model only leaves
                        // the suffix empty.
                        if (model == null) {
                            Errors.illegalState("Required value was null.");
                            return null;
                        }
                        String string;
                        if (model == MyRideSubscriptionModel.SMART) {
                            string = fragment.getString(EasyRideStrings.my_ride_journey_detail_subscription_smart);
                        } else {
                            string = fragment.getString(EasyRideStrings.my_ride_journey_detail_subscription_basic);
                        }
                        TextViewUtils.setTextOrGone(headerBinding.titleText, string);
                        TextViewUtils.setTextOrGone((TextView) headerBinding.subtitleText, secondaryText);
                        header.requestRemeasure();
                    } else {
                        String passes = token instanceof TravelTokenDto.PersonTravelToken
                                ? ((PassesViewModel) fragment.passesViewModel.getValue()).settingsStore.getPreferences()
                                .getString("KEY_PASSES_STRING_FOR_CURRENT_TRACKER", null) : null;
                        TextViewUtils.setTextOrGone(headerBinding.titleText, passes);
                        TextViewUtils.setTextOrGone((TextView) headerBinding.subtitleText, secondaryText);
                        header.requestRemeasure();
                    }
                    LocalDateTime checkinTime = ticketState.checkinTime;
                    if (checkinTime != null) {
                        Duration duration = Duration.between(checkinTime, LocalDateTime.now());
                        Chronometer chronometer = (Chronometer) headerBinding.chronometer;
                        // The chronometer shows the time since check-in. Its base is moved back by
                        // the elapsed duration; a check-in 90 s ago sets base = elapsedRealtime −
                        // 90000, which displays 01:30.
                        chronometer.setBase(SystemClock.elapsedRealtime() - duration.toMillis());
                        chronometer.start();
                        ((RoundLinearLayout) headerBinding.timerContainer).setVisibility(0);
                        Object[] colors = new Object[2];
                        int color = header.getContext().getColor(Colors.cloud_or_midnight);
                        int color1 = header.getContext().getColor(Colors.cement_or_iron);
                        ArgbEvaluator evaluator = new ArgbEvaluator();
                        colors[0] = color;
                        colors[1] = color1;
                        ValueAnimator animator = ValueAnimator.ofObject(evaluator, colors);
                        animator.setDuration(1500L);
                        // Repeat mode 2 (REVERSE) with count -1 (INFINITE) makes the timer
                        // background pulse back and forth between the two colours, 1.5 s each way,
                        // with no end.
                        animator.setRepeatMode(2);
                        animator.setRepeatCount(-1);
                        animator.addUpdateListener(new AnimatorUpdateHandler(header, 6));
                        animator.start();
                        chronometer.setOnChronometerTickListener(new HeaderTickListener(header));
                    } else {
                        ((Chronometer) headerBinding.chronometer).stop();
                        ((RoundLinearLayout) headerBinding.timerContainer).setVisibility(8);
                    }
                    header.requestRemeasure();
                    boolean hideCheckinStation = fragment.shouldHideCheckinStation();
                    TextView checkinStation = ticketBinding.checkinStation;
                    if (hideCheckinStation) {
                        checkinStation.setVisibility(8);
                    } else {
                        checkinStation.setText(token.getCheckinStationName());
                    }
                    ticketBinding.validity.setText(token.getValidityDescription());
                    TextView travelerInfo = ticketBinding.travelerInfo;
                    boolean isPerson = token instanceof TravelTokenDto.PersonTravelToken;
                    String info;
                    if (isPerson) {
                        TravelTokenDto.PersonTravelToken personToken = (TravelTokenDto.PersonTravelToken) token;
                        TravelClass classLevel = personToken.getClassLevel();
                        FareType fareType = personToken.getFareType();
                        StringBuilder builder = new StringBuilder();
                        builder.append(fragment.getString(classLevel.getStringRes()));
                        String string;
                        if ((Boolean) isMyRide.getValue()) {
                            MyRideSubscriptionModel model = ((MyRideViewModel) myRideViewModel.getValue()).getSubscriptionModel();
                            int i;
                            if (model == null) {
                                i = -1;
                            } else {
                                i = vm2.$SwitchMap$ch$sbb$mobile$android$vnext$common$dto$myride$MyRideSubscriptionModel[model.ordinal()];
                            }
                            if (i != -1) {
                                if (i != 1) {
                                    if (i != 2) {
                                        Assertions.unreachable();
                                        return null;
                                    }
                                    string = fragment.getString(EasyRideStrings.my_ride_journey_detail_subscription_smart);
                                } else {
                                    string = fragment.getString(EasyRideStrings.my_ride_journey_detail_subscription_basic);
                                }
                            } else {
                                string = "";
                            }
                        } else {
                            switch (fareType) {
                                case FULL:
                                    string = fragment.getString(EasyRideStrings.easy_ride_ticket_info_full_fare);
                                    break;
                                case HALF_FARE:
                                    string = fragment.getString(EasyRideStrings.easy_ride_ticket_info_half_fare);
                                    break;
                                default:
                                    Assertions.unreachable();
                                    return null;
                            }
                        }
                        // The suffix is appended only when it is non-empty. A result might read
                        // "2nd class, Half fare", or just the class when the model is null.
                        if (string.length() > 0) {
                            builder.append(", ");
                            builder.append(string);
                        }
                        info = builder.toString();
                    } else if (token instanceof TravelTokenDto.BikeTravelToken) {
                        info = fragment.getString(EasyRideStrings.accessibility_label_bike);
                    } else {
                        // Only person, bike and dog tokens are handled; any other token type ends
                        // in noMatch.
                        if (!(token instanceof TravelTokenDto.DogTravelToken)) {
                            Assertions.unreachable();
                            return null;
                        }
                        info = fragment.getString(EasyRideStrings.label_dog);
                    }
                    travelerInfo.setText(info);
                    TextViewUtils.setTextOrGone(ticketBinding.fqCode, token.getFqCode());
                    ticketBinding.ticketId.setText(fragment.getString(EasyRideStrings.easy_ride_current_ride_ticket_id) + " " + token.getTravelTokenId());
                    String qrCodeContent = token.getQrCodeContent();
                    ViewBinding screenBinding2 = fragment.binding;
                    EasyRideTicketBinding qrBinding = (EasyRideTicketBinding) screenBinding2;
                    // The QR code is built in a posted task, so it runs after the view has been
                    // laid out.
                    qrBinding.qrCode.post(new ViewTask(fragment, qrBinding, qrCodeContent, 2));
                    ViewBinding screenBinding3 = fragment.binding;
                    EasyRideTicketBinding nameBinding = (EasyRideTicketBinding) screenBinding3;
                    String fullName;
                    if (isPerson) {
                        fullName = ((TravelTokenDto.PersonTravelToken) token).getFullName();
                    } else if (token instanceof TravelTokenDto.BikeTravelToken) {
                        fullName = fragment.getString(EasyRideStrings.accessibility_label_bike);
                    } else {
                        if (!(token instanceof TravelTokenDto.DogTravelToken)) {
                            Assertions.unreachable();
                            return null;
                        }
                        fullName = fragment.getString(EasyRideStrings.label_dog);
                    }
                    nameBinding.fullName.setText(token.getFullName());
                    TextView dateOfBirth = nameBinding.dateOfBirth;
                    DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
                    dateOfBirth.setText(DateTimeUtils.format(token.getDateOfBirth(), DatePattern.PATTERN_DAY_MONTH_YEAR));
                    nameBinding.header.setUserName(fullName);
                    // The empty state is hidden only when ticket data exists; otherwise it keeps
                    // whatever visibility it had.
                    binding.emptyState.setVisibility(8);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                GuestProfileBinding binding = (GuestProfileBinding) this.first;
                Pair pair = (Pair) this.value;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                boolean booleanValue = (Boolean) pair.getFirst();
                boolean booleanValue1 = (Boolean) pair.getSecond();
                // The save button is enabled only when the first flag is true and the second is
                // false. The second flag also drives the loading spinner.
                boolean enabled = booleanValue && !booleanValue1;
                MaterialButton saveButton = binding.saveButton;
                MaterialButton saveButton1 = binding.saveButton;
                TransitionHelper2.setLoading(saveButton, booleanValue1, 0, false, 6);
                saveButton1.setEnabled(enabled);
                // When the button is disabled, including while loading, its description is
                // prefixed with an input-error hint for screen readers.
                saveButton1.setContentDescription(saveButton1.isEnabled() ? saveButton1.getText()
                        : ((GuestProfileDialog2) this.second).getString(ch.sbb.mobile.android.vnext.R.string.accessibility_errors_in_input_fields) + " " + saveButton1.getText());
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((BaseProfileSettingsFragment) this.value).startActivity(FileIntents.create((Context) this.first, (File) this.second));
                return Unit.INSTANCE;
            }
            case 2: {
                Unit result = Unit.INSTANCE;
                Fragment fragment = (BaseTicketOfferFragment) this.second;
                HeaderBottomNotificationDto notification = (HeaderBottomNotificationDto) this.value;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                TicketOfferHeaderBinding binding = (TicketOfferHeaderBinding) this.first;
                // Visibility 0 is VISIBLE and 8 is GONE. The container is hidden whenever there is
                // no notification.
                binding.notificationContainer.setVisibility(notification != null ? 0 : 8);
                if (notification != null) {
                    binding.notificationText.setText(notification.text);
                    // Slides the notification up by 36dp over the system's short animation time.
                    ValueAnimator animator = ValueAnimator.ofInt(0,
                            -fragment.getResources().getDimensionPixelSize(Dimens.dp36))
                            .setDuration(fragment.getResources().getInteger(android.R.integer.config_shortAnimTime));
                    animator.addUpdateListener(new AnimatorUpdateHandler(binding, 1));
                    animator.start();
                    HeaderBottomNotificationDetailsDto details = notification.details;
                    View container = binding.notificationContainer;
                    if (details != null) {
                        container.setOnClickListener(new ClickHandler(6, fragment, details));
                    } else {
                        // With no details, a no-op listener replaces any earlier one, so a
                        // previous notification's details cannot still be opened.
                        container.setOnClickListener(new NoOpClickListener2());
                    }
                }
                return result;
            }
            case 3: {
                Unit result = Unit.INSTANCE;
                TripState tripState = (TripState) this.first;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                List list = (List) this.value;
                ConnectionItem firstItem = (ConnectionItem) CollectionsKt.firstOrNull(list);
                ConnectionItem lastItem = (ConnectionItem) CollectionsKt.lastOrNull(list);
                int addEarlier;
                // No earlier-page row is added when the list already starts with the first
                // connection or a load-more row, or when no earlier page exists.
                if (firstItem instanceof ConnectionItem && ((ConnectionItem) firstItem).isFirst || firstItem instanceof LoadMoreItem || tripState.earlierPage == null) {
                    addEarlier = 0;
                } else {
                    addEarlier = 1;
                }
                int addLater;
                // The same rule applies at the end, using isLast and laterPage.
                if (lastItem instanceof ConnectionItem && ((ConnectionItem) lastItem).isLast || lastItem instanceof LoadMoreItem || tripState.laterPage == null) {
                    addLater = 0;
                } else {
                    addLater = 1;
                }
                if (addEarlier != 0 || addLater != 0) {
                    // Rows are added to a copy, so the emitted list is never modified.
                    ArrayList newList = new ArrayList<>(list);
                    if (addEarlier != 0) {
                        boolean loading = tripState.isLoading;
                        newList.add(0, new LoadMoreItem(0, true, loading));
                    }
                    if (addLater != 0) {
                        boolean loading = tripState.isLoading;
                        newList.add(new LoadMoreItem(1, false, loading));
                    }
                    StateHolder state = tripState.state;
                    CommuteDetailData data = CommuteDetailData.copyWithItems((CommuteDetailData) this.second, newList);
                    CachedOutcome success = new CachedOutcome(data);
                    // A new success state is published only when at least one load-more row was
                    // added. When nothing is added, no state is published.
                    state.update(null, success);
                }
                return result;
            }
            case 5: {
                ItemDetails saveState = (ItemDetails) this.value;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                HangryButtonView favoriteButton = ((ConnectionDetailViews) this.first).favoriteButton;
                ConnectionDetailFragment fragment = (ConnectionDetailFragment) this.second;
                // The star is filled only for SAVED; every other state shows an empty star.
                favoriteButton.setImageResource(saveState == ItemDetails.SAVED ? Drawables.ic_star_filled : Drawables.ic_star_empty);
                ConnectionDetailFragment.onSaveStateChanged(fragment);
                return Unit.INSTANCE;
            }
            case 6: {
                ConnectionDetailState state = (ConnectionDetailState) this.value;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ConnectionDetailListFragment fragment = (ConnectionDetailListFragment) this.first;
                ConnectionDetailAdapter adapter = (ConnectionDetailAdapter) this.second;
                int screenId = ConnectionDetailListFragment.SCREEN_ID;
                ViewBinding screenBinding = fragment.binding;
                ConnectionDetailListBinding binding = (ConnectionDetailListBinding) screenBinding;
                // Any pull-to-refresh spinner is stopped as soon as new state arrives.
                binding.swipeRefresh.setRefreshing(false);
                adapter.submitItems(state.items);
                DidComeFrom didComeFrom = (DidComeFrom) fragment.didComeFrom.getValue();
                DetailViewModel viewModel = fragment.getViewModel();
                ConnectionDetailFragment parent = fragment.getParentDetailFragment();
                List list = CollectionsKt.listOf(fragment.getParentDetailFragment().getConnection());
                ActionButtonHandler handler = new ActionButtonHandler(didComeFrom, state, viewModel, parent, list);
                MaterialButton button = binding.actionButton;
                FragmentCallback callback = new FragmentCallback(fragment, 14);
                PurchaseFlowDto purchaseFlow = state.purchaseFlow;
                boolean isReturnTrip = didComeFrom instanceof DidComeFrom.TimetableInternationalReturnTrip;
                button.setEnabled(true);
                // Button precedence: price information, then a proposed alternative not yet
                // accepted, then purchase unavailable, then purchasable, then no purchase flow,
                // then disabled.
                if ((Boolean) handler.showsPriceInformation.getValue()) {
                    button.setText(parent.getString(ch.sbb.mobile.android.vnext.R.string.my_ride_price_information_button_text));
                    button.setOnClickListener(new HandlerClickListener(handler, 21));
                } else if (didComeFrom instanceof DidComeFrom.SearchOnTripProposal
                        && !((DidComeFrom.SearchOnTripProposal) didComeFrom).alternativeAccepted) {
                    button.setText(parent.getString(ch.sbb.mobile.android.vnext.R.string.accept_alternative_trip_button_title));
                    button.setOnClickListener(new ClickHandler(9, callback, handler));
                } else if (state.purchaseUnavailable) {
                    button.setText(parent.getString(ch.sbb.mobile.android.vnext.R.string.label_ticketpurchasenotavailable));
                    button.setEnabled(false);
                } else if (purchaseFlow != null && purchaseFlow.isPurchasable()) {
                    PriceTag priceTag = state.priceTag;
                    BigDecimal price;
                    if (priceTag != null) {
                        price = priceTag.price;
                    } else {
                        price = null;
                    }
                    // Button text choice: a known price shows the price label in CHF. Otherwise a
                    // return trip shows offers, an international continuation shows continue, and
                    // everything else shows offers.
                    button.setText(price != null ? parent.getString(ch.sbb.mobile.android.vnext.R.string.label_viewticketswithprice, MoneyFormatter.formatWithUnit("CHF", price))
                            : isReturnTrip ? parent.getString(ch.sbb.mobile.android.vnext.R.string.label_show_offers)
                            : purchaseFlow.getContinueToInternational() ? parent.getString(ch.sbb.mobile.android.vnext.R.string.label_continue)
                            : parent.getString(ch.sbb.mobile.android.vnext.R.string.label_show_offers));
                    button.setOnClickListener(new ShowOffersClickListener(isReturnTrip, handler, purchaseFlow, 0));
                } else if (purchaseFlow == null) {
                    button.setText(ch.sbb.mobile.android.vnext.R.string.label_show_offers);
                    button.setOnClickListener(new ShowOffersClickListener(isReturnTrip, handler, button, 1));
                } else {
                    button.setText(parent.getString(ch.sbb.mobile.android.vnext.R.string.label_ticketpurchasenotavailable));
                    button.setEnabled(false);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                ConnectionOverviewController controller = (ConnectionOverviewController) this.second;
                ConnectionListAdapter adapter = controller.adapter;
                List list = (List) this.value;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // For a non-empty list, only real connections are counted. The screen reader
                // announcement and the accessibility focus move happen only when at least one
                // connection exists.
                if (!list.isEmpty()) {
                    RecyclerView recyclerView = (RecyclerView) this.first;
                    int count;
                    if (list.isEmpty()) {
                        count = 0;
                    } else {
                        Iterator iterator = list.iterator();
                        count = 0;
                        while (iterator.hasNext()) {
                            if (((ConnectionItem) iterator.next()).isConnection() && ++count < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    if (count > 0) {
                        String string = recyclerView.getContext()
                                .getString(ch.sbb.mobile.android.vnext.R.string.accessibility_number_of_search_results, String.valueOf(count));
                        Context context = recyclerView.getContext();
                        if (AccessibilityUtils.isScreenReaderEnabled(context)) {
                            AccessibilityManager manager = AccessibilityUtils.getAccessibilityManager(context);
                            recyclerView.post(new AccessibilityAnnouncement(false, manager, recyclerView, context, string));
                        }
                        // Event type 8 is TYPE_VIEW_FOCUSED. Together with the focus action below,
                        // it moves screen reader focus onto the list.
                        recyclerView.sendAccessibilityEvent(8);
                        recyclerView.performAccessibilityAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_ACCESSIBILITY_FOCUS.getId(),
                                null);
                    }
                    // A footer row is always appended after the connections.
                    adapter.setItems(CollectionsKt.plus(list, ListFooterItem.INSTANCE));
                    // A saved scroll position is restored before the layout listener is added and
                    // the layout requested.
                    Number number = controller.scrollState.getPendingPosition();
                    if (number != null) {
                        recyclerView.scrollToPosition(number.intValue());
                    }
                    recyclerView.addOnLayoutChangeListener(new LayoutChangeHandler(1, controller, recyclerView));
                    recyclerView.requestLayout();
                } else {
                    // The old row count is read before the items are replaced. Twelve previous
                    // rows are then reported as removed with (0, 12).
                    int size = adapter.items.size();
                    adapter.setItems(list);
                    adapter.notifyItemRangeRemoved(0, size);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                List list = (List) this.value;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((StopListAdapter) this.first).submit(list);
                StopSearchBinding binding = (StopSearchBinding) this.second;
                binding.stopList.getRecyclerView().invalidateItemDecorations();
                binding.stopList.getRecyclerView().scrollToPosition(0);
                return Unit.INSTANCE;
            }
            case 17: {
                ConnectionData connectionData = (ConnectionData) this.value;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                List segments = connectionData.segments;
                InternationalConnectionDetailFragment fragment = (InternationalConnectionDetailFragment) this.second;
                List builder = CollectionsKt.createListBuilder();
                Iterator iterator = segments.iterator();
                int i = 0;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int i1 = i + 1;
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ConnectionSegment segment = (ConnectionSegment) next;
                    // Segment position is derived from its index. One segment is SINGLE; three
                    // segments give FIRST, MIDDLE, LAST.
                    StopPosition position = segments.size() == 1 ? StopPosition.SINGLE
                            : i == 0 ? StopPosition.FIRST : i == segments.size() - 1 ? StopPosition.LAST : StopPosition.MIDDLE;
                    int index = segment.index;
                    String departureStation = segment.departureStation;
                    LocalDateTime departureTime = segment.departureTime;
                    String departureTrack = segment.departureTrack;
                    String departureInfo = segment.departureInfo;
                    AccessibilityFilter filter = AccessibilityFilter.NO_FILTER;
                    AccessibilityInfo departureAccessibility = new AccessibilityInfo(filter, null);
                    String arrivalStation = segment.arrivalStation;
                    LocalDateTime arrivalTime = segment.arrivalTime;
                    String arrivalTrack = segment.arrivalTrack;
                    String arrivalInfo = segment.arrivalInfo;
                    AccessibilityInfo arrivalAccessibility = new AccessibilityInfo(filter, null);
                    Occupancy occupancy = Occupancy.UNKNOWN;
                    OccupancyInfo occupancyInfo = new OccupancyInfo(occupancy, occupancy);
                    NoMessages noMessages = NoMessages.INSTANCE;
                    NoRemarks noRemarks = NoRemarks.INSTANCE;
                    // Planned and realtime times are both filled with the same segment time, so no
                    // delay can appear.
                    SegmentDetails details = new SegmentDetails(departureStation, departureTime, departureTime, departureTrack, departureInfo,
                            departureAccessibility, arrivalStation, arrivalTime, arrivalTime, arrivalTrack, arrivalInfo, arrivalAccessibility,
                            null, 0L, occupancyInfo, noMessages, null, null, null, null, noRemarks, null, null, false, null);
                    TransportIdentifier transport = segment.transport;
                    builder.add(new SegmentItem(index, index, details, transport, position, null, null));
                    // A walking transfer row goes between consecutive segments, never after the
                    // last one. Its index is the segment's index minus one.
                    if (i != segments.size() - 1) {
                        int transferIndex = segment.index - 1;
                        String string = fragment.getResources().getString(ch.sbb.mobile.android.vnext.R.string.label_transfer);
                        AccessMode mode = AccessMode.WALK;
                        TransferData transferInfo = new TransferData(string, null, null, mode);
                        builder.add(new TransferItem(transferIndex, transferInfo, null, true));
                    }
                    i = i1;
                }
                List items = CollectionsKt.build(builder);
                ((ConnectionDetailAdapter) this.first).submitItems(items);
                PriceModel price = connectionData.price;
                String string;
                String formattedPrice;
                // The price label is used only when a price exists and yields formatted text;
                // otherwise the button reads "continue".
                if (price == null || (formattedPrice = price.getFormattedPrice()) == null
                        || (string = fragment.getString(ch.sbb.mobile.android.vnext.R.string.label_viewticketswithprice, formattedPrice)) == null) {
                    string = fragment.getString(ch.sbb.mobile.android.vnext.R.string.label_continue);
                }
                String tag = InternationalConnectionDetailFragment.TAG;
                ViewBinding screenBinding = fragment.binding;
                ((ConnectionSummaryBinding) screenBinding).continueButton.setText(string);
                return Unit.INSTANCE;
            }
            case 18: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((PreferencesStore) this.value).set((StringKey) this.first, (Long) this.second);
                return Unit.INSTANCE;
            }
            case 19:
                return updatePearlCordDecoration(obj);
            case 20: {
                MutableStateFlow locationStatus = (MutableStateFlow) this.second;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Logger logger = FeatureSettings.LOGGER;
                StateHolder state = ((FeatureSettings) this.value).getStatusState((LocationPriority) this.first);
                // Marks NOT_FOUND unless location is switched off, permission is denied, or an old
                // location is already reported. The timeout is thrown in every case.
                if (state.getValue() != LocationStatus.OFF && state.getValue() != LocationStatus.PERMISSION_DENIED && locationStatus.getValue() != LocationStatus.OLD) {
                    locationStatus.setValue(LocationStatus.NOT_FOUND);
                }
                throw new LocationTimeoutException("Timeout while waiting for good location");
            }
            case 21: {
                Location location = (Location) this.value;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((IntHolder2) this.first).element = location;
                Logger logger = FeatureSettings.LOGGER;
                location.getLongitude();
                location.getLatitude();
                ((MutableStateFlow) this.second).setValue(LocationStatus.FOUND);
                return Unit.INSTANCE;
            }
            case 22: {
                ManagePaymentMethodBinding binding = (ManagePaymentMethodBinding) this.second;
                DepartureTableState state = (DepartureTableState) this.value;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ManagePaymentMethodDialog dialog = (ManagePaymentMethodDialog) this.first;
                FragmentManager parentFragmentManager = dialog.getParentFragmentManager();
                // Matching dialogs are dismissed from the parent first, whatever the new state is.
                FragmentManagers.dismissMatching(parentFragmentManager, new FragmentFilter(24));
                if (state instanceof ErrorResult) {
                    TransitionHelper2.setLoading(binding.saveButton, false, 0, false, 6);
                    String tag = MessageDialog.TAG;
                    // On error the save button leaves its loading state and the message appears in
                    // a separate dialog; this dialog stays open.
                    DialogLauncher.show(dialog, MessageDialogFactory.create(ManagePaymentMethodDialog.ERROR_TITLE, ((ErrorResult) state).exception.toMessage(), 0, 0, 0, null, null, null, false, null, null, 8188),
                            MessageDialog.TAG);
                } else if (Intrinsics.areEqual(state, DepartureTableLoading.INSTANCE)) {
                    TransitionHelper2.setLoading(binding.saveButton, true, 0, false, 6);
                } else {
                    // Any state other than error, loading or success ends in noMatch.
                    if (!(state instanceof CachedOutcome)) {
                        Assertions.unreachable();
                        return null;
                    }
                    String resultKey = ManagePaymentMethodDialog.RESULT_KEY;
                    Bundle bundle = new Bundle();
                    String resultArgument = ManagePaymentMethodDialog.RESULT_PAYMENT_METHOD;
                    Parcelable parcelable = (Parcelable) ((CachedOutcome) state).getData();
                    // On success the payment method is handed to the parent through the fragment
                    // result, then the dialog closes. Allowing state loss lets the dismissal
                    // happen after the state was saved.
                    bundle.putParcelable(resultArgument, parcelable);
                    dialog.getParentFragmentManager().setFragmentResult(resultKey, bundle);
                    dialog.dismissAllowingStateLoss();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                OevgDetailDialogBinding binding = (OevgDetailDialogBinding) this.second;
                DepartureTableState state = (DepartureTableState) this.value;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                OevgDetailDialog dialog = (OevgDetailDialog) this.first;
                FrameLayout layout = dialog.getContainer();
                Unit result;
                // The dialog's container is required; without it the call throws and no view is
                // touched.
                if (layout != null) {
                    // Starting a delayed transition before the visibility changes animates the
                    // switch between content, loading and error.
                    TransitionManager.beginDelayedTransition(layout, null);
                    View content = binding.content;
                    ErrorView errorView = binding.errorView;
                    // Exactly one of content, loading and error is visible for each state.
                    content.setVisibility(state instanceof CachedOutcome ? 0 : 8);
                    binding.loadingView.setVisibility(state instanceof DepartureTableLoading ? 0 : 8);
                    errorView.setVisibility(state instanceof ErrorResult ? 0 : 8);
                    OevgDetail detail = (OevgDetail) state.dataOrNull();
                    if (detail != null) {
                        ViewBinding screenBinding = dialog.binding;
                        OevgDetailDialogBinding currentBinding = (OevgDetailDialogBinding) screenBinding;
                        ViewBinding screenBinding2 = dialog.binding;
                        OevgDetailDialogBinding detailBinding = (OevgDetailDialogBinding) screenBinding2;
                        View linkContainer = detailBinding.linkContainer;
                        View hintContainer = detailBinding.hintContainer;
                        TextView hintText = detailBinding.hintText;
                        View linkButton = detailBinding.linkButton;
                        OevgSpeedometerView speedometer = detailBinding.speedometer;
                        TextView title = detailBinding.title;
                        String titleText = detail.title;
                        PriceBigDecimal totalCredit = detail.totalCredit;
                        BigDecimal usedCredit = detail.usedCredit;
                        title.setText(titleText);
                        TextViewUtils.setTextOrGone(detailBinding.subtitle, detail.subtitle);
                        TextViewUtils.setTextOrGone(detailBinding.description, detail.description);
                        NotificationModel notification = detail.notification;
                        StatusBoxView statusBox = detailBinding.statusBox;
                        if (notification != null) {
                            statusBox.setVisibility(0);
                            StatusBoxView.bind(statusBox, notification);
                        } else {
                            statusBox.setVisibility(8);
                        }
                        String infoText = detail.infoText;
                        // Any info text comes first, on its own line, followed by the fixed hint.
                        hintText.setText((infoText != null ? infoText.concat("\n") : "")
                                + dialog.getString(OevgStrings.halffare_plus_swisspass_more_info_hint));
                        detailBinding.creditAmount.setText(MoneyFormatter.format(detail.creditAmount));
                        detailBinding.usedCredit.setText(MoneyFormatter.format(usedCredit));
                        TextView zeroAmount = detailBinding.zeroAmount;
                        BigDecimal decimal = BigDecimal.ZERO;
                        zeroAmount.setText(MoneyFormatter.formatWithUnit("CHF", decimal));
                        detailBinding.totalAmount.setText(MoneyFormatter.formatWithUnit("CHF", totalCredit));
                        speedometer.setTotalCredit(totalCredit.floatValue());
                        speedometer.setBonusCredit(detail.bonusCredit.floatValue());
                        float floatValue = usedCredit.floatValue();
                        float currentCredit = speedometer.currentCredit;
                        // The needle animates only when the used credit changes. It waits 750 ms,
                        // then overshoots slightly over 666 ms.
                        if (currentCredit != floatValue) {
                            ValueAnimator animator = ValueAnimator.ofFloat(currentCredit, floatValue);
                            animator.setInterpolator(new OvershootInterpolator(0.9f));
                            animator.setDuration(666L);
                            animator.addUpdateListener(new AnimatorUpdateHandler(speedometer, 8));
                            animator.setStartDelay(750L);
                            animator.start();
                        }
                        detailBinding.speedometerContainer.setContentDescription(detail.speedometerDescription);
                        detailBinding.summaryContainer.setContentDescription(detail.summaryDescription);
                        String moreInfoLink = detail.moreInfoLink;
                        // With a link, only the link button shows; without one, only the hint
                        // shows.
                        if (StringChecks.hasText(moreInfoLink)) {
                            hintText.setVisibility(8);
                            hintContainer.setVisibility(8);
                            linkContainer.setVisibility(0);
                            linkButton.setVisibility(0);
                            linkButton.setOnClickListener(new DialogClickListener(dialog, detailBinding, moreInfoLink, 3));
                        } else {
                            hintText.setVisibility(0);
                            hintContainer.setVisibility(0);
                            linkContainer.setVisibility(8);
                            linkButton.setVisibility(8);
                        }
                    }
                    ErrorResult errorState;
                    if (state instanceof ErrorResult) {
                        errorState = (ErrorResult) state;
                    } else {
                        errorState = null;
                    }
                    if (errorState != null) {
                        // The error view offers a retry bound to this dialog.
                        ErrorView.showError(errorView, errorState.exception.toMessage(), new RetryAction(dialog, 3), 2);
                    }
                    result = Unit.INSTANCE;
                } else {
                    Errors.illegalState("Required value was null.");
                    result = null;
                }
                return result;
            }
            case 25:
                return initPaymentMethod(obj);
            case 26:
                return onConnectionInput(obj);
            case 27:
                return updateSearchResults(obj);
            case 28:
                return insertRouteRecord(obj);
            default: {
                List list = (List) this.value;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ListDiffContext adapter = (ListDiffContext) this.first;
                ArrayList items;
                // The diff is computed before the items are replaced.
                androidx.recyclerview.widget.DiffUtil.calculateDiff(new ReservationDiffCallback(adapter, items = (ArrayList) adapter.items, list), false).dispatchUpdatesTo(adapter);
                items.clear();
                items.addAll(list);
                FrameLayout layout = ((ReservationSelectionFragment) this.second).getContainer();
                if (layout != null) {
                    // Running transitions are ended before a new one starts, so the list change
                    // does not animate over an unfinished one.
                    TransitionManager.endTransitions(layout);
                    TransitionManager.beginDelayedTransition(layout, new ListChangeTransition());
                }
                return Unit.INSTANCE;
            }
        }
    }

    private final Object updatePearlCordDecoration(Object obj) {
        List list = (List) this.value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure carried by the resume result. None of these bodies returns
        // COROUTINE_SUSPENDED, so each runs to completion in a single step.
        ResultKt.throwOnFailure(obj);
        MultiTypeAdapter adapter = (MultiTypeAdapter) this.first;
        ArrayList items;
        // The diff has to run against the adapter's old items before they are replaced. Clearing
        // or refilling items first would make both sides equal, and no change would be dispatched.
        androidx.recyclerview.widget.DiffUtil.calculateDiff(new DiffCallback2(items = adapter.items, list, JourneyItemDiffCallback.INSTANCE), false).dispatchUpdatesTo(adapter);
        items.clear();
        items.addAll(list);
        JourneyInformationFragment journeyInformationFragment = (JourneyInformationFragment) this.second;
        String str = JourneyInformationFragment.TAG;
        ArrayList stopItems = new ArrayList<>();
        // Only StopItems take part in focusing and the live-journey scroll; every other journey
        // item is ignored.
        for (Object obj2 : list) {
            if (obj2 instanceof StopItem) {
                stopItems.add(obj2);
            }
        }
        // With no stops, neither the focus step nor the scroll post runs, but the decorations are
        // still rebuilt below.
        if (!stopItems.isEmpty()) {
            Iterator it = stopItems.iterator();
            Object obj2;
            // Linear search for the first stop flagged isStart. If none exists, obj2 ends as null
            // and no stop is focused.
            do {
                if (!it.hasNext()) {
                    obj2 = null;
                    break;
                }
                obj2 = it.next();
            } while (!((StopItem) obj2).isStart);
            StopItem stopItem = (StopItem) obj2;
            if (stopItem != null) {
                journeyInformationFragment.focusStop(list, stopItem, false);
            }
            DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
            LocalDateTime now = DateTimeUtils.now();
            Iterator it2 = stopItems.iterator();
            Object obj3;
            do {
                if (!it2.hasNext()) {
                    obj3 = null;
                    break;
                }
                obj3 = it2.next();
            } while (!((StopItem) obj3).isStart);
            StopItem stopItem2 = (StopItem) obj3;
            if (stopItem2 != null) {
                StopInfo stopInfo = stopItem2.stopInfo;
                if (stopInfo != null) {
                    LocalDateTime departureTime = stopInfo.realtimeInfo.departureTime;
                    if (departureTime != null) {
                        // Walks backwards from the end so that the last stop flagged isEnd is
                        // found.
                        ListIterator listIterator = stopItems.listIterator(stopItems.size());
                        Object obj4;
                        do {
                            if (!listIterator.hasPrevious()) {
                                obj4 = null;
                                break;
                            }
                            obj4 = listIterator.previous();
                        } while (!((StopItem) obj4).isEnd);
                        StopItem stopItem3 = (StopItem) obj4;
                        if (stopItem3 != null) {
                            StopInfo stopInfo2 = stopItem3.stopInfo;
                            if (stopInfo2 != null) {
                                LocalDateTime arrivalTime = stopInfo2.realtimeInfo.arrivalTime;
                                // The scroll task is posted only while now lies strictly between
                                // the start's departure and the end's arrival. Equal instants do
                                // not count. Posting runs the task after the pending layout pass.
                                if (arrivalTime != null && now.isAfter(departureTime) && now.isBefore(arrivalTime)) {
                                    ViewBinding screenBinding = journeyInformationFragment.binding;
                                    ((JourneyInformationContentBinding) screenBinding).recyclerView.post(new TaskRunnable3(journeyInformationFragment, stopItems, list, now, 1));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Both decorations must be set on the fragment before this kind runs. If one is missing,
        // the call throws instead of drawing a stale cord.
        PearlCordDecoration pearlCordDecoration = journeyInformationFragment.pearlCordDecoration;
        if (pearlCordDecoration == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pearlCordDecoration");
            throw null;
        }
        Context context = pearlCordDecoration.context;
        ArrayList entries = pearlCordDecoration.entries;
        // entries, cordViews and pearlViews are rebuilt from scratch on every emission, so stops
        // from an earlier list never linger.
        entries.clear();
        int i = 0;
        // i counts every journey item, not only stops. Each PearlEntry therefore keeps the stop's
        // adapter position; for [Stop, Header, Stop] the entries hold 0 and 2.
        for (Object obj5 : list) {
            int i2 = i + 1;
            // Guards the int index against wrapping negative once more than Integer.MAX_VALUE
            // items have been seen.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            JourneyItem journeyItem = (JourneyItem) obj5;
            if (journeyItem instanceof StopItem) {
                StopItem stopItem4 = (StopItem) journeyItem;
                RealtimeInfo realtimeInfo3 = stopItem4.stopInfo.realtimeInfo;
                LocalDateTime arrival = realtimeInfo3.arrivalTime;
                LocalDateTime departure = realtimeInfo3.departureTime;
                entries.add(new PearlEntry(stopItem4, i, arrival, departure));
            }
            i = i2;
        }
        ArrayList cordViews = pearlCordDecoration.cordViews;
        cordViews.clear();
        ArrayList pearlViews = pearlCordDecoration.pearlViews;
        pearlViews.clear();
        // zipWithNext turns n entries into n-1 pairs; stops A, B, C give (A,B) and (B,C). A list
        // with one stop or none produces no pairs, so no pearls and no cords are built at all.
        for (Pair pair : (List<Pair>) CollectionsKt.zipWithNext(entries)) {
            PearlEntry entry = (PearlEntry) pair.getFirst();
            PearlEntry nextEntry = (PearlEntry) pair.getSecond();
            StopItem stopItem5 = entry.item;
            StopInfo stopInfo3 = stopItem5.stopInfo;
            boolean isEnd = stopItem5.isEnd;
            StopItem stopItem6 = nextEntry.item;
            StopInfo stopInfo4 = stopItem6.stopInfo;
            SectionState sectionState = stopInfo3.sectionState;
            StopStatus stopStatus = stopInfo3.realtimeInfo.status;
            SectionState inSection = SectionState.IN_SECTION;
            boolean z2 = sectionState == inSection;
            SectionState sectionState2 = stopInfo4.sectionState;
            StopStatus stopStatus2 = stopInfo4.realtimeInfo.status;
            boolean z3 = sectionState2 == inSection;
            int i3;
            // Fill colour of the first stop's pearl. Outside the section it takes the outside
            // colour. Inside, it is highlighted when unplanned, or when cancelled or not serviced.
            // A partial cancellation counts only on the matching side: END_PARTIAL for an end
            // stop, BEGIN_PARTIAL for any other stop.
            if (!z2) {
                i3 = PearlCordView.COLOR_OUTSIDE_SECTION;
            } else {
                i3 = stopStatus == StopStatus.UNPLANNED ? PearlCordView.COLOR_HIGHLIGHT
                        : isEnd && (stopStatus == StopStatus.CANCELLED || stopStatus == StopStatus.END_PARTIAL_CANCELLATION
                        || stopStatus == StopStatus.NOT_SERVICED) ? PearlCordView.COLOR_HIGHLIGHT
                        : !isEnd && (stopStatus == StopStatus.CANCELLED || stopStatus == StopStatus.BEGIN_PARTIAL_CANCELLATION
                        || stopStatus == StopStatus.NOT_SERVICED) ? PearlCordView.COLOR_HIGHLIGHT : PearlCordView.COLOR_IN_SECTION;
            }
            PearlView pearlView = new PearlView(context, null, 6);
            boolean isStart = stopItem5.isStart;
            boolean z4 = isStart || isEnd;
            boolean z5 = !z2;
            int i4 = z2 ? PearlCordView.COLOR_HIGHLIGHT : PearlCordView.COLOR_OUTSIDE_SECTION;
            boolean z6 = isStart || isEnd;
            StopStatus notServiced = StopStatus.NOT_SERVICED;
            pearlView.setOptions(new PearlOptions(z4, z5, i3, i4, z6, stopStatus == notServiced, false));
            pearlView.setDrawWithoutTransparency(true);
            pearlViews.add(pearlView);
            // The second stop of a pair gets a pearl only when it draws its own. Otherwise its
            // pearl comes only from the following pair, where it is the first stop.
            if (stopItem6.showsOwnPearl) {
                // For the second stop, only CANCELLED, END_PARTIAL_CANCELLATION and NOT_SERVICED
                // trigger the highlight.
                int i5 = !z3 ? PearlCordView.COLOR_OUTSIDE_SECTION
                        : stopStatus2 != StopStatus.CANCELLED && stopStatus2 != StopStatus.END_PARTIAL_CANCELLATION && stopStatus2 != notServiced
                        ? PearlCordView.COLOR_IN_SECTION : PearlCordView.COLOR_HIGHLIGHT;
                PearlView pearlView2 = new PearlView(context, null, 6);
                boolean nextIsEnd = stopItem6.isEnd;
                boolean z7 = !z3;
                int i6 = z3 ? PearlCordView.COLOR_HIGHLIGHT : PearlCordView.COLOR_OUTSIDE_SECTION;
                pearlView2.setOptions(new PearlOptions(nextIsEnd, z7, i5, i6, nextIsEnd, stopStatus2 == notServiced, false));
                pearlView2.setDrawWithoutTransparency(true);
                pearlViews.add(pearlView2);
            }
            // A cord counts as in section only when both of its stops are in section. A cord
            // touching the section border gets the outside colour.
            boolean bothInSection = stopInfo3.sectionState == inSection && stopInfo4.sectionState == inSection;
            int cancelled;
            if (stopStatus != StopStatus.CANCELLED && stopStatus != StopStatus.BEGIN_PARTIAL_CANCELLATION) {
                cancelled = 0;
            } else {
                cancelled = 1;
            }
            int expectedCancelled = stopStatus != StopStatus.CANCELLED_EXPECTED && stopStatus != StopStatus.BEGIN_PARTIAL_CANCELLATION_EXPECTED ? 0 : 1;
            // Only a real cancellation (CANCELLED or BEGIN_PARTIAL) of the first stop highlights
            // the cord. Expected cancellations leave the colour alone and set only the flag in z9.
            int i7 = bothInSection ? cancelled != 0 ? PearlCordView.COLOR_HIGHLIGHT : PearlCordView.COLOR_IN_SECTION : PearlCordView.COLOR_OUTSIDE_SECTION;
            boolean z9 = cancelled != 0 || expectedCancelled != 0;
            CordView cordView = new CordView(context, null, 14);
            DateTimeUtils dateTimeUtils2 = DateTimeUtils.INSTANCE;
            // A cord's time span runs from the first stop's departure to the next stop's arrival,
            // both in epoch milliseconds.
            long startMillis = DateTimeUtils.toEpochMillis(entry.departure);
            long endMillis = DateTimeUtils.toEpochMillis(nextEntry.arrival);
            cordView.setOptions(new CordOptions(!bothInSection, i7, z9, startMillis, endMillis, false));
            // Cords run vertically and touch their pearls with no gap at either end.
            cordView.setHorizontal(false);
            cordView.setStartSpacing(0.0f);
            cordView.setEndSpacing(0.0f);
            cordViews.add(cordView);
        }
        RoundedBackgroundDecoration backgroundDecoration = journeyInformationFragment.backgroundDecoration;
        if (backgroundDecoration == null) {
            Intrinsics.throwUninitializedPropertyAccessException("backgroundDecoration");
            throw null;
        }
        // The background covers indices 0 to size-2. With 5 items endIndex is 3; with 1 or 0 items
        // the negative result is clamped to 0.
        int size = list.size() - 2;
        ViewBinding screenBinding2 = journeyInformationFragment.binding;
        RecyclerView recyclerView = ((JourneyInformationContentBinding) screenBinding2).recyclerView;
        backgroundDecoration.startIndex = 0;
        backgroundDecoration.endIndex = size < 0 ? 0 : size;
        // Adapter diff updates do not redraw item decorations, so the pearl cord and background
        // are invalidated explicitly after their data changes.
        recyclerView.invalidateItemDecorations();
        return Unit.INSTANCE;
    }

    private final Object initPaymentMethod(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PaymentMethodRegistrationViewModel viewModel = (PaymentMethodRegistrationViewModel) this.second;
        PaymentMethodInitDto paymentMethodInitDto = (PaymentMethodInitDto) this.value;
        // The callback receives both the view model and the init data, so the launch result can be
        // matched to this payment method.
        MultiCallback callback = new MultiCallback(13, viewModel, paymentMethodInitDto);
        BooleanCallback booleanCallback = PaymentLauncher.DEFAULT_CALLBACK;
        PaymentLauncher.launch(callback, paymentMethodInitDto.paymentMethod, false, (Card) this.first);
        return Unit.INSTANCE;
    }

    private final Object onConnectionInput(Object obj) {
        InputForConnection inputForConnection = (InputForConnection) this.value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The input is applied only while the flag is set; otherwise it is dropped.
        if (((BooleanRef) this.first).element) {
            LocationPickerFragment.applyInput((LocationPickerFragment) this.second, inputForConnection);
        }
        return Unit.INSTANCE;
    }

    private final Object updateSearchResults(Object obj) {
        List list = (List) this.value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ((StopListAdapter) this.first).submit(list);
        LocationPickerFragment locationPickerFragment = (LocationPickerFragment) this.second;
        String str = LocationPickerFragment.TAG;
        ViewBinding screenBinding = locationPickerFragment.binding;
        ((FragmentPickDepDestBinding) screenBinding).pickLocationLayout.getRecyclerView().invalidateItemDecorations();
        ViewBinding screenBinding2 = locationPickerFragment.binding;
        RecyclerView recyclerView = ((FragmentPickDepDestBinding) screenBinding2).pickLocationLayout.getRecyclerView();
        int i = 0;
        recyclerView.scrollToPosition(0);
        if (!list.isEmpty()) {
            for (SearchResultItem item : (List<SearchResultItem>) list) {
                // Only place and recent results count toward the announced number; other result
                // rows are skipped.
                if ((item instanceof PlaceResultItem || item instanceof RecentResultItem) && ++i < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        ViewBinding screenBinding3 = locationPickerFragment.binding;
        View recyclerView2 = ((FragmentPickDepDestBinding) screenBinding3).pickLocationLayout.getRecyclerView();
        // The count is announced even when it is zero, but only while a screen reader is on.
        String string = locationPickerFragment.getString(ch.sbb.mobile.android.vnext.R.string.accessibility_number_of_search_results, String.valueOf(i));
        Context context = recyclerView2.getContext();
        if (AccessibilityUtils.isScreenReaderEnabled(context)) {
            AccessibilityManager manager = AccessibilityUtils.getAccessibilityManager(context);
            recyclerView2.post(new AccessibilityAnnouncement(false, manager, recyclerView2, context, string));
        }
        return Unit.INSTANCE;
    }

    private final Object insertRouteRecord(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String str = (String) this.value;
        PlaceRecord routeRecord = (PlaceRecord) this.first;
        String polyline = routeRecord.polyline;
        String str2 = routeRecord.geoRouteId;
        TicketRepository dataSource = (TicketRepository) this.second;
        ContentValues contentValues = new ContentValues();
        contentValues.put("app_id", str);
        contentValues.put("polyline", polyline);
        // A null route id leaves the key out of the values rather than putting a null.
        if (str2 != null) {
            contentValues.put("geo_route_id", str2);
        }
        // The body reports success as true whenever insert returns a non-null result.
        return dataSource.insert(contentValues) != null;
    }
}
