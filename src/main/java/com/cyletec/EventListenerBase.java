package com.cyletec;

/**
 * Base of the place list listeners: the selected index of the list's segment. Written from its
 * implementors (PlaceSelectionListener, FragmentListener).
 */
public interface EventListenerBase {
    void onIndexSelected(int index);
}
