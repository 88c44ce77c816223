/*
 * Inflates a title separator layout into this LinearLayout and shows a label in its text view. The
 * label comes from the text XML attribute and can be changed later through either setText
 * overload.
 */
package ch.sbb.mobile.android.vnext.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ch.sbb.mobile.android.vnext.sbbresources.R;

public class HeaderView extends LinearLayout {

    private String text;

    private TextView textView;

    public HeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        readAttributes(context, attrs, defStyleAttrs);

        final LayoutInflater inflater = LayoutInflater.from(context);

        final View child = inflater.inflate(R.layout.item_title_separator, this, true);

        textView = child.findViewById(R.id.titleSeparatorText);

        // Without the attribute, text stays null and the layout's own text is kept.
        if (text != null) {
            textView.setText(text);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeaderView, defStyleAttrs, 0);
        try {
            if (a.hasValue(R.styleable.HeaderView_text)) {
                text = a.getString(R.styleable.HeaderView_text);
            }
        } finally {
            a.recycle();
        }
    }

    /**
     * The stored text is not read again after construction; the view is updated directly each
     * time.
     */
    public void setText(String text) {
        this.text = text;
        textView.setText(text);
    }

    public void setText(int textRes) {
        // Resolves the resource and converts it to a String, so any styling spans in the resource
        // text are dropped before it reaches the view.
        final CharSequence text = getContext().getText(textRes);
        setText(text.toString());
    }
}
