/*
 * Suspend lambda that applies a Boolean flag to one screen's views. Kind 2 switches a module list
 * between reorder mode and normal mode, kind 5 locks a ticket payment form, and kind 6 swaps the
 * payment methods for a loading view. create copies kind, receiver and argument into a fresh
 * instance and stores the Boolean in flag. invoke builds that instance and runs invokeSuspend at
 * once, so no branch suspends. Any other kind throws IllegalArgumentException in each of the three
 * methods.
 */
package com.cyletec;

import android.content.ContentValues;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import ch.sbb.mobile.android.vnext.common.model.LatLng;
import ch.sbb.mobile.android.vnext.common.model.Place;
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibPlaces;
import ch.sbb.mobile.android.vnext.main.MainActivity;

import com.google.android.material.button.MaterialButton;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

// Shared suspend body for several screens; kind selects which one runs. The kinds that no file of
// the tree builds stand in ViewStateUpdateCoroutineLibrary, out of the build.
public final class ViewStateUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Must be 2, 5 or 6 for create, invoke and invokeSuspend to succeed.
     */
    public final int kind;
    /**
     * The object the flag acts on; its type depends on kind: ItemTouchCallback,
     * CreditCardFormBinding or PaymentMethodsBinding.
     */
    public final Object receiver;
    /**
     * Set only by create from its Boolean argument and read by invokeSuspend; the instance built
     * directly by the constructor keeps the default false.
     */
    public boolean flag;
    /**
     * The fragment paired with receiver: ModuleListDialogFragment, TicketPaymentFragment or
     * PaymentMethodsFragment, by kind.
     */
    public final Object argument;

    public ViewStateUpdateCoroutine(Object obj, Object obj2, Continuation continuation, int i) {
        // Arity 2 matches Function2: the Boolean value and the continuation.
        super(2, continuation);
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 2:
                ItemTouchCallback itemTouchCallback = (ItemTouchCallback) this.receiver;
                ModuleListDialogFragment moduleListDialogFragment = (ModuleListDialogFragment) this.argument;
                ViewStateUpdateCoroutine viewStateUpdateCoroutine3 = new ViewStateUpdateCoroutine(itemTouchCallback, moduleListDialogFragment, continuation, 2);
                // obj must be a Boolean; any other type throws ClassCastException, and null throws
                // NullPointerException on unboxing.
                viewStateUpdateCoroutine3.flag = ((Boolean) obj).booleanValue();
                return viewStateUpdateCoroutine3;
            case 5:
                CreditCardFormBinding buttonBinding2 = (CreditCardFormBinding) this.receiver;
                ViewStateUpdateCoroutine viewStateUpdateCoroutine6 = new ViewStateUpdateCoroutine(buttonBinding2, (TicketPaymentFragment) this.argument, continuation, 5);
                viewStateUpdateCoroutine6.flag = ((Boolean) obj).booleanValue();
                return viewStateUpdateCoroutine6;
            case 6:
                PaymentMethodsBinding bottomSheetBinding = (PaymentMethodsBinding) this.receiver;
                ViewStateUpdateCoroutine viewStateUpdateCoroutine7 = new ViewStateUpdateCoroutine(bottomSheetBinding, (PaymentMethodsFragment) this.argument, continuation, 6);
                viewStateUpdateCoroutine7.flag = ((Boolean) obj).booleanValue();
                return viewStateUpdateCoroutine7;
            default:
                throw new IllegalArgumentException(String.valueOf(this.kind));
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean z;

        switch (this.kind) {
            case 2:
                z = ((Boolean) obj).booleanValue();
                // Each call gets a new instance from create, so flags from separate invocations
                // never share state.
                ViewStateUpdateCoroutine viewStateUpdateCoroutine3 = (ViewStateUpdateCoroutine) create(Boolean.valueOf(z), (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                // The result of invokeSuspend is discarded and Unit is returned directly, because
                // every branch finishes without suspending.
                viewStateUpdateCoroutine3.invokeSuspend(unit3);
                return unit3;
            case 5:
                z = ((Boolean) obj).booleanValue();
                ViewStateUpdateCoroutine viewStateUpdateCoroutine6 = (ViewStateUpdateCoroutine) create(Boolean.valueOf(z), (Continuation) obj2);
                Unit unit6 = Unit.INSTANCE;
                viewStateUpdateCoroutine6.invokeSuspend(unit6);
                return unit6;
            case 6:
                z = ((Boolean) obj).booleanValue();
                ViewStateUpdateCoroutine viewStateUpdateCoroutine7 = (ViewStateUpdateCoroutine) create(Boolean.valueOf(z), (Continuation) obj2);
                Unit unit7 = Unit.INSTANCE;
                viewStateUpdateCoroutine7.invokeSuspend(unit7);
                return unit7;
            default:
                throw new IllegalArgumentException(String.valueOf(this.kind));
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // 8 is View.GONE, and the 0 used below is View.VISIBLE.
        int visibilityGone = 8;
        boolean inserted = false;
        Unit unit = Unit.INSTANCE;

        switch (this.kind) {
            case 2: {
                boolean flag = this.flag;
                // Rethrows a failure carried by the resumed result before any view is changed; the
                // same step opens the other two branches.
                ResultKt.throwOnFailure(obj);
                ItemTouchCallback itemTouchCallback = (ItemTouchCallback) this.receiver;
                // Drag and swipe never apply together: reorder mode (flag true) allows dragging
                // only, and normal mode allows swiping only.
                itemTouchCallback.dragEnabled = flag;
                itemTouchCallback.swipeEnabled = !flag;
                ModuleListDialogFragment moduleListDialogFragment = (ModuleListDialogFragment) this.argument;
                String string;
                // The title follows the mode: true shows the change-order label, false the
                // departure tables title.
                if (flag) {
                    string = moduleListDialogFragment.getString(StringRes.label_change_order);
                } else {
                    string = moduleListDialogFragment.getString(StringRes.title_departure_tables);
                }
                string.getClass();
                moduleListDialogFragment.setToolbarTitle(string);
                int labelDone = StringRes.label_done;
                Integer integer = new Integer(labelDone);
                // The Done action is passed only in reorder mode; otherwise the action is null.
                moduleListDialogFragment.setToolbarAction(flag ? integer : null);
                return unit;
            }
            case 5: {
                boolean flag = this.flag;
                ResultKt.throwOnFailure(obj);
                CreditCardFormBinding buttonBinding = (CreditCardFormBinding) this.receiver;
                FrameLayout root = buttonBinding.rootView;
                boolean interactive = !flag;
                // The form root, the new enabled state and the price text view go to
                // setEnabledRecursive; a true flag disables the form.
                ViewExtensionsKt.setEnabledRecursive(root, interactive, buttonBinding.priceText);
                BaseBottomSheetDialogFragment interactiveFragment = (TicketPaymentFragment) this.argument;
                // The close button takes the same state, so it is disabled exactly while the form
                // is.
                interactiveFragment.setCloseButtonEnabled(interactive);
                return unit;
            }
            case 6: {
                boolean flag = this.flag;
                ResultKt.throwOnFailure(obj);
                // The payment methods give way to the loading view while a payment is processed
                // (the two views UiUpdateCoroutine kind 15 switches for the same binding).
                PaymentMethodsBinding bottomSheetBinding = (PaymentMethodsBinding) this.receiver;
                // Exactly one of the two views is visible at a time: true shows the loading view,
                // false shows the payment methods.
                bottomSheetBinding.paymentMethodsView.setVisibility(!flag ? 0 : 8);
                bottomSheetBinding.loadingView.setVisibility(flag ? 0 : visibilityGone);
                // While processing, the sheet cannot be closed.
                BaseBottomSheetDialogFragment interactiveFragment = (PaymentMethodsFragment) this.argument;
                interactiveFragment.setCloseButtonEnabled(!flag);
                return unit;
            }
            default:
                throw new IllegalArgumentException(String.valueOf(this.kind));
        }
    }
}
