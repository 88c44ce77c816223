package com.cyletec;

import ch.sbb.mobile.android.vnext.common.state.ViewState;

public final class StateViewModel extends BaseViewModel
{
    public final EasyRideViewModel dataSource;
    public final MutableFlag mutableFlag;
    public final StatusHolder flagState;

    public StateViewModel(final EasyRideViewModel dataSource, final AccountManager accountManager, final NetworkObserver networkObserver) {
        super(accountManager, networkObserver);
        this.dataSource = dataSource;
        StateFlows.create(ViewState.Success.INSTANCE);
        this.mutableFlag = new MutableFlag(false);
        // flagState is built from mutableFlag's state, so both start as false.
        this.flagState = new StatusHolder(this.mutableFlag.state);
    }
}
