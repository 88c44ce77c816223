/*
 * A Kotlin suspend lambda taking a Boolean that applies one view change to a stored target; index
 * selects both the target's type and the change. invoke unboxes the Boolean and hands it to
 * create. create builds a fresh instance with the same target and index and stores the Boolean in
 * flag. invokeSuspend on that instance reads flag and makes the change. Only indexes 1, 5, 6 and 7
 * are handled, and any other index makes each of the three methods throw IllegalArgumentException
 * carrying the index. invokeSuspend has no suspension point; it returns Unit once the change is
 * done.
 */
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
 * flag carries the boolean argument of one call. The indexes that no file of the tree builds stand in
 * VisibilityCoroutineLibrary, out of the build.
 */
public final class VisibilityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Written only by create; an instance made straight through the constructor reads false here.
     */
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
        // Each case casts the target to its case's type, so a target of the wrong class throws
        // ClassCastException here rather than in invokeSuspend. obj must be a Boolean.
        switch (i) {
            case 1:
                VisibilityCoroutine coroutine2 = new VisibilityCoroutine((SwissPassHeaderView) varTarget, continuation, i);
                coroutine2.flag = ((Boolean) obj).booleanValue();
                return coroutine2;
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
                throw new IllegalArgumentException(String.valueOf(this.index));
        }
    }

    @Override // com.cyletec.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        // The cast runs before the index is checked, so a non-Boolean argument throws
        // ClassCastException even for an unhandled index.
        boolean value = ((Boolean) obj).booleanValue();
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 1:
                // Each call builds a new coroutine and runs it at once; this instance's own flag
                // is left as it was.
                return ((VisibilityCoroutine) create(Boolean.valueOf(value), continuation)).invokeSuspend(unit);
            case 5:
                return ((VisibilityCoroutine) create(Boolean.valueOf(value), continuation)).invokeSuspend(unit);
            case 6:
                return ((VisibilityCoroutine) create(Boolean.valueOf(value), continuation)).invokeSuspend(unit);
            case 7:
                return ((VisibilityCoroutine) create(Boolean.valueOf(value), continuation)).invokeSuspend(unit);
            default:
                throw new IllegalArgumentException(String.valueOf(this.index));
        }
    }

    @Override // com.cyletec.AbstractSuspendFunction
    public final Object invokeSuspend(Object obj) {
        Object varTarget = this.target;
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        // 0 is View.VISIBLE. Cases 1 and 5 overwrite it only in their hiding branch, so the shared
        // default covers the shown case.
        int viewVisibility = 0;
        switch (i) {
            case 1:
                boolean visible = this.flag;
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows when the resumed value is a failed Result; otherwise obj is not used.
                ResultKt.throwOnFailure(obj);
                // The header's loading line, shown while the state loads (contentLayout
                // stands in no layout of this header; the other version shows its
                // loading line so). The expanded content stays shown: it holds the state's text and
                // its setup button, the login among them.
                View loadingLine = ((SwissPassHeaderView) varTarget).findViewById(ResourceIds.loadingAnimationLine);
                if (!visible) {
                    // Hidden means GONE (8); shown means VISIBLE (0).
                    viewVisibility = 8;
                }
                loadingLine.setVisibility(viewVisibility);
                break;
            case 5:
                boolean hideButton = this.flag;
                CoroutineSingletons suspended6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                View view2 = ((TouchfahrplanFragment) varTarget).getButton();
                // getButton() may return null, and then no visibility changes.
                if (view2 != null) {
                    if (hideButton) {
                        // INVISIBLE (4) hides the button but keeps its layout space: hideButton
                        // true gives 4, false leaves 0.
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
                ViewBinding detailBinding = travelerDetailFragment2.getBinding();
                // getClass() throws NullPointerException on a null binding before the cast is
                // tried.
                detailBinding.getClass();
                MaterialButton materialButton = ((FragmentTravelerDetailContentBinding) detailBinding).saveButton;
                materialButton.setEnabled(valid);
                CharSequence charSequence;
                // Valid: the description is the button's own text. Invalid: the two accessibility
                // strings, separated by a space, replace it while the button is disabled.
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
                String str4 = TravelerSelectionFragment.CLASS_NAME;
                ViewBinding selectionBinding = travelerSelectionFragment.viewBinding;
                // Same null check as case 6, done before the binding is cast to its sheet type.
                selectionBinding.getClass();
                // The sheet's apply button (another version's binding named it actionButton).
                ((TravelerDogBikeSelectionBinding) selectionBinding).applyButton.setEnabled(enabled);
                break;
            default:
                throw new IllegalArgumentException(String.valueOf(this.index));
        }
        // Every handled case reaches this return; the default case throws instead.
        return unit;
    }
}
