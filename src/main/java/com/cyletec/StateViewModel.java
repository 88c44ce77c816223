package com.cyletec;

import ch.sbb.mobile.android.vnext.common.state.ViewState;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;

public final class StateViewModel extends BaseViewModel
{
    public final EasyRideViewModel dataSource;
    public final MutableFlag mutableFlag;
    public final Flow flagState;

    public StateViewModel(final EasyRideViewModel dataSource, final AccountManager accountManager, final TravelerDatabase networkObserver) {
        super(accountManager, networkObserver);
        this.dataSource = dataSource;
        StateFlowKt.MutableStateFlow(ViewState.Success.INSTANCE);
        this.mutableFlag = new MutableFlag(false);
        // flagState is built from mutableFlag's state, so both start as false.
        this.flagState = FlowKt.receiveAsFlow(this.mutableFlag.state);
    }

    /**
     * The states sent on mutableFlag, as the onboarding screen reads them (written from that
     * caller, EasyRideOnboardingFragment).
     */
    @SuppressWarnings("unchecked")
    public final Flow<DerivedState> getDerivedState() {
        return (Flow<DerivedState>) this.flagState;
    }

    /**
     * A state the onboarding screen renders; written from its caller, which shows the page that
     * CurrentPage names.
     */
    public abstract static class DerivedState {

        public static final class CurrentPage extends DerivedState {
            public final int currentPage;

            public CurrentPage(int currentPage) {
                this.currentPage = currentPage;
            }
        }
    }
}
