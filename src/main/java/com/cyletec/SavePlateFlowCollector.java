/*
 * Kotlin suspend lambda that reacts to SavePlateFragment's flows, with mode selecting the flow: 0
 * handles ViewState values, and 1 handles doa save outcomes. invoke makes a fresh collector
 * through create, stores the emitted value in it and runs invokeSuspend(Unit) at once. Each
 * emission is therefore handled synchronously, with no suspension point, and Unit is returned.
 */
package com.cyletec;

import androidx.viewbinding.ViewBinding;

import android.os.Bundle;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.state.ViewState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class SavePlateFlowCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final int mode;
    public final SavePlateFragment fragment;

    public SavePlateFlowCollector(SavePlateFragment fragment, Continuation completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        int mode = this.mode;
        SavePlateFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                {
                    // A new instance per emission keeps value private to that call, instead of
                    // overwriting the field on this shared lambda.
                    SavePlateFlowCollector collector = new SavePlateFlowCollector(fragment, completion, 0);
                    collector.value = value;
                    return collector;
                }
            default:
                {
                    SavePlateFlowCollector collector = new SavePlateFlowCollector(fragment, completion, 1);
                    collector.value = value;
                    return collector;
                }
        }
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                {
                    ((SavePlateFlowCollector) create((ViewState) o, (Continuation) o1)).invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ((SavePlateFlowCollector) create((doa) o, (Continuation) o1)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        SavePlateFragment fragment = this.fragment;
        Object value = this.value;
        switch (mode) {
            case 0:
                {
                    ViewState state = (ViewState) value;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // throwOnFailure rethrows if the resume value is a Kotlin Result failure. The
                    // Unit passed from invoke goes straight through.
                    ResultKt.throwOnFailure(result);
                    boolean loading = state instanceof ViewState.Loading;
                    String tag = SavePlateFragment.TAG;
                    ViewBinding binding = fragment.binding;
                    // getClass() throws NullPointerException when the binding is null, before any
                    // view is touched.
                    binding.getClass();
                    // The loading flag and the form's current enabled value both go to wz8.i along
                    // with the save button. The plate inputs are disabled exactly while loading;
                    // for example, a Loading state gives setInputsEnabled(false).
                    wz8.i(((SavePlateBinding) binding).saveButton, loading, 0,
                            (Boolean) fragment.getViewModel().formState.enabled.getValue(), 2);
                    ViewBinding binding2 = fragment.binding;
                    binding2.getClass();
                    ((SavePlateBinding) binding2).plateInputView.setInputsEnabled(!loading);
                    return unit;
                }
            default:
                {
                    doa outcome = (doa) value;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Only coa and zna outcomes cause any action; any other doa value is ignored
                    // and Unit is returned.
                    if (outcome instanceof coa) {
                        String requestKey = (String) fragment.requestKey.getValue();
                        requestKey.getClass();
                        // On success, the plate from coa.c() is stored under
                        // RESULT_KEY_SAVED_PLATE and passed with the fragment's requestKey to
                        // wrf.g. Only after that is mh8.q0 called on the fragment.
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("RESULT_KEY_SAVED_PLATE", (Parcelable) ((coa) outcome).c());
                        wrf.g(bundle, fragment, requestKey);
                        mh8.q0(fragment);
                    } else if (outcome instanceof zna) {
                        String dialogTag = uu2.v;
                        // On failure, dxf.H0 builds a dialog from zna.a.j() and the string
                        // resolved from errorMessageRes, and wrf.k shows it with the tag uu2.v.
                        wrf.k(fragment, dxf.H0(SavePlateFragment.ERROR_DIALOG, ((zna) outcome).a.j(), 0, 0, 0,
                                fragment.getString(((Number) fragment.errorMessageRes.getValue()).intValue()), null, null, false, null, null, 8156),
                                uu2.v);
                    }
                    return unit;
                }
        }
    }
}
