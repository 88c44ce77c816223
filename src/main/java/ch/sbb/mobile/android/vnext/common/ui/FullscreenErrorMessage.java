/*
 * Shows a centered, full-screen error panel with a title, a message, an optional error code and a
 * retry icon, inflated from a layout into this vertical LinearLayout. Initial values come from XML
 * attributes, or from placeholder strings in the layout editor. They are pushed into the views
 * through the same setters that showError uses later. showError fills the panel from an
 * ErrorMapper and stores the retry action that the retry icon runs when tapped. Outside the
 * editor, tapping the error image starts an activity from the app component's intent provider.
 */
package ch.sbb.mobile.android.vnext.common.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ch.sbb.mobile.android.vnext.common.AdvertisementHelperProvider;
import ch.sbb.mobile.android.vnext.common.AppComponent;
import ch.sbb.mobile.android.vnext.sbbresources.R;

import util.StringUtils;
import errors.ErrorMapper;

public class FullscreenErrorMessage extends LinearLayout {

    /**
     * These defaults are overwritten in readAttributes, where an unset attribute yields null
     * rather than an empty string.
     */
    private String title = "";
    private String errorMessage = "";
    private String errorCode = null;
    private boolean showRetry = false;

    @Nullable
    private Runnable retryAction = null;

    private ImageView retryIcon;
    private TextView titleView;
    private TextView messageView;
    private TextView errorCodeView;


    public FullscreenErrorMessage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Does nothing until showError supplies a non-null retry action.
     */
    private void onRetryClicked(@NonNull View view) {
        if (retryAction != null) {
            retryAction.run();
        }
    }

    public FullscreenErrorMessage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read before inflation, but their values are applied only after the child
        // views are looked up below, because the setters write to those views.
        readAttributes(context, attrs, defStyleAttr);

        View child = inflate(context, R.layout.layout_view_fullscreen_error_message, this);
        child.setClickable(true);

        retryIcon = child.findViewById(R.id.retryIcon);
        titleView = child.findViewById(R.id.errorTitle);
        messageView = child.findViewById(R.id.errorText);
        errorCodeView = child.findViewById(R.id.errorCode);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        Resources resources = getResources();
        int spaceMedium = resources.getDimensionPixelSize(R.dimen.space_medium);
        int spaceHigh = resources.getDimensionPixelSize(R.dimen.space_huge);
        // Keeps the horizontal padding from XML but replaces the top with the huge spacing and the
        // bottom with the medium spacing.
        setPadding(getPaddingLeft(), spaceHigh, getPaddingRight(), spaceMedium);

        // In the layout editor, placeholders replace any attribute values and the app component
        // lookup is skipped.
        if (isInEditMode()) {
            title = resources.getString(R.string.error_generic_title);
            errorMessage = resources.getString(R.string.error_generic_text);
            errorCode = "Blub-123";
            showRetry = true;
        } else {
            AppComponent appComponent = AdvertisementHelperProvider.getAppComponent();
            View view = child.findViewById(R.id.error_item_image);
            view.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View view) {
                    Intent intent = appComponent.getIntentProvider().getIntent(context);
                    context.startActivity(intent);
                }
            });
        }

        retryIcon.setOnClickListener(this::onRetryClicked);

        setTitle(title);
        setErrorMessage(errorMessage);
        setErrorCode(errorCode);
        setShowRetry(showRetry);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FullscreenErrorMessage, defStyleAttr, 0);
        try {
            title = a.getString(R.styleable.FullscreenErrorMessage_title);
            errorMessage = a.getString(R.styleable.FullscreenErrorMessage_message);
            errorCode = a.getString(R.styleable.FullscreenErrorMessage_errorCode);

            // Retry is shown by default when the attribute is absent.
            showRetry = a.getBoolean(R.styleable.FullscreenErrorMessage_showRetry, true);
        } finally {
            a.recycle();
        }
    }

    private void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
        // A null code hides the code line entirely; any other string, even an empty one, is shown.
        if (errorCode == null) {
            errorCodeView.setVisibility(View.GONE);
        } else {
            errorCodeView.setText(errorCode);
            errorCodeView.setVisibility(View.VISIBLE);
        }
    }

    private void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        this.messageView.setText(errorMessage);
    }

    private void setShowRetry(boolean showRetry) {
        this.showRetry = showRetry;
        if (showRetry) {
            retryIcon.setVisibility(VISIBLE);
        } else {
            retryIcon.setVisibility(GONE);
        }
    }

    private void setTitle(String title) {
        this.title = title;
        titleView.setText(title);
    }

    public void showError(ErrorMapper e, Runnable retryAction) {
        this.retryAction = retryAction;

        Context context = getContext();
        setTitle(e.getTitle(context));
        setErrorMessage(e.getMessage(context));
        // The icon appears only when the error is retryable and an action was given, so a
        // retryable error with a null action still hides it.
        setShowRetry(e.isRetryable() && retryAction != null);

        String errorCode = e.getErrorCode();

        // Example: a code "42" is first passed through formatErrorCode, and the result is inserted
        // into the R.string.error_code format; a code that StringUtils.isNotEmpty rejects hides
        // the line instead.
        if (StringUtils.isNotEmpty(errorCode)) {
            String errorTranslated = e.formatErrorCode(errorCode);
            setErrorCode(context.getString(R.string.error_code, errorTranslated));
        } else {
            setErrorCode(null);
        }
    }

}
