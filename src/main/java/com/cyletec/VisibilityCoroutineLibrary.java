package com.cyletec;

import androidx.viewbinding.ViewBinding;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.work.impl.background.systemalarm.RescheduleReceiver;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketVariantDto;
import ch.sbb.mobile.android.vnext.common.views.coachmarks.CoachMarksBackgroundView;
import ch.sbb.mobile.android.vnext.common.views.coachmarks.CoachMarksView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.TicketOffersViewModel;
import ch.sbb.mobile.android.vnext.main.ticketsandtravelcards.views.SwissPassHeaderView;

import com.google.android.material.button.MaterialButton;

import java.math.BigDecimal;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * The indexes of VisibilityCoroutine that no file of the tree builds (all but 1, 5, 6, 7), moved out of it as they stand;
 * this file stays out of the build. (Kind 7, the traveler sheet's apply button, went back with
 * TravelerSelectionFragment.)
 */
final class VisibilityCoroutineLibrary extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean flag;
    public final int index;
    public final Object target;

    public VisibilityCoroutineLibrary(Object target, Continuation continuation, int i) {
        super(2, continuation);
        this.index = i;
        this.target = target;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (index) {
            case 0:
                VisibilityCoroutineLibrary coroutine = new VisibilityCoroutineLibrary((StateSwitchHost) target, continuation, index);
                coroutine.flag = ((Boolean) obj).booleanValue();
                return coroutine;
            case 2:
                VisibilityCoroutineLibrary coroutine3 = new VisibilityCoroutineLibrary((TicketOffersFragment) target, continuation, index);
                coroutine3.flag = ((Boolean) obj).booleanValue();
                return coroutine3;
            case 3:
                VisibilityCoroutineLibrary coroutine4 = new VisibilityCoroutineLibrary((TimetableInternationalInputFragment) target, continuation, index);
                coroutine4.flag = ((Boolean) obj).booleanValue();
                return coroutine4;
            case 4:
                VisibilityCoroutineLibrary coroutine5 = new VisibilityCoroutineLibrary((TimetableWithMapBinding) target, continuation, index);
                coroutine5.flag = ((Boolean) obj).booleanValue();
                return coroutine5;
            default:
                // Any index outside 0..7 is rebuilt as 8, the Context case, so a later switch on
                // it takes the default branch.
                VisibilityCoroutineLibrary coroutine9 = new VisibilityCoroutineLibrary((Context) target, continuation, 8);
                coroutine9.flag = ((Boolean) obj).booleanValue();
                return coroutine9;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (index) {
            case 0:
                return ((VisibilityCoroutineLibrary) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((VisibilityCoroutineLibrary) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((VisibilityCoroutineLibrary) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((VisibilityCoroutineLibrary) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((VisibilityCoroutineLibrary) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (index) {
            case 0:
                boolean enabledState = this.flag;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((StateSwitchHost) target).stateTarget.setState(enabledState);
                break;
            case 2:
                TicketOffersFragment fragment = (TicketOffersFragment) target;
                boolean selected = this.flag;
                CoroutineSingletons suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // False opens the reservation selection; true may show the hint instead.
                if (!selected) {
                    FragmentUtils.addFragment(fragment, new ReservationSelectionFragment(), ReservationSelectionFragment.TAG);
                    break;
                } else {
                    String str = TicketOffersFragment.PREFIX;
                    // The hint is shown only when the setting enables it and the low-price skip
                    // below does not apply.
                    if (fragment.getViewModel().settingsProvider.isHintEnabled()) {
                        TicketOffersViewModel viewModel = fragment.getViewModel();
                        TicketVariantDto value = (TicketVariantDto) viewModel.ticketVariant.flow.getValue();
                        // A missing variant, price or amount falls through to showing the hint.
                        if (value != null) {
                            PriceDto price = value.price;
                            if (price != null) {
                                // compareTo ignores scale, so 40 and 40.00 both count as cheap and
                                // skip the hint; 40.05 does not.
                                BigDecimal amount = price.getAmount();
                                // Cheap tickets skip the hint when the setting allows it
                                if (amount != null && amount.compareTo(new BigDecimal(40.0d)) <= 0 && viewModel.settingsProvider.isLowPriceSkipEnabled()) {
                                    break;
                                }
                            }
                        }
                        fragment.getParentCallbacks().showHint();
                        break;
                    }
                }
                break;
            case 3:
                boolean showCoachMarks = this.flag;
                CoroutineSingletons suspended4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Coach marks start only if requested, not completed before, and no accessibility
                // service is active.
                if (showCoachMarks) {
                    TimetableInternationalInputFragment timetableInternationalInputFragment = (TimetableInternationalInputFragment) target;
                    String str2 = TimetableInternationalInputFragment.CLASS_NAME_PREFIX;
                    if (!((Analytics) timetableInternationalInputFragment.tripDataBinding.getValue()).prefs.getBoolean("KEY_IPV_COACH_MARKS_COMPLETED", false)) {
                        Context context = timetableInternationalInputFragment.requireContext();
                        context.getClass();
                        if (!AccessibilityUtils.isAccessibilityActive(context)) {
                            ViewBinding viewBinding = timetableInternationalInputFragment.binding;
                            viewBinding.getClass();
                            TimetableInternationalInputBinding inputBinding = (TimetableInternationalInputBinding) viewBinding;
                            View view = inputBinding.sideView;
                            View imageView = inputBinding.iconView;
                            CoachMarksView coachMarksView = inputBinding.coachMarks;
                            ViewBinding viewBinding2 = timetableInternationalInputFragment.binding;
                            viewBinding2.getClass();
                            int leftOffsetInLayout = ViewExtensionsKt.getLeftOffsetInLayout(coachMarksView, ((TimetableInternationalInputBinding) viewBinding2).root);
                            TextView textView = inputBinding.connectionLabel;
                            ViewBinding viewBinding3 = timetableInternationalInputFragment.binding;
                            viewBinding3.getClass();
                            ConstraintLayout constraintLayout2 = ((TimetableInternationalInputBinding) viewBinding3).root;
                            String text = textView.getText().toString();
                            Rect rect = new Rect();
                            // The text bounds are measured from the label's own origin, so the
                            // shift below moves them into root-layout coordinates.
                            textView.getPaint().getTextBounds(text, 0, text.length(), rect);
                            int leftOffsetInLayout2 = ViewExtensionsKt.getLeftOffsetInLayout(textView, constraintLayout2);
                            int topOffsetInAncestor = ViewExtensionsKt.getTopOffsetInAncestor(textView, constraintLayout2);
                            rect.left += leftOffsetInLayout2;
                            rect.right += leftOffsetInLayout2;
                            rect.top += topOffsetInAncestor;
                            rect.bottom += topOffsetInAncestor;
                            int visibility = imageView.getVisibility();
                            ViewBinding viewBinding4 = timetableInternationalInputFragment.binding;
                            float anchorX;
                            float dimension;
                            float dimension2;
                            float dimension3;
                            // With the icon not VISIBLE, the second step anchors to the side
                            // view's right edge. Otherwise it anchors at the root's horizontal
                            // middle and ends left of the icon.
                            if (visibility != 0) {
                                viewBinding4.getClass();
                                anchorX = (float) ViewExtensionsKt.getLeftOffsetInLayout(view, ((TimetableInternationalInputBinding) viewBinding4).root) + view.getWidth();
                                dimension = timetableInternationalInputFragment.getResources().getDimension(R.dimen.dp8) + anchorX;
                                dimension2 = -timetableInternationalInputFragment.getResources().getDimension(R.dimen.dp52);
                                dimension3 = -timetableInternationalInputFragment.getResources().getDimension(R.dimen.dp48);
                            } else {
                                viewBinding4.getClass();
                                int leftOffsetInLayout3 = ViewExtensionsKt.getLeftOffsetInLayout(imageView, ((TimetableInternationalInputBinding) viewBinding4).root);
                                anchorX = ((float) inputBinding.root.getWidth()) / 2.0f;
                                dimension = ((float) leftOffsetInLayout3) - timetableInternationalInputFragment.getResources().getDimension(R.dimen.dp8);
                                dimension2 = -timetableInternationalInputFragment.getResources().getDimension(R.dimen.dp72);
                                dimension3 = timetableInternationalInputFragment.getResources().getDimension(R.dimen.dp24);
                            }
                            RoundFrameLayout roundFrameLayout = inputBinding.frameLayout;
                            CoachMarkStep[] steps = new CoachMarkStep[2];
                            RoundLinearLayout roundLinearLayout = inputBinding.backwardConnectionLayout;
                            int labelRes = R.string.label_understood;
                            int titleRes = R.string.ipv_input_coaching_step_backward_connection_title;
                            int textRes = R.string.ipv_input_coaching_step_backward_connection_text;
                            float dimension7 = (float) rect.right;
                            float dimension8 = timetableInternationalInputFragment.getResources().getDimension(R.dimen.dp44) + dimension7;
                            // f is the coach marks view's left offset in the root. Subtracting it
                            // turns root x values into ones relative to that view.
                            float f = (float) leftOffsetInLayout;
                            // With rect.right 300 and f 16, both first-step x values are 284 plus
                            // their dimension.
                            float dimension9 = timetableInternationalInputFragment.getResources().getDimension(R.dimen.dp36) + ((float) rect.right) - f;
                            float dimension10 = -timetableInternationalInputFragment.getResources().getDimension(R.dimen.dp52);
                            float dimension11 = -timetableInternationalInputFragment.getResources().getDimension(R.dimen.dp32);
                            // The order is fixed: the backward-connection step comes first, then
                            // the travelers step.
                            steps[0] = new CoachMarkStep(roundLinearLayout, labelRes, titleRes, textRes, dimension8 - f, dimension9, dimension10, dimension11);
                            steps[1] = new CoachMarkStep(inputBinding.travelersLayout, R.string.label_lets_go, R.string.ipv_input_coaching_step_travelers_title, R.string.ipv_input_coaching_step_travelers_text, anchorX - f, dimension - f, dimension2, dimension3);
                            List stepList = CollectionsKt.listOf(steps);
                            CallbackDispatcher2 callback = new CallbackDispatcher2(timetableInternationalInputFragment, 23);
                            // The view is reset to step 0 and all fields are set before the layout
                            // listener is added, so any later layout pass sees the new steps.
                            coachMarksView.setVisibility(0);
                            coachMarksView.currentStep = 0;
                            coachMarksView.steps = stepList;
                            coachMarksView.roundFrame = roundFrameLayout;
                            coachMarksView.host = callback;
                            ((CoachMarksBackgroundView) coachMarksView.views.background).reset();
                            coachMarksView.addOnLayoutChangeListener(new ViewLayoutChangeListener(coachMarksView, 1));
                            break;
                        }
                    }
                }
                break;
            case 4:
                boolean mapVisible = this.flag;
                CoroutineSingletons suspended5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ConstraintLayout constraintLayout3 = ((TimetableWithMapBinding) target).mapLayout;
                // Same mapping as the header: hidden is GONE (8), shown is VISIBLE (0).
                int viewVisibility = 0;
                if (!mapVisible) {
                    viewVisibility = 8;
                }
                constraintLayout3.setVisibility(viewVisibility);
                break;
            default:
                CoroutineSingletons suspended9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                boolean receiverEnabled = this.flag;
                // Turns WorkManager's RescheduleReceiver on or off as a component, following the
                // flag.
                PackageManagerHelper.setComponentEnabled((Context) target, RescheduleReceiver.class, receiverEnabled);
                break;
        }
        return Unit.INSTANCE;
    }
}
