/*
 * Routes place-list events to the view model of one of three fragment types, picked by the kind
 * passed in with the fragment. Kind 1 targets AddTileDialogFragment, kind 2
 * EasyRideReportFragment, and any other value SearchMapPlaceFragment. The fragment is cast to that
 * type on every call, so a mismatched pair fails with ClassCastException at the first event rather
 * than at construction. Each callback only forwards to the matching view model method.
 */
package com.cyletec;

public final class FragmentListener implements PlaceEventListener {
    public final androidx.fragment.app.Fragment fragment;
    public final int kind;

    public FragmentListener(androidx.fragment.app.Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onPlaceEntered(PlaceListItem item) {
        int index = this.kind;
        androidx.fragment.app.Fragment fragment = this.fragment;
        switch (index) {
            case 1:
                String str2 = AddTileDialogFragment.TAG;
                ((AddTileDialogFragment) fragment).getViewModel().enter(item.getPlace(), item instanceof FavoriteItem);
                return;
            case 2:
                String str3 = EasyRideReportFragment.keyPrefix;
                ((EasyRideReportFragment) fragment).getViewModel().enter(item.getPlace(), item instanceof FavoriteItem);
                return;
            default:
                String str4 = SearchMapPlaceFragment.CANONICAL_NAME;
                ((SearchMapPlaceFragment) fragment).getViewModel().enter(item.getPlace(), item instanceof FavoriteItem);
                return;
        }
    }

    @Override
    public final void onPlaceExited(PlaceListItem item) {
        int index = this.kind;
        androidx.fragment.app.Fragment fragment = this.fragment;
        switch (index) {
            case 1:
                String str2 = AddTileDialogFragment.TAG;
                ((AddTileDialogFragment) fragment).getViewModel().exit(item);
                return;
            case 2:
                String str3 = EasyRideReportFragment.keyPrefix;
                ((EasyRideReportFragment) fragment).getViewModel().exit(item);
                return;
            default:
                String str4 = SearchMapPlaceFragment.CANONICAL_NAME;
                ((SearchMapPlaceFragment) fragment).getViewModel().exit(item);
                return;
        }
    }

    @Override
    public final void onIndexSelected(int index) {
        int tabKind = this.kind;
        androidx.fragment.app.Fragment fragment = this.fragment;
        switch (tabKind) {
            case 1:
                String str2 = AddTileDialogFragment.TAG;
                ((AddTileDialogFragment) fragment).getViewModel().selectIndex(index);
                return;
            case 2:
                String str3 = EasyRideReportFragment.keyPrefix;
                ((EasyRideReportFragment) fragment).getViewModel().selectIndex(index);
                return;
            default:
                String str4 = SearchMapPlaceFragment.CANONICAL_NAME;
                ((SearchMapPlaceFragment) fragment).getViewModel().selectIndex(index);
                return;
        }
    }
}
