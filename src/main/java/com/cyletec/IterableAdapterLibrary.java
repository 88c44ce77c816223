package com.cyletec;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import android.view.ViewGroup;

import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout;

import java.util.Iterator;
import kotlin.jvm.functions.Function2;

/**
 * The kinds of IterableAdapter that no file of the set or the build builds (0, 1, 2, 3, 4, 5, 6, 7), moved out of it
 * as they stand; nothing in the app builds these kinds, so this file stays out of the build.
 */
final class IterableAdapterLibrary implements Sequence {

    public final int kind;
    public final Object source;

    IterableAdapterLibrary(final Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                Object[] objArr = (Object[]) this.source;
                return new IndexedIterator(objArr);
            case 1:
                Iterator result = ((Iterable) source).iterator();
                return result;
            case 2:
                return new LineIterator2(this);
            case 3:
                Function2 result3 = (Function2) source;
                return SequencesKt.iterator(result3);
            case 4:
                Iterator result4 = (Iterator) source;
                return result4;
            case 5:
                SingleItemIterator result5 = new SingleItemIterator(source, 0);
                return result5;
            case 6:
                String result6 = (String) source;
                return new LineIterator(result6);
            case 7:
                return new SequenceIterator(this);
            // IterableAdapter's former default (kinds above 8), built by no file.
            default:
                RoundLinearLayout result9 = (RoundLinearLayout) source;
                return new WrappedIterator(new IndexedIterator(result9, 2));
        }
    }
}
