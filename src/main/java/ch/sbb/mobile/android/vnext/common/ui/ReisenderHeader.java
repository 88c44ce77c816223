/*
 * A horizontal header row built from an inflated layout holding a text label, an edit button and
 * an indicator icon. The constructor reads the text and a multiple-persons flag from styled
 * attributes, then inflates the layout and applies both values. The flag picks one of two
 * indicator drawables. Click listeners given to the header end up on the edit button.
 */
package ch.sbb.mobile.android.vnext.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import ch.sbb.mobile.android.vnext.R;

public class ReisenderHeader extends LinearLayout {

    private TextView reisenderTextView;
    private TextView editButton;

    private AppCompatImageView indicatorView;

    private View.OnClickListener editClickListener;

    private String text;
    private boolean multiplePersons;

    public ReisenderHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read first because initViews writes text into the label, and
        // setHasMultiplePersons comes after initViews because updateIndicator needs indicatorView.
        readAttributes(context, attrs);
        initViews();
        setHasMultiplePersons(multiplePersons);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AngeboteHeader, 0, 0);
        try {
            // The flag defaults to false when the attribute is absent; text stays null then.
            multiplePersons = a.getBoolean(1, false);
            text = a.getString(0);
        } finally {
            a.recycle();
        }
    }

    private void initViews() {
        inflate(getContext(), R.layout.reisender_header, this);
        editButton = (TextView) findViewById(R.id.editReisendeButton);
        reisenderTextView = (TextView) findViewById(R.id.reisendeTextView);
        indicatorView = findViewById(R.id.reisendeIndicator);

        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundColor(ContextCompat.d(getContext(), R.color.level_2));
        reisenderTextView.setText(text);
        if (this.editClickListener != null) {
            setOnEditReisenderClick(this.editClickListener);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without their own params fill the width and wrap their height.
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void updateIndicator() {
        if (multiplePersons) {
            indicatorView.setImageResource(R.drawable.sbb_feedback_24);
        } else {
            indicatorView.setImageResource(R.drawable.sbb_person_24);
        }
    }

    private void setOnEditReisenderClick(OnClickListener listener) {
        this.editClickListener = listener;
        editButton.setOnClickListener(listener);
    }

    public String getText() {
        return text;
    }

    public void setHasMultiplePersons(boolean multiplePersons) {
        this.multiplePersons = multiplePersons;
        updateIndicator();
    }

    /**
     * Overridden so a listener set on the header is attached to the edit button, not to the header
     * view itself.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        setOnEditReisenderClick(listener);
    }

    /**
     * The field and the label are updated together so getText always matches what is shown.
     */
    public void setText(String text) {
        this.text = text;
        reisenderTextView.setText(text);
    }
}
