/*
 * When a multi-pointer drag begins on the map, turns off the presenter's location tracking and
 * runs its optional tracking-reset callback. Movement and the end of the drag are ignored.
 */
package com.cyletec;

public final class MapPresenterListener implements GestureListener {
    public final MapPresenter presenter;

    public MapPresenterListener(MapPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onGestureStart(MultiPointerDragGesture gesture) {
        presenter.setTrackingMode(TrackingMode.None);
        VoidAction action = presenter.onTrackingReset;
        // The reset callback is optional, and when it is null the step is skipped.
        if (action != null) {
            action.execute();
        }
    }

    @Override
    public final void onGestureMove(MultiPointerDragGesture gesture) {
    }

    @Override
    public final void onGestureEnd(MultiPointerDragGesture gesture) {
    }
}
