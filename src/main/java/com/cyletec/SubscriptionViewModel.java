/*
 * Exposes the values sent to loadingState's state as a flow and refreshes a subscription in the
 * background. refresh first publishes a Loading state, then launches
 * MyRideSubscriptionUpdateCoroutine on the IO dispatcher within the view model's scope. Because of
 * that scope, the work stops when the view model is cleared.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.myride.MyRideSubscriptionModel;
import ch.sbb.mobile.android.vnext.common.state.ViewState;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;

public final class SubscriptionViewModel extends ViewModel {

    public final Flow stateFlow;
    public final StateHolder5 loadingState;
    public final UserRepository subscriptionSource;
    public final StatisticsUploader repository;

    public SubscriptionViewModel(StatisticsUploader statisticsUploader, UserRepository userRepository, AccountManager accountManager, Cache appPreferences) {
        repository = statisticsUploader;
        subscriptionSource = userRepository;
        loadingState = new StateHolder5(false);
        // receiveAsFlow shares one channel among its collectors, so each value reaches only one of
        // them.
        stateFlow = FlowKt.receiveAsFlow(loadingState.state);
    }

    public final void refresh(MyRideSubscriptionModel myRideSubscriptionModel) {
        // Throws NullPointerException for a null model before any state is published.
        myRideSubscriptionModel.getClass();
        loadingState.setValue(new ViewState.Loading(false));
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        DispatcherHandle dispatcher = DispatcherDefaults.current;
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new MyRideSubscriptionUpdateCoroutine(this, myRideSubscriptionModel, null));
    }

}
