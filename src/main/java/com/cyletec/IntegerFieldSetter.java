/*
 * A Function1 callback that receives a counter value and writes it into one of two
 * MutableStateFlow fields of the fragment's view model, chosen by the index fixed at construction.
 */
package com.cyletec;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The traveler sheet's counters (TravelerSelectionFragment): index 0 writes the dogs' count;
 * every other index writes the bikes' count.
 */
public final class IntegerFieldSetter implements Function1 {
    public final int index;
    public final TravelerSelectionFragment fragment;

    public IntegerFieldSetter(TravelerSelectionFragment travelerSelectionFragment, int n) {
        this.index = n;
        this.fragment = travelerSelectionFragment;
    }

    @Override
    public final Object invoke(Object o) {
        Integer t = (Integer)o;
        // A null argument throws NullPointerException here, before any state is written.
        t.getClass();
        switch (this.index) {
            case 0: {
                String string = TravelerSelectionFragment.CLASS_NAME;
                TravelerSelectionFragment travelerSelectionFragment = this.fragment;
                // The view model is fetched on every call rather than cached.
                MutableStateFlow attachmentsState = travelerSelectionFragment.getViewModel().getDogCount();
                attachmentsState.getClass();
                // MutableStateFlow does not notify collectors when the new value equals the
                // current one, so repeating the same count causes no update.
                attachmentsState.setValue(t);
                return Unit.INSTANCE;
            }
            default:
        }
        String string = TravelerSelectionFragment.CLASS_NAME;
        TravelerSelectionFragment travelerSelectionFragment = this.fragment;
        MutableStateFlow attachmentsState = travelerSelectionFragment.getViewModel().getBikeCount();
        attachmentsState.getClass();
        attachmentsState.setValue(t);
        return Unit.INSTANCE;
    }
}
