/*
 * Runnable that does one of two jobs, chosen by its constructor. Type 0 copies transition names
 * onto views from parallel lists. Type 1 unpacks an id and an AdResult from a pair and passes
 * them, with a load error, an ad error and a count, to a media event listener. The generic fields
 * are cast back according to type, so each constructor's argument layout must match its branch in
 * run.
 */
package com.cyletec;

import android.util.Pair;
import android.view.View;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class TransitionNamesRunnable implements Runnable {
    public final int type;
    /**
     * For type 0 this is the number of list entries to process; for type 1 it is passed through to
     * dispatch.
     */
    public final int count;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                // Entry n of first gets the name at n in second, and entry n of third gets the one
                // at n in fourth; all four lists need at least count entries, or get throws
                // IndexOutOfBoundsException.
                for (int n = 0; n < this.count; ++n) {
                    final View view = ((ArrayList<View>) this.first).get(n);
                    final String s = ((ArrayList<String>) this.second).get(n);
                    WeakHashMap viewMap = ViewKeyHelper.viewMap;
                    view.setTransitionName(s);
                    ((ArrayList<View>) this.third).get(n).setTransitionName((String) ((ArrayList<Object>) this.fourth).get(n));
                }
                break;
            }
            default: {
                // The pair's first value is unboxed to an int, so a null id throws
                // NullPointerException.
                final Pair pair = (Pair) this.second;
                final int intValue = (Integer) pair.first;
                final AdResult second = (AdResult) pair.second;
                ((AdErrorOccurred) ((MediaEventForwarder) this.first).listener.delegate).dispatch(intValue, second, (LoadError) this.third, (AdError) this.fourth, this.count);
                break;
            }
        }
    }

    /**
     * Sets type 0, so run takes the transition-name branch.
     */
    public TransitionNamesRunnable(final int count, final ArrayList<View> first, final ArrayList<String> second, final ArrayList<View> third, final ArrayList<Object> fourth) {
        this.type = 0;
        this.count = count;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Sets type 1, so run takes the ad-error dispatch branch.
     */
    public TransitionNamesRunnable(final MediaEventForwarder first, final Pair<Integer, AdResult> second, final LoadError third, final AdError fourth, final int count) {
        this.type = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.count = count;
    }
}
