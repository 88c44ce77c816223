/*
 * Abstract Spannable base that adds no members, leaving the interface to subclasses.
 */
package com.cyletec;

import android.text.Spannable;

public abstract class SpannableBase implements Spannable {
    public SpannableBase() {
    }
}
