/*
 * Handles a click on an explore card in one of two ways, chosen by kind when the handler is built:
 * kind 0 dismisses the banner through the explore home view model, and any other kind opens the
 * explore info sheet as a dialog. Both paths assume owner.host.fragment is an ExploreHomeFragment
 * and throw ClassCastException otherwise.
 */
package com.cyletec;

import android.view.View;

import ch.sbb.mobile.android.vnext.main.plan.explore.home.ExploreHomeViewModel;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final ExploreCardItem owner;

    public ClickHandler(ExploreCardItem owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
    final int kind = this.kind;
    final ExploreCardItem owner = this.owner;
    switch (kind) {
    case 0:
        {
            ExploreHomeFragment fragment = (ExploreHomeFragment) owner.host.fragment;
            String tag = ExploreHomeFragment.TAG;
            ExploreHomeViewModel viewModel = fragment.getViewModel();
            viewModel.bannerState.setValue(BannerState.DISMISSED);
            viewModel.bannerDismissed.emit(true);
            return;
        }
    default:
        {
            ExploreHomeFragment fragment = (ExploreHomeFragment) owner.host.fragment;
            String tag = ExploreInfoSheet.TAG;
            FragmentNavigation.showDialog(fragment, ExploreInfoSheets.create(null, null), ExploreInfoSheet.TAG);
            return;
        }
    }
  }
}
