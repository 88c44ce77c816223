/*
 * Event callback contract in which only onEvent must be implemented; every other hook defaults to
 * doing nothing, so implementers override just the events they handle, such as completion with a
 * score band, index changes, position details or player messages.
 */
package com.cyletec;

public interface CallbackListener {

    /**
     * The only abstract method, so a lambda can implement this interface.
     */
    void onEvent();

    default void onOpen() {
    }

    default void onReady() {
    }

    default void onCompleted(ScoreBand score) {
    }

    default void onPause() {
    }

    default void onResume() {
    }

    default void onIndexChanged(int sectionType) {
    }

    default void onDetail(int arg0, PositionInfo newPosition, PositionInfo oldPosition) {
    }

    default void onReceive(PlayerMessage message) {
    }

    default void onStop() {
    }

    default void onCancel() {
    }

    default void onFinish() {
    }

    default void onError() {
    }

    default void onRetry() {
    }

    default void onSkip() {
    }

    default void onRefresh() {
    }

    default void onDismiss() {
    }

    default void onSelect() {
    }

    default void onDone() {
    }

    default void onClose() {
    }

    default void onMessage(PlayerMessage response) {
    }
}
