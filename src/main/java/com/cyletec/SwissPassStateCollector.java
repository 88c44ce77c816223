/*
 * Coroutine block that renders one SwissPass view state onto the personal data fragment's binding.
 * Each invoke builds a fresh instance through create, stores the incoming state in it and runs
 * invokeSuspend, which sets view visibility, enabled state and texts by the state's type and
 * returns without suspending.
 */
package com.cyletec;

import android.content.Context;
import android.view.View;

import ch.sbb.mobile.android.vnext.common.swisspass.SwissPassViewState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class SwissPassStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create and read once per invocation.
     */
    public Object state;
    public final PersonalDataFragment fragment;

    public SwissPassStateCollector(PersonalDataFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object state, Continuation continuation) {
        // A fresh instance per value keeps each call's state apart from other invocations.
        var c = new SwissPassStateCollector(this.fragment, continuation);
        c.state = state;
        return c;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The value must be a SwissPassViewState, otherwise the cast throws ClassCastException.
        return ((SwissPassStateCollector) this.create((SwissPassViewState) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        var state = (SwissPassViewState) this.state;
        var coroutine = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result before any view is touched.
        ResultKt.throwOnFailure(result);
        String tag = PersonalDataFragment.canonicalClassName;
        var binding = (FragmentPersonalDataBinding) fragment.binding;
        var isAvailable = state instanceof SwissPassViewState.Available;
        var isLoading = state instanceof SwissPassViewState.Loading;
        binding.availableView.setVisibility(isAvailable ? View.VISIBLE : View.GONE);
        binding.loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        // Shown for every non-Available state, Loading included; e.g. Loading shows both
        // loadingView and unavailableView.
        binding.unavailableView.setVisibility(isAvailable ? View.GONE : View.VISIBLE);
        // Disables the section while loading and re-enables it for any other state.
        ViewExtensionsKt.setEnabledRecursive(binding.swissPassSection, !isLoading);
        // A silent Loading leaves info text, action button and error view as the previous state
        // left them.
        if (!isLoading || !((SwissPassViewState.Loading) state).silent) {
            // Skipped while loading silently
            binding.infoText.setVisibility(isLoading || isAvailable ? View.GONE : View.VISIBLE);
            // The button shows only for states that are neither loading, available nor an error,
            // e.g. AccountBlocked.
            binding.actionButton.setVisibility((isLoading || isAvailable || state instanceof SwissPassViewState.Error) ? View.GONE : View.VISIBLE);
            binding.errorView.setVisibility(state instanceof SwissPassViewState.Error ? View.VISIBLE : View.GONE);
        }

        // Set the button text and corresponding click listener
        if (Intrinsics.areEqual(state, SwissPassViewState.AccountIsNotLinkedWithCard.instance)) {
            Context context = fragment.requireContext();
            AccessibilityUtils.check(context);
            binding.infoText.setText(fragment.getString(StringResourceIds2.swisspass_compact_info_link_swisspass_body));
            binding.actionButton.setText(fragment.getString(StringResourceIds2.swisspass_compact_info_link_swisspass_add_action));
        } else if (Intrinsics.areEqual(state, SwissPassViewState.AccountBlocked.instance)) {
            binding.infoText.setText(fragment.getString(StringResourceIds2.label_swisspass_account_blocked_message));
            binding.actionButton.setText(fragment.getString(StringResourceIds2.swisspass_setup_open_faq_button));
        } else if (Intrinsics.areEqual(state, SwissPassViewState.Unavailable.instance)) {
            binding.infoText.setText(fragment.getString(StringResourceIds2.label_swisspass_error_swisspass_unavailable_message));
            binding.actionButton.setText(fragment.getString(StringResourceIds2.swisspass_setup_open_faq_button));
        } else if (Intrinsics.areEqual(state, SwissPassViewState.ActivationPossible.instance)) {
            binding.infoText.setText(fragment.getString(StringResourceIds2.label_swisspass_activation_possible_explanation));
            binding.actionButton.setText(fragment.getString(StringResourceIds2.tutorial_my_swisspass_button_ok));
        } else if (state instanceof SwissPassViewState.Error) {
            // Errors set only the info text and an error view click listener; no button text,
            // since the button is hidden for errors.
            binding.infoText.setText(fragment.getString(StringResourceIds2.error_generic_title));
            binding.errorView.setOnClickListener(new PersonalDataClickListener(fragment, 7));
        }
        // Actions are only shown when SwissPass is available.
        binding.actionsContainer.setVisibility(isAvailable ? View.VISIBLE : View.GONE);
        // Texts stay untouched for Available and Loading, which match no branch; the method never
        // returns COROUTINE_SUSPENDED.
        return Unit.INSTANCE;
    }
}
