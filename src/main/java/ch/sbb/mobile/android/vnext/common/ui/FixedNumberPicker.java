/*
 * Extends the platform number picker so screen readers announce custom labels. Text from XML
 * attributes, or from default string resources, feeds a wrapper around the picker's own
 * accessibility node provider. The wrapper rewrites node text for the host and three virtual
 * children and passes every lookup and action through to the wrapped provider. The wrapper is
 * handed out only while the accessibility check passes, and in that state hover events are
 * replaced by the picker's own enter and exit events. Callers supply a formatter for the spoken
 * value and call updateContentDescription to refresh the host's description.
 */
package ch.sbb.mobile.android.vnext.common.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cyletec.AccessibilityUtils;
import ch.sbb.mobile.android.vnext.sbbresources.R;

import java.util.List;

public class FixedNumberPicker extends NumberPicker {

    /**
     * Created on the first getAccessibilityNodeProvider call made with accessibility on, then
     * reused, so it keeps wrapping the provider obtained at that first call.
     */
    private AccessibilityNodeProvider accessibilityProvider;
    private final String selectedYesText;
    private final Resources resources;
    /**
     * Format string resource used by updateContentDescription; it defaults to
     * R.string.accessibility_picker_description when the attribute is absent.
     */
    private int descriptionResId;
    /**
     * Stays null when the pickerName attribute is not set, and is then passed to the format string
     * as null.
     */
    private String pickerName;
    /**
     * Turns the numeric value into spoken text; without it getValueForAccessibility returns an
     * empty string.
     */
    private NumberPicker.Formatter accessibilityFormatter;
    private String previousValueText;
    private String nextValueText;

    public FixedNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // resources must be assigned before readAttributes, which falls back to resource strings
        // when attributes are missing.
        resources = context.getResources();
        readAttributes(context, attrs);
        selectedYesText = resources.getString(R.string.accessibility_label_selected_yes);


        // remove the default input filters
        View view = this.getChildAt(0);
        // If the first child is not an EditText, its filters are left as they are.
        if (view instanceof EditText) {
            ((EditText) view).setFilters(new InputFilter[0]);
        }
    }

    /**
     * Returns a delegating provider that changes only the text of nodes built by the wrapped
     * provider, and also the class name for the current-value node.
     */
    private AccessibilityNodeProvider wrapAccessibilityProvider(final AccessibilityNodeProvider provider) {
        return new AccessibilityNodeProvider() {

            @Override
            public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
                // here is the trick how to modify/amend the node info
                AccessibilityNodeInfo info = provider.createAccessibilityNodeInfo(virtualViewId);
                // Any id other than the four handled here returns the wrapped node unchanged.
                switch (virtualViewId) {
                    case View.NO_ID:
                        // The host node speaks the content description, so it is only as current
                        // as the last updateContentDescription call.
                        info.setText(getContentDescription());
                        break;
                    case 1: // next value
                        info.setText(nextValueText);
                        break;
                    case 3: // previous value
                        info.setText(previousValueText);
                        break;
                    case 2: // current value
                        info.setClassName(TextView.class.getName());
                        // Example: with a formatter that maps 3 to "3 stops", the node text is the
                        // selected-yes string followed by ": 3 stops".
                        info.setText(selectedYesText.concat(": ").concat(getValueForAccessibility()));
                        break;
                }

                return info;
            }

            @Override
            public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String searched, int virtualViewId) {
                return provider.findAccessibilityNodeInfosByText(searched, virtualViewId);
            }

            @Override
            public AccessibilityNodeInfo findFocus(int focus) {
                return provider.findFocus(focus);
            }

            @Override
            public boolean performAction(int virtualViewId, int action, Bundle arguments) {
                // Integer.MAX_VALUE is handled as the host view
                if (virtualViewId == Integer.MAX_VALUE) {
                    // Forwarded as View.NO_ID, the same id that createAccessibilityNodeInfo treats
                    // as the whole picker.
                    virtualViewId = View.NO_ID;
                }
                return provider.performAction(virtualViewId, action, arguments);
            }
        };
    }

    /**
     * Reads the custom attributes once; unset previous and next labels fall back to string
     * resources, while pickerName has no fallback.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FixedNumberPicker, 0, 0);
        try {

            if (a.hasValue(R.styleable.FixedNumberPicker_previousValue)) {
                previousValueText = a.getString(R.styleable.FixedNumberPicker_previousValue);
            } else {
                previousValueText = resources.getString(R.string.accessibility_picker_previous_value);
            }

            if (a.hasValue(R.styleable.FixedNumberPicker_nextValue)) {
                nextValueText = a.getString(R.styleable.FixedNumberPicker_nextValue);
            } else {
                nextValueText = resources.getString(R.string.accessibility_picker_next_value);
            }

            if (a.hasValue(R.styleable.FixedNumberPicker_pickerName)) {
                pickerName = a.getString(R.styleable.FixedNumberPicker_pickerName);
            }

            descriptionResId = a.getResourceId(R.styleable.FixedNumberPicker_contentDescriptionText, R.string.accessibility_picker_description);


        } finally {
            a.recycle();
        }
    }


    /**
     * Builds an event that describes the whole picker as a Button from this app and passes it up
     * through requestSendAccessibilityEvent instead of dispatching it directly.
     */
    private void sendAccessibilityEvent(int eventType) {
        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        event.setClassName(Button.class.getName());
        event.setPackageName(getContext().getPackageName());
        List<CharSequence> text = event.getText();
        text.add("");
        event.setEnabled(isEnabled());
        event.setSource(this, AccessibilityNodeProvider.HOST_VIEW_ID);
        requestSendAccessibilityEvent(this, event);
    }


    private String getValueForAccessibility() {
        if (accessibilityFormatter != null) {
            return accessibilityFormatter.format(getValue());
        } else {
            return "";
        }
    }

    @Override
    protected boolean dispatchHoverEvent(MotionEvent event) {
        // With accessibility off, hover handling is left entirely to NumberPicker.
        if (!AccessibilityUtils.isAccessibilityEnabled(getContext())) {
            return super.dispatchHoverEvent(event);
        }

        // Only enter and exit produce events; other hover actions such as moves are dropped, and
        // super is not called for any of them.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_HOVER_ENTER:
                sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
                break;
            case MotionEvent.ACTION_HOVER_EXIT:
                sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_EXIT);
                break;
        }

        // Reports the hover event as not handled whenever accessibility is on.
        return false;
    }


    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider() {
        AccessibilityNodeProvider originalProvider = super.getAccessibilityNodeProvider();
        // The check runs on every call, so the cached wrapper is returned or bypassed depending on
        // the current accessibility state.
        if (AccessibilityUtils.isAccessibilityEnabled(getContext())) {
            if (accessibilityProvider == null) {
                accessibilityProvider = wrapAccessibilityProvider(originalProvider);
            }
            return accessibilityProvider;
        } else {
            return originalProvider;
        }
    }

    /**
     * Formats the description resource with pickerName and the formatted value. Nothing in this
     * class calls it, so callers must invoke it after changing the value or formatter for the host
     * node text to match.
     */
    public void updateContentDescription() {
        setContentDescription(resources.getString(descriptionResId, pickerName, getValueForAccessibility()));
    }

    /**
     * Takes effect on the next node build or updateContentDescription call; it does not refresh
     * the description by itself.
     */
    public void setAccessibilityFormatter(Formatter accessibilityFormatter) {
        this.accessibilityFormatter = accessibilityFormatter;
    }
}
