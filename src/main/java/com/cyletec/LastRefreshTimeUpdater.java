/*
 * An action that stamps the owning fragment's view model with the current instant as its last
 * refresh time each time it is executed.
 */
package com.cyletec;

import java.time.Instant;

public final class LastRefreshTimeUpdater implements VoidAction {
    public final ConnectionDetailMapFragment owner;

    public LastRefreshTimeUpdater(ConnectionDetailMapFragment connectionDetailMapFragment) {
        this.owner = connectionDetailMapFragment;
    }

    @Override
    public final void execute() {
        int i = ConnectionDetailMapFragment.DEFAULT_OFFSET;
        ConnectionDetailViewModel viewModel = this.owner.getViewModel();
        viewModel.lastRefreshTime = Instant.now();
    }
}
