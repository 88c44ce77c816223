/*
 * Shows a two-line header with a title and a subtitle, the subtitle optionally built from a date.
 * The layout is inflated and its text views looked up in the constructor before XML attributes are
 * read. Each update method stores the text in a field, swaps in fixed sample text in the layout
 * editor, writes it to the view, and sets the accessibility description only when one is given.
 */
package ch.sbb.mobile.android.vnext.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ch.sbb.mobile.android.vnext.R;

import com.cyletec.DateTimeUtils;

import j$.time.LocalDate;

@SuppressWarnings("WeakerAccess")
public class AngeboteHeader extends LinearLayout {

    private String title, subTitle, titleDescription, subTitleDescription;
    private TextView titleView, subTitleView;

    public AngeboteHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Views are inflated first so the fields are set; readAttributes only stores title and
        // subtitle in fields and does not write them to the views.
        initViews();
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AngeboteHeader, 0, 0);

        try {
            // Reads the styleable entries by position: index 1 into title, index 0 into subTitle.
            title = a.getString(1);
            subTitle = a.getString(0);
        } finally {
            a.recycle();
        }

    }

    private void initViews() {
        inflate(getContext(), R.layout.item_angebote_header, this);
        titleView = findViewById(R.id.startortZielOrtText);
        subTitleView = findViewById(R.id.dateText);

        setOrientation(VERTICAL);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.anthracite));
    }

    public void updateSubTitle(String text, String contentDescription) {
        this.subTitle = text;
        this.subTitleDescription = contentDescription;
        // In the layout editor a fixed sample replaces the text so the preview shows content.
        if (isInEditMode()) this.subTitle = "Di, 08.12.2016";
        subTitleView.setText(subTitle);
        // A null description leaves whatever content description the view already had.
        if (contentDescription != null) subTitleView.setContentDescription(subTitleDescription);
    }

    public void updateTitle(String text, String contentDescription) {
        this.title = text;
        this.titleDescription = contentDescription;
        if (isInEditMode()) this.title = "Zürich, Bahnhofplatz/HB -> Zürich, Stauffacher";
        titleView.setText(title);
        if (titleDescription != null) titleView.setContentDescription(titleDescription);
    }

    public String getTitle() {
        return title;
    }

    /**
     * Passes no description, so an earlier content description stays on the view.
     */
    public void setSubTitle(String text) {
        updateSubTitle(text, null);
    }

    public void setTitle(String text) {
        updateTitle(text, null);
    }

    /**
     * Children added without their own params fill the width and wrap their height.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setSubTitle(LocalDate date) {
        // A null date clears the subtitle to empty text and keeps the current description.
        String newDate = "";
        String newDateDescription = null;
        if (date != null) {
            newDate = DateTimeUtils.formatDate(date, getResources());
            newDateDescription = DateTimeUtils.formatDateForAccessibility(date);
        }

        updateSubTitle(newDate, newDateDescription);
    }

}
