/*
 * Forwards window insets to an InsetsCallback as WindowInsetsCompat and returns what the callback
 * produces. Below API 30 it first dispatches compat callbacks. If the insets equal the last ones
 * seen, it just calls the callback, without storing them or asking for another pass. In every
 * other case it stores the insets and calls the callback, and below API 30 it also asks the view
 * to apply insets again.
 */
package com.cyletec;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    /**
     * Starts null, so on the first call the equality test fails and the insets take the full path.
     */
    public WindowInsetsCompat lastInsets;
    public final InsetsCallback listener;
    public final View view;

    public WindowInsetsListener(View view, InsetsCallback insetsCallback) {
        this.view = view;
        this.listener = insetsCallback;
        this.lastInsets = null;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        WindowInsetsCompat windowInsetsCompatOfView = WindowInsetsCompat.h(view, windowInsets);
        int i = Build.VERSION.SDK_INT;
        InsetsCallback listener = this.listener;
        if (i < 30) {
            InsetsDispatcher.dispatchCompatCallback(windowInsets, this.view);
            // This shortcut keeps the extra requestApplyInsets from running again when the same
            // insets come back.
            if (windowInsetsCompatOfView.equals(this.lastInsets)) {
                return listener.onApplyWindowInsets(view, windowInsetsCompatOfView).toWindowInsets();
            }
        }
        this.lastInsets = windowInsetsCompatOfView;
        WindowInsetsCompat windowInsetsCompatM = listener.onApplyWindowInsets(view, windowInsetsCompatOfView);
        // From API 30 on, the result is returned without any repeat request.
        if (i >= 30) {
            return windowInsetsCompatM.toWindowInsets();
        }
        WeakHashMap weakHashMap = ViewKeyHelper.viewMap;
        view.requestApplyInsets();
        return windowInsetsCompatM.toWindowInsets();
    }
}
