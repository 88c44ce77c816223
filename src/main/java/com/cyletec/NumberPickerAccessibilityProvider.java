/*
 * Exposes a NumberPicker to accessibility services as one host node (View.NO_ID) and three virtual
 * children. Id 3 carries the text from getPreviousItemText, id 2 wraps the EditText, and id 1
 * carries the text from getNextItemText. createAccessibilityNodeInfo builds each node from the
 * picker's current layout and value, and findAccessibilityNodeInfosByText matches a query against
 * those same nodes. performAction routes each action to a per-node handler that changes the value,
 * moves input focus or moves accessibility focus. focusedId is the shared state: handlers update
 * it, and the node builders read it to offer either focus or clear-focus.
 */
package com.cyletec;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import android.widget.Button;
import android.widget.EditText;

import com.shawnlin.numberpicker.NumberPicker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
* This class provides the necessary functionality to properly setup the NumberPicker delegate for
* accessibility purposes. In particular the reason is to create virtual AccessibilityNodeInfo's
* that correspond to the views that make up the NumberPicker as well as their scroll adjustable
* state.
*/
public final class NumberPickerAccessibilityProvider extends AccessibilityNodeProvider {
    /**
     * This scratch rect and the screen-location array below are shared by every node builder. Each
     * build overwrites them, so their contents only mean something during a single build.
     */
    public final Rect boundsRect = new Rect();
    public final NumberPicker picker;

    public final int[] location = new int[2];

    /**
     * Holds the virtual id that has accessibility focus, or Integer.MIN_VALUE for none. View.NO_ID
     * (-1) is a real value here and stands for the host node.
     */
    public int focusedId = Integer.MIN_VALUE;

    public NumberPickerAccessibilityProvider(NumberPicker picker) {
        this.picker = picker;
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        NumberPicker picker = this.picker;
        int scrollX = picker.getScrollX();
        int scrollY = picker.getScrollY();
        int right = picker.getRight();
        int left = picker.getLeft();
        int bottom = picker.getBottom();
        int top = picker.getTop();
        // The child builders add the intrinsic height of C0 to H0, or subtract it from I0, when
        // placing their bands.
        int deltaHeight = picker.C0.getIntrinsicHeight();
        int[] location = this.location;
        Rect bounds = this.boundsRect;
        switch (virtualViewId) {
            case View.NO_ID:
                return createNumberPickerNodeInfo(
                    scrollX, scrollY, right, left, bottom, top, location, bounds
                );
            case 1:
                return createIncrementNode(
                    bounds, right, scrollX, left, location, deltaHeight, scrollY, bottom, top
                );
            case 2:
                return createInputNode(
                    bounds, right, scrollX, left, location, deltaHeight
                );
            case 3:
                return createDecrementNode(
                    scrollX, right, left, scrollY, bounds, location, deltaHeight, top, bottom
                );
            default:
                return super.createAccessibilityNodeInfo(virtualViewId);
        }
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String searched, int virtualViewId) {
        // A null or empty query matches nothing.
        if (TextUtils.isEmpty(searched)) {
            return Collections.emptyList();
        }
        // The query and each candidate text are both lowercased, which makes the match a
        // case-insensitive substring test.
        String searchedLowerCase = searched.toLowerCase();
        ArrayList<AccessibilityNodeInfo> result = new ArrayList<AccessibilityNodeInfo>();
        switch (virtualViewId) {
            case View.NO_ID:
                // For the host, the children are searched in the order 3, 2, 1. Results therefore
                // come back in the same top-to-bottom order as the bands the builders lay out.
                collectMatches(3, searchedLowerCase, result);
                collectMatches(2, searchedLowerCase, result);
                collectMatches(1, searchedLowerCase, result);
                return result;
            case 1:
            case 2:
            case 3:
                collectMatches(virtualViewId, searchedLowerCase, result);
                return result;
            default:
                return super.findAccessibilityNodeInfosByText(searched, virtualViewId);
        }
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        NumberPicker picker = this.picker;
        EditText input = picker.a;
        switch (virtualViewId) {
            case View.NO_ID:
                return handleNumberPickerAction(virtualViewId, action, picker, input, arguments);
            case 1:
            case 3:
                return handleIncrementOrDecrementAction(virtualViewId, action, picker, input, arguments);
            case 2:
                return handleInputAction(virtualViewId, action, picker, input, arguments);
            default:
                return super.performAction(virtualViewId, action, arguments);
        }
    }

    /**
     * The bounds are the picker's width and height shifted by its scroll offset. Example: left 0,
     * right 300, top 0, bottom 200 and no scroll give (0, 0, 300, 200) in the parent. Offsetting
     * by a screen location of (50, 400) then gives (50, 400, 350, 600) on screen.
     */
    private AccessibilityNodeInfo createNumberPickerNodeInfo(int scrollX, int scrollY, int right, int left, int bottom, int top, int[] location, Rect bounds) {
        int viewWidth = right - left;
        int viewHeight = bottom - top;
        viewWidth += scrollX;
        viewHeight += scrollY;
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain();
        info.setClassName(android.widget.NumberPicker.class.getName());
        info.setPackageName(picker.X0.getPackageName());
        info.setSource(picker);
        // An item child is listed only when the picker wraps or the value can still move in that
        // direction. So at the minimum without wrapping, node 3 is not a child. The input node is
        // always listed.
        if (picker.getWrapSelectorWheel() || picker.getValue() > picker.getMinValue()) {
            info.addChild(picker, 3);
        }
        info.addChild(picker, 2);
        if (picker.getWrapSelectorWheel() || picker.getValue() < picker.getMaxValue()) {
            info.addChild(picker, 1);
        }
        info.setParent((View) picker.getParentForAccessibility());
        info.setEnabled(picker.isEnabled());
        info.setScrollable(true);
        bounds.set(scrollX, scrollY, viewWidth, viewHeight);
        info.setBoundsInParent(bounds);
        info.setVisibleToUser(true);
        picker.getLocationOnScreen(location);
        bounds.offset(location[0], location[1]);
        info.setBoundsInScreen(bounds);
        // Exactly one of ACTION_ACCESSIBILITY_FOCUS (64) and ACTION_CLEAR_ACCESSIBILITY_FOCUS
        // (128) is added, depending on whether the host already holds focus.
        if (focusedId != View.NO_ID) {
            info.addAction(64);
        }
        if (focusedId == View.NO_ID) {
            info.addAction(128);
        }
        // ACTION_SCROLL_FORWARD (4096) and ACTION_SCROLL_BACKWARD (8192) are offered under the
        // same enabled, wrap and range checks that handleNumberPickerAction applies before it
        // acts.
        if (picker.isEnabled()) {
            if (picker.getWrapSelectorWheel() || picker.getValue() < picker.getMaxValue()) {
                info.addAction(4096);
            }
            if (picker.getWrapSelectorWheel() || picker.getValue() > picker.getMinValue()) {
                info.addAction(8192);
            }
        }
        return info;
    }

    /**
     * The band for node 3 runs from scrollY down to H0 plus the C0 height, across the full
     * scrolled width.
     */
    private AccessibilityNodeInfo createDecrementNode(int scrollX, int right, int left, int scrollY, Rect bounds, int[] location, int deltaHeight, int top, int bottom) {
        String previousText = getPreviousItemText();
        int viewWidth = right - left;
        viewWidth += scrollX;
        int viewHeight = picker.H0;
        viewHeight += deltaHeight;
        return createButtonNodeInfo(previousText, 3, scrollX, scrollY, viewWidth, viewHeight);
    }

    /**
     * The band for node 2 lies between the other two, from H0 plus the C0 height down to I0 minus
     * it. Example: with H0 = 60, I0 = 140, a height of 2 and no scroll, the three bands are 0..62,
     * 62..138 and 138..bottom, touching with no overlap.
     */
    private AccessibilityNodeInfo createInputNode(Rect bounds, int right, int scrollX, int left, int[] location, int deltaHeight) {
        int viewHeight = picker.H0;
        viewHeight += deltaHeight;
        int viewWidth = right - left;
        viewWidth += scrollX;
        int left_initial = picker.I0;
        left_initial -= deltaHeight;
        // Starts from the EditText's own node so that its text and editing state carry over, then
        // re-sources it as virtual child 2 of the picker.
        AccessibilityNodeInfo info = picker.a.createAccessibilityNodeInfo();
        info.setSource(picker, 2);
        if (focusedId != 2) {
            info.addAction(64);
        }
        if (focusedId == 2) {
            info.addAction(128);
        }
        bounds.set(scrollX, viewHeight, viewWidth, left_initial);
        info.setVisibleToUser(true);
        info.setBoundsInParent(bounds);
        picker.getLocationOnScreen(location);
        bounds.offset(location[0], location[1]);
        info.setBoundsInScreen(bounds);
        return info;
    }

    /**
     * The band for node 1 runs from I0 minus the C0 height down to the picker's scrolled bottom.
     */
    private AccessibilityNodeInfo createIncrementNode(Rect bounds, int right, int scrollX, int left, int[] location, int deltaHeight, int scrollY, int bottom, int top) {
        String nextText = getNextItemText();
        int viewTop = picker.I0;
        viewTop -= deltaHeight;
        int viewWidth = right - left;
        viewWidth += scrollX;
        int viewHeight = bottom - top;
        viewHeight += scrollY;
        return createButtonNodeInfo(nextText, 1, scrollX, viewTop, viewWidth, viewHeight);
    }

    /**
     * The focus actions update focusedId and fire TYPE_VIEW_ACCESSIBILITY_FOCUSED (32768) or
     * TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED (65536) from the picker itself. Each returns false
     * when focus is already in the requested state.
     */
    private boolean handleNumberPickerAction(int virtualViewId, int action, NumberPicker picker, EditText input, Bundle arguments) {
        switch (action) {
            case 64:
                if (focusedId != virtualViewId) {
                    focusedId = virtualViewId;
                    picker.sendAccessibilityEvent(32768);
                    return true;
                }
                return false;
            case 128:
                if (focusedId == virtualViewId) {
                    focusedId = Integer.MIN_VALUE;
                    picker.sendAccessibilityEvent(65536);
                    return true;
                }
                return false;
            case 4096:
                // Scroll forward calls b(true) and scroll backward calls b(false). Each runs only
                // when the picker is enabled and either wraps or can still move in that direction.
                if (picker.isEnabled() && (picker.getWrapSelectorWheel() || picker.getValue() < picker.getMaxValue())) {
                    picker.b(true);
                    return true;
                }
                return false;
            case 8192:
                if (picker.isEnabled() && (picker.getWrapSelectorWheel() || picker.getValue() > picker.getMinValue())) {
                    picker.b(false);
                    return true;
                }
                return false;
            default:
                return super.performAction(virtualViewId, action, arguments);
        }
    }

    /**
     * Nodes 1 and 3 share this handler. The test virtualViewId == 1 selects b(true) for node 1 and
     * b(false) for node 3.
     */
    private boolean handleIncrementOrDecrementAction(int virtualViewId, int action, NumberPicker picker, EditText input, Bundle arguments) {
        switch (action) {
            case 16:
                if (picker.isEnabled()) {
                    picker.b(virtualViewId == 1);
                    // The click event is sent after b runs, so the text it carries is the item
                    // text computed from the new value.
                    sendActionEvent(virtualViewId, 1);
                    return true;
                }
                return false;
            case 64:
                if (focusedId != virtualViewId) {
                    focusedId = virtualViewId;
                    sendActionEvent(virtualViewId, 32768);
                    if (virtualViewId == 1) {
                        // Only that node's band is redrawn: from I0 to the bottom for node 1, and
                        // from the top to H0 for node 3.
                        picker.invalidate(0, picker.I0, picker.getRight(), picker.getBottom());
                    } else {
                        picker.invalidate(0, 0, picker.getRight(), picker.H0);
                    }
                    return true;
                }
                return false;
            case 128:
                if (focusedId == virtualViewId) {
                    focusedId = Integer.MIN_VALUE;
                    sendActionEvent(virtualViewId, 65536);
                    if (virtualViewId == 1) {
                        picker.invalidate(0, picker.I0, picker.getRight(), picker.getBottom());
                    } else {
                        picker.invalidate(0, 0, picker.getRight(), picker.H0);
                    }
                    return true;
                }
                return false;
            // Unlike the host handler, this one returns false for unsupported actions without
            // passing them to the platform default.
            default:
                return false;
        }
    }

    private boolean handleInputAction(int virtualViewId, int action, NumberPicker picker, EditText input, Bundle arguments) {
        switch (action) {
            case 1:
                // ACTION_FOCUS (1) and ACTION_CLEAR_FOCUS (2) move the EditText's input focus, not
                // accessibility focus. Each reports false when the picker is disabled or focus is
                // already in the requested state.
                if (picker.isEnabled() && !input.isFocused()) {
                    return input.requestFocus();
                }
                return false;
            case 2:
                if (picker.isEnabled() && input.isFocused()) {
                    input.clearFocus();
                    return true;
                }
                return false;
            case 16:
                if (picker.isEnabled()) {
                    picker.performClick();
                    return true;
                }
                return false;
            case 32:
                if (picker.isEnabled()) {
                    picker.performLongClick();
                    return true;
                }
                return false;
            case 64:
                if (focusedId != virtualViewId) {
                    focusedId = virtualViewId;
                    sendActionEvent(virtualViewId, 32768);
                    input.invalidate();
                    return true;
                }
                return false;
            case 128:
                if (focusedId == virtualViewId) {
                    focusedId = Integer.MIN_VALUE;
                    sendActionEvent(virtualViewId, 65536);
                    input.invalidate();
                    return true;
                }
                return false;
            default:
                // Any other action, such as a text-editing action, is handed to the EditText,
                // whose return value is passed back.
                return input.performAccessibilityAction(action, arguments);
        }
    }

    /**
     * Builds the Button-class node for either item child. The text may be null when the item
     * getter returns null, and ACTION_CLICK (16) is offered only while the picker is enabled.
     */
    public final AccessibilityNodeInfo createButtonNodeInfo(String contentDescription, int virtualViewId, int left, int top, int right, int bottom) {
        AccessibilityNodeInfo infoDecrement = AccessibilityNodeInfo.obtain();
        infoDecrement.setClassName(Button.class.getName());
        infoDecrement.setPackageName(picker.X0.getPackageName());
        infoDecrement.setSource(picker, virtualViewId);
        infoDecrement.setParent(picker);
        infoDecrement.setText(contentDescription);
        infoDecrement.setClickable(true);
        infoDecrement.setLongClickable(true);
        infoDecrement.setEnabled(picker.isEnabled());
        Rect boundsInParent = this.boundsRect;
        // The parent bounds are set first because the same rect is then shifted by the picker's
        // screen location and used again as the screen bounds.
        boundsInParent.set(left, top, right, bottom);
        infoDecrement.setVisibleToUser(true);
        infoDecrement.setBoundsInParent(boundsInParent);
        int[] locationOnScreen = this.location;
        picker.getLocationOnScreen(locationOnScreen);
        boundsInParent.offset(locationOnScreen[0], locationOnScreen[1]);
        infoDecrement.setBoundsInScreen(boundsInParent);
        if (focusedId != virtualViewId) {
            infoDecrement.addAction(64);
        }
        if (focusedId == virtualViewId) {
            infoDecrement.addAction(128);
        }
        if (picker.isEnabled()) {
            infoDecrement.addAction(16);
        }
        return infoDecrement;
    }

    /**
     * Adds at most one freshly built node for the given child when that child's text contains the
     * lowercased query. Ids other than 1, 2 and 3 add nothing.
     */
    public final void collectMatches(int virtualViewId, String searchedLowerCase, ArrayList<AccessibilityNodeInfo> result) {
        EditText input = picker.a;
        switch (virtualViewId) {
            case 1:
                String nextText = getNextItemText();
                if (!TextUtils.isEmpty(nextText) && nextText.toLowerCase().contains(searchedLowerCase)) {
                    result.add(createAccessibilityNodeInfo(1));
                }
                break;
            case 2:
                CharSequence inputText = input.getText();
                // The input node matches on its current text first and only then on its content
                // description. The early return keeps the node from being added twice.
                if (!TextUtils.isEmpty(inputText) && inputText.toString().toLowerCase().contains(searchedLowerCase)) {
                    result.add(createAccessibilityNodeInfo(2));
                    return;
                }
                CharSequence contentDescInput = input.getContentDescription();
                if (!TextUtils.isEmpty(contentDescInput) && contentDescInput.toString().toLowerCase().contains(searchedLowerCase)) {
                    result.add(createAccessibilityNodeInfo(2));
                }
                break;
            case 3:
                String previousText = getPreviousItemText();
                if (!TextUtils.isEmpty(previousText) && previousText.toLowerCase().contains(searchedLowerCase)) {
                    result.add(createAccessibilityNodeInfo(3));
                }
                break;
        }
    }

    public final String getPreviousItemText() {
        // Example: with A0 false, x = 0 and z = 0, value is -1, which is below x, so null is
        // returned. When A0 is set, value first passes through i. When w is set, the label is read
        // from w at index value - x.
        int value = picker.z - 1;
        if (picker.A0) {
            value = picker.i(value);
        }
        if (value >= picker.x) {
            return picker.w == null
                    ? picker.g(value)
                    : picker.w[value - picker.x];
        }
        return null;
    }

    public final String getNextItemText() {
        int value = picker.z + 1;
        if (picker.A0) {
            value = picker.i(value);
        }
        // The same steps as getPreviousItemText, but starting from z + 1 and returning null once
        // the value exceeds y.
        if (value <= picker.y) {
            return picker.w == null
                    ? picker.g(value)
                    : picker.w[value - picker.x];
        }
        return null;
    }

    public final void sendVirtualViewEvent(int virtualViewId, int event, String currentDate) {
        NumberPicker picker = this.picker;
        Context context = picker.X0;
        // Nothing is built or sent unless AccessibilityUtils reports that accessibility is enabled
        // for the picker's context.
        if (AccessibilityUtils.isAccessibilityEnabled(context)) {
            AccessibilityEvent accessibilityEvent = AccessibilityEvent.obtain(event);
            accessibilityEvent.setClassName(Button.class.getName());
            accessibilityEvent.setPackageName(context.getPackageName());
            accessibilityEvent.getText().add(currentDate);
            accessibilityEvent.setEnabled(picker.isEnabled());
            accessibilityEvent.setSource(picker, virtualViewId);
            picker.requestSendAccessibilityEvent(picker, accessibilityEvent);
        }
    }

    public final void sendActionEvent(int virtualViewId, int event) {
        NumberPicker picker = this.picker;
        switch (virtualViewId) {
            case View.NO_ID:
                break;
            case 3:
                // Node 3 sends nothing when the picker does not wrap and is at its minimum, the
                // same case in which createNumberPickerNodeInfo leaves that child out. Node 1 has
                // the matching check at the maximum.
                if (!picker.getWrapSelectorWheel() && picker.getValue() <= picker.getMinValue()) {
                    return;
                }
                sendVirtualViewEvent(virtualViewId, event, getPreviousItemText());
                return;
            case 2:
                Context context = picker.X0;
                View input = picker.a;
                if (AccessibilityUtils.isAccessibilityEnabled(context)) {
                    AccessibilityEvent onCreateEvent = AccessibilityEvent.obtain(event);
                    // For node 2, the EditText fills in the event itself. The event is then
                    // re-sourced to virtual id 2 so that it reports the child rather than the
                    // EditText.
                    input.onInitializeAccessibilityEvent(onCreateEvent);
                    input.onPopulateAccessibilityEvent(onCreateEvent);
                    onCreateEvent.setSource(picker, 2);
                    picker.requestSendAccessibilityEvent(picker, onCreateEvent);
                    return;
                }
                return;
            case 1:
                if (!picker.getWrapSelectorWheel() && picker.getValue() >= picker.getMaxValue()) {
                    return;
                }
                sendVirtualViewEvent(virtualViewId, event, getNextItemText());
                return;
            default:
                break;
        }
    }
}
