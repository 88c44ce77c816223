package ch.sbb.mobile.android.vnext.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatSpinner;

public class EventListeningSpinner extends AppCompatSpinner {

    public interface SpinnerEventsListener {

        /**
         * Called when the spinner dropdown is opened
         */
        void onSpinnerOpened(Spinner spinner);

        /**
         * Called when the spinner dropdown is closed
         */
        void onSpinnerClosed(Spinner spinner);

    }

    /**
     * Set on click and cleared on close, so each open reports at most one close.
     */
    private boolean listening = false;
    private SpinnerEventsListener eventsListener;


    public EventListeningSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isListening() {
        return listening;
    }

    public void notifyClosed() {
        listening = false;
        if (eventsListener != null) {
            eventsListener.onSpinnerClosed(this);
        }
    }

    /**
     * When hasFocus is true, the spinner popup window has probably just been closed
     * (but it is not certain).
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus regained without a prior click is ignored, so no unmatched close is reported.
        if (isListening() && hasFocus) {
            notifyClosed();
        }
    }

    /**
     * Executed when the spinner dropdown popup window is opened
     */
    @Override
    public boolean performClick() {
        // Set before the listener runs, so isListening() already returns true inside
        // onSpinnerOpened.
        listening = true;
        if (eventsListener != null) {
            eventsListener.onSpinnerOpened(this);
        }
        return super.performClick();
    }

    public void setSpinnerEventsListener(SpinnerEventsListener onSpinnerEventsListener) {
        eventsListener = onSpinnerEventsListener;
    }

}
