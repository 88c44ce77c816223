/*
 * A list item that always reports the LOADING type and index 0. Equality, hash and string form
 * depend only on the accessibility flag.
 */
package com.cyletec;

public final class LoadingItem implements ItemDescriptor {
    public final boolean isAccessibilityEnabled;
    public final EasyRideHistoryItemType state;

    public LoadingItem(boolean isAccessibilityEnabled) {
        this.isAccessibilityEnabled = isAccessibilityEnabled;
        // state is fixed to LOADING whatever the arguments, so instances differ only in their
        // flag.
        this.state = EasyRideHistoryItemType.LOADING;
    }

    @Override
    public final EasyRideHistoryItemType getSpec() {
        return state;
    }

    @Override
    public final int getIndex() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingItem)) {
            return false;
        }
        final LoadingItem loadingItem = (LoadingItem) obj;
        // state is not compared because every instance holds LOADING.
        return isAccessibilityEnabled == loadingItem.isAccessibilityEnabled;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: equal flags give equal hashes.
        return Boolean.hashCode(isAccessibilityEnabled);
    }

    @Override
    public final String toString() {
        return "LoadingItem(isAccessibilityEnabled=" + isAccessibilityEnabled + ")";
    }
}
