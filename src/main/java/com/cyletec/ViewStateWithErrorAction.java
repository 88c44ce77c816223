package com.cyletec;

import ch.sbb.mobile.android.vnext.common.state.ViewState;
import kotlin.jvm.internal.Intrinsics;

public final class ViewStateWithErrorAction {

    public final ViewState viewState;

    public final ErrorAction errorAction;

    public ViewStateWithErrorAction(ViewState viewState, ErrorAction errorAction) {
        this.viewState = viewState;
        this.errorAction = errorAction;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ViewStateWithErrorAction)) return false;
        ViewStateWithErrorAction other = (ViewStateWithErrorAction) o;
        return this.viewState.equals(other.viewState)
                && Intrinsics.areEqual(this.errorAction, other.errorAction);
    }

    @Override
    public final int hashCode() {
        return (this.errorAction == null ? 0 : this.errorAction.hashCode()) + (this.viewState.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ViewStateWithErrorAction(viewState=" + this.viewState + ", errorAction=" + this.errorAction + ")";
    }
}
