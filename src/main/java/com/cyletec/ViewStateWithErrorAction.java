/*
 * Value class pairing a ViewState with an optional error action that takes a Context. equals,
 * hashCode and toString each cover both fields.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.state.ViewState;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewStateWithErrorAction {

    /**
     * Must not be null: equals and hashCode call methods on it directly.
     */
    public final ViewState viewState;

    /**
     * May be null: equals compares it with Intrinsics.areEqual and hashCode counts null as 0.
     */
    public final Function1<Context, Unit> errorAction;

    public ViewStateWithErrorAction(ViewState viewState, Function1<Context, Unit> errorAction) {
        this.viewState = viewState;
        this.errorAction = errorAction;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ViewStateWithErrorAction)) return false;
        ViewStateWithErrorAction other = (ViewStateWithErrorAction) o;
        // Another instance is equal only when both its view state and its error action are equal
        // to this one's.
        return this.viewState.equals(other.viewState)
                && Intrinsics.areEqual(this.errorAction, other.errorAction);
    }

    @Override
    public final int hashCode() {
        // Example: a view state hashing to 2 with no error action gives 2 * 31 + 0 = 62.
        return (this.errorAction == null ? 0 : this.errorAction.hashCode()) + (this.viewState.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ViewStateWithErrorAction(viewState=" + this.viewState + ", errorAction=" + this.errorAction + ")";
    }
}
