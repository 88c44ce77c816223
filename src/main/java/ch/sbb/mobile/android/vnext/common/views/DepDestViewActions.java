package ch.sbb.mobile.android.vnext.common.views;

/**
 * Commands the departure/destination view accepts from outside.
 */
public interface DepDestViewActions {
    void clear();

    void dismiss();

    void setText(DepDestView.InputSlot inputSlot, String text);

    void update(boolean active, DepDestView.InputSlot inputSlot, String text);

    void onTextChanged(DepDestView.InputSlot inputSlot, String text);
}
