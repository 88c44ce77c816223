/*
 * Mutable holder pairing a TextClassifier with a TextView; both fields start null.
 */
package com.cyletec;

import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

public final class TextClassifierHolder {
    public TextClassifier textClassifier;
    public TextView textView;
}
