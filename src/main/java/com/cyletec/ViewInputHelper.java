/*
 * Helper bound to a View, possibly null, that hides the soft keyboard and steers focus. Each
 * method does nothing when no view is held. Both constructors keep the given view.
 */
package com.cyletec;

import android.content.Context;
import android.graphics.Matrix;
import android.os.IBinder;
import android.view.Choreographer;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;

public class ViewInputHelper {
    public final View view;

    public ViewInputHelper(View view) {
        this.view = view;
    }

    public ViewInputHelper(View view, OwnerView componentOwner) {
        new TypedWrapper(view);
        View initializer = view;
        Choreographer.getInstance();
        this.view = initializer;
        long initialRange = TextRangeDefaults.EMPTY_RANGE;
        StyledText inputText = new StyledText("");
        int emptyPosition = TextRangeDefaults.EMPTY_POSITION;
        String inputTextString = inputText.text;
        int length = inputTextString.length();
        // clamp the packed start/end of the range to the text bounds
        int minimizedStart = (int) (initialRange >> 32);
        int coercedStart;
        if (minimizedStart < 0) {
            coercedStart = 0;
        } else {
            coercedStart = minimizedStart;
        }
        if (coercedStart > length) {
            coercedStart = length;
        }
        int minimizedEnd = (int) (initialRange & 0x00000000ffffffffL);
        int coercedEnd = 0;
        if (minimizedEnd >= 0) {
            coercedEnd = minimizedEnd;
        }
        if (coercedEnd > length) {
            coercedEnd = length;
        }
        if (coercedStart != minimizedStart || coercedEnd != minimizedEnd) {
            Utils2.packRange(coercedStart, coercedEnd);
        }
        int imeOption = ImeOptionValues.DEFAULT;
        new ArrayList();
        LazyMode lazyMode = LazyMode.NONE;
        LambdaWrapper function0 = new LambdaWrapper(this, 7);
        LazyUtils.lazy(lazyMode, function0);
        new CursorAnchorInfo.Builder();
        new Matrix();
    }

    public void hideSoftInput() {
        View view = this.view;
        if (view != null) {
            Context viewContext = view.getContext();
            // "input_method" is the InputMethodManager service name. The keyboard is hidden for
            // the window the view belongs to, with no flags.
            InputMethodManager imm = (InputMethodManager) viewContext.getSystemService("input_method");
            View targetView = this.view;
            IBinder viewWindowToken = targetView.getWindowToken();
            int flags = 0;
            imm.hideSoftInputFromWindow(viewWindowToken, flags);
        }
    }

    public void requestViewFocus() {
        View view = this.view;
        if (view != null) {
            View view2 = view;
            // A text editor, or any view in layout-editor mode, takes focus itself and stays the
            // target.
            if (view.isInEditMode() || view.onCheckIsTextEditor()) {
                view.requestFocus();
            } else {
                // Otherwise the target is whatever view currently holds focus in the same
                // hierarchy, if there is one.
                View rootView = view.getRootView();
                view2 = rootView.findFocus();
            }
            if (view2 == null) {
                // With no focused view, the hierarchy's content root android.R.id.content becomes
                // the target, and it can still be null.
                View rootView2 = view.getRootView();
                View findViewById = rootView2.findViewById(android.R.id.content);
                view2 = findViewById;
            }
            // The runnable is posted, not run now, so it executes on the view's UI thread after
            // the current message. A target without window focus gets nothing.
            if (view2 != null && view2.hasWindowFocus()) {
                int v = 2;
                ViewRunnable viewRunnable = new ViewRunnable(view2, v);
                view2.post(viewRunnable);
            }
        }
    }
}
