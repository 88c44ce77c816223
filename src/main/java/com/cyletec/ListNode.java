/*
 * A key holder in a circular doubly linked list; a new node links to itself in both directions,
 * and its values list starts null.
 */
package com.cyletec;

import java.util.ArrayList;

public final class ListNode {
    public final Object key;
    public ListNode next = this;
    public ListNode prev = this;
    public ArrayList values;

    public ListNode(Key key) {
        this.key = key;
    }
}
