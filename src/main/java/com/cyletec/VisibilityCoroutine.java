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
 * One coroutine class serves nine targets. The index picks the target's type and the action, and
 * flag carries the boolean argument of one call.
 */
public final class VisibilityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean flag;
    public final int index;
    public final Object target;

    public VisibilityCoroutine(Object target, Continuation continuation, int i) {
        super(2, continuation);
        this.index = i;
        this.target = target;
    }

    @Override // com.cyletec.AbstractSuspendFunction
    public final Continuation create(Object obj, Continuation continuation) {
        Object varTarget = this.target;
        int i = this.index;
        // Each copy keeps this target and index; only the flag changes per argument.
        switch (i) {
            case 0:
                VisibilityCoroutine coroutine = new VisibilityCoroutine((StateSwitchHost) varTarget, continuation, i);
                coroutine.flag = ((Boolean) obj).booleanValue();
                return coroutine;
            case 1:
                VisibilityCoroutine coroutine2 = new VisibilityCoroutine((SwissPassHeaderView) varTarget, continuation, i);
                coroutine2.flag = ((Boolean) obj).booleanValue();
                return coroutine2;
            case 2:
                VisibilityCoroutine coroutine3 = new VisibilityCoroutine((TicketOffersFragment) varTarget, continuation, i);
                coroutine3.flag = ((Boolean) obj).booleanValue();
                return coroutine3;
            case 3:
                VisibilityCoroutine coroutine4 = new VisibilityCoroutine((TimetableInternationalInputFragment) varTarget, continuation, i);
                coroutine4.flag = ((Boolean) obj).booleanValue();
                return coroutine4;
            case 4:
                VisibilityCoroutine coroutine5 = new VisibilityCoroutine((TimetableWithMapBinding) varTarget, continuation, i);
                coroutine5.flag = ((Boolean) obj).booleanValue();
                return coroutine5;
            case 5:
                VisibilityCoroutine coroutine6 = new VisibilityCoroutine((TouchfahrplanFragment) varTarget, continuation, i);
                coroutine6.flag = ((Boolean) obj).booleanValue();
                return coroutine6;
            case 6:
                VisibilityCoroutine coroutine7 = new VisibilityCoroutine((TravelerDetailFragment2) varTarget, continuation, i);
                coroutine7.flag = ((Boolean) obj).booleanValue();
                return coroutine7;
            case 7:
                VisibilityCoroutine coroutine8 = new VisibilityCoroutine((TravelerSelectionFragment) varTarget, continuation, i);
                coroutine8.flag = ((Boolean) obj).booleanValue();
                return coroutine8;
            default:
                // Any index outside 0..7 is rebuilt as 8, the Context case, so a later switch on
                // it takes the default branch.
                VisibilityCoroutine coroutine9 = new VisibilityCoroutine((Context) varTarget, continuation, 8);
                coroutine9.flag = ((Boolean) obj).booleanValue();
                return coroutine9;
        }
    }

    @Override // com.cyletec.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        // Every index does the same thing here. A fresh copy is made with the argument, so calls
        // never share a flag, and it runs with the unit value.
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        boolean value = ((Boolean) obj).booleanValue();
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                return ((VisibilityCoroutine) create(Boolean.valueOf(value), continuation)).invokeSuspend(unit);
            case 1:
                return ((VisibilityCoroutine) create(Boolean.valueOf(value), continuation)).invokeSuspend(unit);
            case 2:
                return ((VisibilityCoroutine) create(Boolean.valueOf(value), continuation)).invokeSuspend(unit);
            case 3:
                return ((VisibilityCoroutine) create(Boolean.valueOf(value), continuation)).invokeSuspend(unit);
            case 4:
                return ((VisibilityCoroutine) create(Boolean.valueOf(value), continuation)).invokeSuspend(unit);
            case 5:
                return ((VisibilityCoroutine) create(Boolean.valueOf(value), continuation)).invokeSuspend(unit);
            case 6:
                return ((VisibilityCoroutine) create(Boolean.valueOf(value), continuation)).invokeSuspend(unit);
            case 7:
                return ((VisibilityCoroutine) create(Boolean.valueOf(value), continuation)).invokeSuspend(unit);
            default:
                return ((VisibilityCoroutine) create(Boolean.valueOf(value), continuation)).invokeSuspend(unit);
        }
    }

    @Override // com.cyletec.AbstractSuspendFunction
    public final Object invokeSuspend(Object obj) {
        Object varTarget = this.target;
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        int viewVisibility = 0;
        // Each branch rethrows a failed resume result before touching any view, and none of them
        // suspend.
        switch (i) {
            case 0:
                boolean enabledState = this.flag;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((StateSwitchHost) varTarget).stateTarget.setState(enabledState);
                break;
            case 1:
                boolean visible = this.flag;
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ConstraintLayout constraintLayout = ((SwissPassHeaderView) varTarget).views.contentLayout;
                if (!visible) {
                    // Hidden means GONE (8), so the content layout gives up its space; shown means
                    // VISIBLE (0).
                    viewVisibility = 8;
                }
                constraintLayout.setVisibility(viewVisibility);
                break;
            case 2:
                TicketOffersFragment fragment = (TicketOffersFragment) varTarget;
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
                    TimetableInternationalInputFragment timetableInternationalInputFragment = (TimetableInternationalInputFragment) varTarget;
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
                ConstraintLayout constraintLayout3 = ((TimetableWithMapBinding) varTarget).mapLayout;
                // Same mapping as the header: hidden is GONE (8), shown is VISIBLE (0).
                if (!mapVisible) {
                    viewVisibility = 8;
                }
                constraintLayout3.setVisibility(viewVisibility);
                break;
            case 5:
                boolean hideButton = this.flag;
                CoroutineSingletons suspended6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                View view2 = ((TouchfahrplanFragment) varTarget).button;
                // With no button view, the call does nothing.
                if (view2 != null) {
                    if (hideButton) {
                        // Hiding uses INVISIBLE (4), so the button keeps its place in the layout.
                        viewVisibility = 4;
                    }
                    view2.setVisibility(viewVisibility);
                    break;
                }
                break;
            case 6:
                boolean valid = this.flag;
                CoroutineSingletons suspended7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                TravelerDetailFragment2 travelerDetailFragment2 = (TravelerDetailFragment2) varTarget;
                String str3 = TravelerDetailFragment2.CLASS_NAME_PREFIX;
                ViewBinding detailBinding = travelerDetailFragment2.binding;
                detailBinding.getClass();
                MaterialButton materialButton = ((TravelerDetailBinding) detailBinding).saveButton;
                // The enabled state always follows validity.
                materialButton.setEnabled(valid);
                CharSequence charSequence;
                // When invalid, the description becomes both error strings joined by a space, so
                // accessibility services announce why saving is blocked instead of the label.
                if (valid) {
                    charSequence = materialButton.getText();
                } else {
                    charSequence = StringUtils.concat(travelerDetailFragment2.getString(AccessibilityStrings.accessibility_error_saving_impossible), " ", travelerDetailFragment2.getString(AccessibilityStrings.accessibility_errors_in_input_fields));
                }
                materialButton.setContentDescription(charSequence);
                break;
            case 7:
                boolean enabled = this.flag;
                CoroutineSingletons suspended8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                TravelerSelectionFragment travelerSelectionFragment = (TravelerSelectionFragment) varTarget;
                String str4 = TravelerSelectionFragment.CLASS_NAME_PREFIX;
                ViewBinding selectionBinding = travelerSelectionFragment.viewBinding;
                selectionBinding.getClass();
                ((TravelerSelectionBinding) selectionBinding).actionButton.setEnabled(enabled);
                break;
            default:
                CoroutineSingletons suspended9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                boolean receiverEnabled = this.flag;
                // Turns WorkManager's RescheduleReceiver on or off as a component, following the
                // flag.
                PackageManagerHelper.setComponentEnabled((Context) varTarget, RescheduleReceiver.class, receiverEnabled);
                break;
        }
        // Every branch returns the unit value, including the ones that skip all work.
        return unit;
    }
}
