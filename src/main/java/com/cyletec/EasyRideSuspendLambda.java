/*
 * Handles values delivered to an EasyRide fragment, one suspend lambda class serving six handlers
 * chosen by `kind`. `create` makes a fresh instance with the same fragment and kind and stores the
 * incoming value. `invoke` creates such an instance and runs `invokeSuspend` on it at once.
 * `invokeSuspend` reads the value and updates the fragment's view binding or navigation: the
 * travel-class tabs, journey-end screen, check-in widgets, ads visibility, toolbar title and
 * check-in timer. None of the branches suspends, so each runs to completion within one call.
 */
package com.cyletec;

import androidx.viewbinding.ViewBinding;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar;
import ch.sbb.mobile.android.vnext.common.views.SegmentedTabLayout;
import ch.sbb.mobile.android.vnext.main.easyride.EasyRideFragment;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Objects;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class EasyRideSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The value passed to `create`, read by `invokeSuspend`; its type depends on `kind`.
     */
    public Object value;
    /**
     * Handler selector, 0 to 5; `create` passes it on unchanged, and any value above 4 behaves
     * like 5.
     */
    public final int kind;
    public final EasyRideFragment fragment;

    /**
     * Arity 2 tells the coroutine runtime that this lambda takes a value and a continuation.
     */
    public EasyRideSuspendLambda(EasyRideFragment easyRideFragment, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.fragment = easyRideFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call builds a new instance rather than reusing this one, so the stored `value`
        // belongs to a single invocation.
        int i = this.kind;
        EasyRideFragment easyRideFragment = this.fragment;
        switch (i) {
            case 0:
                EasyRideSuspendLambda easyRideSuspendLambda = new EasyRideSuspendLambda(easyRideFragment, continuation, 0);
                easyRideSuspendLambda.value = obj;
                return easyRideSuspendLambda;
            case 1:
                EasyRideSuspendLambda easyRideSuspendLambda2 = new EasyRideSuspendLambda(easyRideFragment, continuation, 1);
                easyRideSuspendLambda2.value = obj;
                return easyRideSuspendLambda2;
            case 2:
                EasyRideSuspendLambda easyRideSuspendLambda3 = new EasyRideSuspendLambda(easyRideFragment, continuation, 2);
                easyRideSuspendLambda3.value = obj;
                return easyRideSuspendLambda3;
            case 3:
                EasyRideSuspendLambda easyRideSuspendLambda4 = new EasyRideSuspendLambda(easyRideFragment, continuation, 3);
                easyRideSuspendLambda4.value = obj;
                return easyRideSuspendLambda4;
            case 4:
                EasyRideSuspendLambda easyRideSuspendLambda5 = new EasyRideSuspendLambda(easyRideFragment, continuation, 4);
                easyRideSuspendLambda5.value = obj;
                return easyRideSuspendLambda5;
            default:
                EasyRideSuspendLambda easyRideSuspendLambda6 = new EasyRideSuspendLambda(easyRideFragment, continuation, 5);
                easyRideSuspendLambda6.value = obj;
                return easyRideSuspendLambda6;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts check the value's type per kind before it is stored. The result of
        // `invokeSuspend` is discarded and `Unit` is returned, which works because no branch
        // suspends.
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ((EasyRideSuspendLambda) create((TimeoutState) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 1:
                ((EasyRideSuspendLambda) create((String) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 2:
                ((EasyRideSuspendLambda) create((CheckInState) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 3:
                ((EasyRideSuspendLambda) create((by6) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 4:
                ((EasyRideSuspendLambda) create((EasyRideCheckInInfo) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            default:
                ((EasyRideSuspendLambda) create((EasyRideCheckInInfo) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // `throwOnFailure` in every branch rethrows if the coroutine was resumed with a failure
        // result, before any view is touched.
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        EasyRideFragment easyRideFragment = this.fragment;
        Object obj2 = this.value;
        switch (i) {
            case 0:
                TimeoutState timeoutState = (TimeoutState) obj2;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Tab index 1 is selected for first class and 0 otherwise. The guideline moves to
                // 75% for first class and 25% otherwise, and the rounded frame is `VISIBLE` (0)
                // only for a one-time class and `GONE` (8) otherwise.
                TravelClass travelClass = timeoutState.travelClass;
                boolean z = timeoutState.oneTime;
                String str = EasyRideFragment.requestKeyClassSwitch;
                ViewBinding viewBinding = easyRideFragment.binding;
                // `getClass()` fails with a `NullPointerException` when the binding is null, so
                // the views are reached only while a binding exists.
                viewBinding.getClass();
                EasyRideViewBinding easyRideViewBinding = (EasyRideViewBinding) viewBinding;
                View view = easyRideViewBinding.divider;
                View view2 = easyRideViewBinding.separator;
                SegmentedTabLayout segmentedTabLayout = easyRideViewBinding.tabLayout;
                TravelClass travelClass2 = TravelClass.FIRST;
                TabLayoutExtensions.selectTab(segmentedTabLayout, travelClass == travelClass2 ? 1 : 0);
                easyRideViewBinding.roundedFrame.setVisibility(z ? 0 : 8);
                easyRideViewBinding.guideline.setGuidelinePercent(travelClass == travelClass2 ? 0.75f : 0.25f);
                TravelClass travelClass3 = TravelClass.SECOND;
                view2.setSelected(travelClass == travelClass3);
                view.setSelected(travelClass == travelClass2);
                // Builds each class view's accessibility text. For example, a one-time
                // second-class state gives the second-class label, a space and the one-time badge
                // text, while the first-class view gets only its plain label.
                StringBuilder sb = new StringBuilder();
                sb.append(easyRideFragment.getString(StringIds.accessibility_second_class));
                if (travelClass == travelClass3 && z) {
                    sb.append(" ");
                    sb.append(easyRideFragment.getString(StringIds.easyride_travelclass_onetime_badge));
                }
                view2.setContentDescription(sb.toString());
                StringBuilder sb2 = new StringBuilder();
                sb2.append(easyRideFragment.getString(StringIds.accessibility_first_class));
                if (travelClass == travelClass2 && z) {
                    sb2.append(" ");
                    sb2.append(easyRideFragment.getString(StringIds.easyride_travelclass_onetime_badge));
                }
                view.setContentDescription(sb2.toString());
                return unit;
            case 1:
                String str2 = (String) obj2;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                String str3 = JourneyEndFragment.CLASS_NAME;
                // Fails at once if the tracker id is null, before the fragment is built.
                str2.getClass();
                JourneyEndFragment journeyEndFragment = new JourneyEndFragment();
                Bundle bundle = new Bundle();
                // The tracker id reaches the journey-end screen only through this argument key.
                bundle.putString("ARG_TRACKER_ID", str2);
                journeyEndFragment.setArguments(bundle);
                FragmentUtils.addFragment(easyRideFragment, journeyEndFragment, JourneyEndFragment.CLASS_NAME);
                return unit;
            case 2:
                CheckInState checkInState = (CheckInState) obj2;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                String str4 = EasyRideFragment.requestKeyClassSwitch;
                ViewBinding viewBinding2 = easyRideFragment.binding;
                viewBinding2.getClass();
                ((EasyRideViewBinding) viewBinding2).imageButton.setVisibility(8);
                ViewBinding viewBinding3 = easyRideFragment.binding;
                viewBinding3.getClass();
                ((EasyRideViewBinding) viewBinding3).roundedText.setVisibility(8);
                // Stale notification channels are cleaned up only when the state reports that the
                // user is not checked in.
                if (!checkInState.isCheckedIn()) {
                    new NotificationChannelManager2(Objects.requireNonNull(easyRideFragment.requireContext())).cleanUpStaleChannels();
                }
                return unit;
            case 3:
                by6 flags = (by6) obj2;
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Both fields of the pair are cast to `Boolean`, so a null or non-boolean field
                // fails here.
                boolean booleanValue = ((Boolean) flags.a).booleanValue();
                boolean booleanValue2 = ((Boolean) flags.b).booleanValue();
                String str5 = EasyRideFragment.requestKeyClassSwitch;
                ViewBinding viewBinding4 = easyRideFragment.binding;
                viewBinding4.getClass();
                EasyRideViewBinding easyRideViewBinding2 = (EasyRideViewBinding) viewBinding4;
                // The ads view becomes `INVISIBLE` (4), which keeps its layout space, when the
                // first flag is false, and `VISIBLE` (0) when it is true. The illustration is
                // updated only when the second flag is true.
                easyRideViewBinding2.adsView.setVisibility(!booleanValue ? 4 : 0);
                if (booleanValue2) {
                    easyRideViewBinding2.illusLayout.setIlluHidden(booleanValue);
                }
                return unit;
            case 4:
                EasyRideCheckInInfo easyRideCheckInInfo = (EasyRideCheckInInfo) obj2;
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // A null check-in info means not checked in. This drives the fragment's checked-in
                // flag and, where a toolbar exists, a title of either the checked-in status or the
                // plain ride tab label.
                boolean z2 = easyRideCheckInInfo != null;
                String str6 = EasyRideFragment.requestKeyClassSwitch;
                easyRideFragment.setCheckedIn(z2);
                if (easyRideFragment.hasToolbar()) {
                    int i2 = z2 ? StringIds.my_ride_status_checked_in : StringIds.tab_bar_item_my_ride;
                    ViewBinding viewBinding5 = easyRideFragment.binding;
                    viewBinding5.getClass();
                    SbbToolbar sbbToolbar = ((EasyRideViewBinding) viewBinding5).toolbar;
                    String string = easyRideFragment.getString(i2);
                    string.getClass();
                    sbbToolbar.setTitle(string);
                }
                return unit;
            default:
                EasyRideCheckInInfo easyRideCheckInInfo2 = (EasyRideCheckInInfo) obj2;
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // With a check-in time, the timer's base is set back by the elapsed time. For
                // example, a check-in 90 s ago gives a base of `elapsedRealtime()` minus 90000 ms,
                // so the timer reads 1:30. Without one, the timer is stopped and the cancel button
                // is disabled.
                LocalDateTime checkInTime = easyRideCheckInInfo2 != null ? easyRideCheckInInfo2.checkInTime : null;
                if (checkInTime != null) {
                    Duration between = Duration.between(checkInTime, LocalDateTime.now());
                    String str7 = EasyRideFragment.requestKeyClassSwitch;
                    ViewBinding viewBinding6 = easyRideFragment.binding;
                    viewBinding6.getClass();
                    ((EasyRideViewBinding) viewBinding6).timer.setBase(SystemClock.elapsedRealtime() - between.toMillis());
                    ViewBinding viewBinding7 = easyRideFragment.binding;
                    viewBinding7.getClass();
                    ((EasyRideViewBinding) viewBinding7).timer.start();
                    ViewBinding viewBinding8 = easyRideFragment.binding;
                    viewBinding8.getClass();
                    ((EasyRideViewBinding) viewBinding8).cancelButton.setEnabled(true);
                } else {
                    String str8 = EasyRideFragment.requestKeyClassSwitch;
                    ViewBinding viewBinding9 = easyRideFragment.binding;
                    viewBinding9.getClass();
                    ((EasyRideViewBinding) viewBinding9).timer.stop();
                    ViewBinding viewBinding10 = easyRideFragment.binding;
                    viewBinding10.getClass();
                    ((EasyRideViewBinding) viewBinding10).cancelButton.setEnabled(false);
                }
                TravelClass travelClass4 = easyRideCheckInInfo2 != null ? easyRideCheckInInfo2.travelClass : null;
                ViewBinding viewBinding11 = easyRideFragment.binding;
                viewBinding11.getClass();
                ((EasyRideViewBinding) viewBinding11).titleText.setText(travelClass4 == null ? "" : easyRideFragment.getString(travelClass4.getStringRes()));
                return unit;
        }
    }
}
