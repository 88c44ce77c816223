package com.cyletec;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import android.view.ViewGroup;

import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout;

import java.util.Iterator;
import kotlin.jvm.functions.Function2;

public final class IterableAdapter implements Sequence {

    public final int kind;
    public final Object source;

    public IterableAdapter(final Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 8:
                ViewGroup result8 = (ViewGroup) source;
                return new IndexedIterator(result8, 2);
            default:
                // The other kinds (a wrapped RoundLinearLayout iterator; WrappedIterator stands
                // nowhere) are built by no file of the set: only kind 8, a ViewGroup's children.
                throw new IllegalStateException("IterableAdapter kind " + this.kind + " is not built");
        }
    }
}
