package ch.sbb.mobile.android.vnext.common.views;

/**
 * Commands the departure/destination view accepts from outside.
 */
public interface DepDestViewActions {
    void clear();

    void dismiss();

    void setText(DepDestView.InputSlot inputSlot, String text);

    void update(boolean active, DepDestView.InputSlot inputSlot, String text);

    /** Typing in a slot runs the same search as setting its text. */
    default void onTextChanged(DepDestView.InputSlot inputSlot, String text) {
        setText(inputSlot, text);
    }

    /** A slot got the focus: isBlank tells whether its text is empty. */
    default void onInputFocused(boolean isBlank, DepDestView.InputSlot inputSlot, String text) {
        update(isBlank, inputSlot, text);
    }

    default void onSearchTextChanged(DepDestView.InputSlot inputSlot, String text) {
        setText(inputSlot, text);
    }

    default void onFocusLost() {
        dismiss();
    }
}
