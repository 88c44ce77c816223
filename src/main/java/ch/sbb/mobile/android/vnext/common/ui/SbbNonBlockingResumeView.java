/*
 * A container that shows either a loading view or a last-reload message, inflated lazily from a
 * ViewStub on the first call that needs to show something. updateState decides between hidden,
 * loading and error states and records the loading flag read by isLoading. The error text is
 * either a custom string or the number of minutes since the given reload time.
 */
package ch.sbb.mobile.android.vnext.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import ch.sbb.mobile.android.vnext.sbbresources.R;

public class SbbNonBlockingResumeView extends FrameLayout {

    private ViewStub stub;
    private View loadingView;
    private View errorView;
    private TextView textView;

    private boolean loading;

    private String customErrorText;


    public SbbNonBlockingResumeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Both false hides the whole view and leaves the child views as they are; any other
     * combination shows it, so loading true also shows it with visible false.
     */
    public void updateState(boolean visible, boolean loading, long reloadTimeMillis) {
        if (!visible && !loading) {
            this.loading = false;
            setVisibility(GONE);
        } else {
            // The stub is inflated once and then set to null, so the child views are looked up
            // only on this first inflation.
            if (stub != null) {
                stub.inflate();
                stub = null;

                loadingView = findViewById(R.id.loading_view);
                errorView = findViewById(R.id.error_view);
                textView = (TextView) findViewById(R.id.text_view);
            }

            setVisibility(VISIBLE);

            if (loading) {
                this.loading = true;
                loadingView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
            } else {
                this.loading = false;
                loadingView.setVisibility(View.GONE);

                // A reload time of 0 means no time is known, so no error message is shown.
                if (reloadTimeMillis != 0) {
                    errorView.setVisibility(View.VISIBLE);
                    if (customErrorText != null) {
                        textView.setText(customErrorText);
                    } else {
                        // Elapsed minutes are rounded up: 90,000 ms since the reload gives 1.5,
                        // shown as 2.
                        long duration = (long) Math.ceil((System.currentTimeMillis() - reloadTimeMillis) / 1000d / 60d);
                        textView.setText(getResources().getString(R.string.label_departure_table_last_reload, String.valueOf(duration)));
                    }
                } else {
                    errorView.setVisibility(View.GONE);
                }
            }
        }
    }

    public void setCustomErrorText(String text) {
        this.customErrorText = text;
    }

    public SbbNonBlockingResumeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Only the stub is added here, full width and wrapping height; the real layout stays
        // uninflated until updateState needs it.
        stub = new ViewStub(context);

        {
            FrameLayout.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            stub.setLayoutParams(lp);
        }

        stub.setLayoutResource(R.layout.sbb_non_blocking_resume_view);
        addView(stub);
    }
}
