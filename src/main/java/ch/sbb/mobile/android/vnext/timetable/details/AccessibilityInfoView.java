/*
 * Shows an accessibility icon with its legend text, or hides both when no model is given. The
 * layout is inflated in the constructor, but the two child views are only looked up in
 * onFinishInflate. Until then both fields are null, so showAccessibility must not run earlier.
 */
package ch.sbb.mobile.android.vnext.timetable.details;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import ch.sbb.mobile.android.vnext.R;
import ch.sbb.mobile.android.vnext.timetable.models.AccessibilityModel;

public class AccessibilityInfoView extends RelativeLayout {
    private AppCompatImageView iconView;
    private TextView textView;

    public AccessibilityInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccessibilityInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_accessibility_info, this);
    }

    /**
     * A null model sets both children to GONE, so they take no layout space. A non-null model must
     * return a non-null icon, because getIcon() is dereferenced with no check.
     */
    public void showAccessibility(AccessibilityModel accessibilityModel) {
        if (accessibilityModel != null) {
            iconView.setVisibility(VISIBLE);
            textView.setVisibility(VISIBLE);
            iconView.setImageResource(accessibilityModel.getIcon().getIcon());
            textView.setText(accessibilityModel.getLegende());
        } else {
            iconView.setVisibility(GONE);
            textView.setVisibility(GONE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        iconView = findViewById(R.id.accessibilityIcon);
        textView = findViewById(R.id.accessibilityText);
    }
}
