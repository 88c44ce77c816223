/*
 * Receives user actions from the departure and destination input view: taps on its inputs and
 * buttons, selection of an input slot, and expand, collapse and close events. Only onSelect and
 * viaInputClicked take an InputSlot, which tells which slot acted. The forward tap passes a
 * binding object to the listener.
 */
package ch.sbb.mobile.android.vnext.common.views;

public interface DepDestViewCallback {
    // Optional hooks, no-op unless overridden.
    default void onSwapClicked() {}

    default void onAddViaClicked() {}

    void onSelect(DepDestView.InputSlot inputSlot);

    default void onExpanded() {}

    default void onCollapsed() {}

    default void onClosed() {}

    void departureInputClicked();

    void destinationInputClicked();

    void viaInputClicked(DepDestView.InputSlot inputSlot);

    void switchInputsClicked();

    void viaButtonClicked();

    void backButtonClicked();

    void forwardButtonClicked(com.cyletec.FragmentViewBinding binding);

    void searchTimeInputClicked();

    void onSearchOnMapButtonClicked();
}
