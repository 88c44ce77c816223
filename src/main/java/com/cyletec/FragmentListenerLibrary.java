package com.cyletec;

/**
 * Kind 0 (DepartureTableDetailFragment, which now handles its place list itself) of
 * FragmentListener, moved out of it as it stands; nothing in the build or the whole set
 * builds it, so this file stays out of the build. Kind 2 (EasyRideReportFragment) went back.
 */
final class FragmentListenerLibrary implements PlaceEventListener {
    public final androidx.fragment.app.Fragment fragment;
    public final int kind;

    FragmentListenerLibrary(androidx.fragment.app.Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onPlaceEntered(PlaceListItem item) {
        int index = this.kind;
        androidx.fragment.app.Fragment fragment = this.fragment;
        switch (index) {
            case 0:
                String str = DepartureTableDetailFragment.CANONICAL_PREFIX;
                ((DepartureTableDetailFragment) fragment).getViewModel().enter(item.getPlace(), item instanceof FavoriteItem);
                return;
            default:
                throw new IllegalArgumentException(String.valueOf(this.kind));
        }
    }

    @Override
    public final void onPlaceExited(PlaceListItem item) {
        int index = this.kind;
        androidx.fragment.app.Fragment fragment = this.fragment;
        switch (index) {
            case 0:
                String str = DepartureTableDetailFragment.CANONICAL_PREFIX;
                ((DepartureTableDetailFragment) fragment).getViewModel().exit(item);
                return;
            default:
                throw new IllegalArgumentException(String.valueOf(this.kind));
        }
    }

    @Override
    public final void onIndexSelected(int index) {
        int tabKind = this.kind;
        androidx.fragment.app.Fragment fragment = this.fragment;
        switch (tabKind) {
            case 0:
                String str = DepartureTableDetailFragment.CANONICAL_PREFIX;
                ((DepartureTableDetailFragment) fragment).getViewModel().selectIndex(index);
                return;
            default:
                throw new IllegalArgumentException(String.valueOf(this.kind));
        }
    }
}
