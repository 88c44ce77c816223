/*
 * Factory that builds one of two international connection view models, both from the same search
 * view model and date-time, picked by caseIndex.
 */
package com.cyletec;

import java.time.LocalDateTime;
import androidx.lifecycle.ViewModel;

public final class ConnectionViewModelFactory extends BaseRequest {
    public final int caseIndex;

    public final ConnectionSearchViewModel searchViewModel;

    public final LocalDateTime dateTime;

    public ConnectionViewModelFactory(ConnectionSearchViewModel connectionSearchViewModel, LocalDateTime localDateTime, int n) {
        super();
        this.caseIndex = n;
        searchViewModel = connectionSearchViewModel;
        dateTime = localDateTime;
    }

    @Override
    public final ViewModel create() {
        // Only 0 gives InternationalConnectionViewModel2; every other value falls through to
        // InternationalConnectionViewModel.
        switch (caseIndex) {
            case 0: {
                return new InternationalConnectionViewModel2(searchViewModel, dateTime);
            }
        }
        return new InternationalConnectionViewModel(searchViewModel, dateTime);
    }
}
