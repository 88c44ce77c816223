/*
 * Makes a dialog draw edge to edge, with bar appearance that follows the day or night theme. After
 * the base onCreate runs, the window's bars are made transparent. An insets appearance controller
 * matched to the device's API level then sets the status and navigation bar appearance. Every mode
 * value takes the same steps.
 */
package com.cyletec;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

public final class EdgeToEdgeDialog extends AlertDialog2 {
    /**
     * Selects the onCreate branch; any value other than 0 takes the default branch.
     */
    public final int mode;

    public EdgeToEdgeDialog(int theme, int mode, Context context) {
        super(theme, context);
        this.mode = mode;
    }

    @Override // com.cyletec.AlertDialog2, android.app.Dialog
    public final void onCreate(Bundle savedInstanceState) {
        switch (this.mode) {
            case 0:
                // Base creation runs first; when no window is present afterwards, the whole bar
                // setup is skipped.
                super.onCreate(savedInstanceState);
                Window window = getWindow();
                if (window != null) {
                    DisplayUtils2.applyTransparentBars(window);
                    View decorView = window.getDecorView();
                    TicketSelectionListener windowInsetsControllerCompat = new TicketSelectionListener(decorView);
                    InsetsAppearanceController windowInsetsController;
                    // The controller is chosen by API level: 35 and above, 30 to 34, and below 30
                    // each get their own implementation, all driven through
                    // InsetsAppearanceController.
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 35) {
                        windowInsetsController = new InsetsControllerApi35(window, windowInsetsControllerCompat);
                    } else if (sdkInt >= 30) {
                        windowInsetsController = new InsetsControllerApi30(window, windowInsetsControllerCompat);
                    } else {
                        windowInsetsController = new InsetsControllerLegacy(window, windowInsetsControllerCompat);
                    }
                    Context context = getContext();
                    // getClass here only forces a NullPointerException if the context is null.
                    context.getClass();
                    // Light bar appearance is requested only outside night mode; for example, a
                    // context in night mode yields false for both the status and navigation bars.
                    boolean lightBars = !AccessibilityUtils.isNightMode(context);
                    windowInsetsController.setLightStatusBars(lightBars);
                    windowInsetsController.setLightNavigationBars(lightBars);
                    return;
                }
                return;
            // Repeats the mode 0 sequence for every other mode value.
            default:
                super.onCreate(savedInstanceState);
                Window window2 = getWindow();
                if (window2 != null) {
                    DisplayUtils2.applyTransparentBars(window2);
                    View decorView2 = window2.getDecorView();
                    TicketSelectionListener windowInsetsControllerCompat2 = new TicketSelectionListener(decorView2);
                    InsetsAppearanceController windowInsetsController2;
                    int sdkInt2 = Build.VERSION.SDK_INT;
                    if (sdkInt2 >= 35) {
                        windowInsetsController2 = new InsetsControllerApi35(window2, windowInsetsControllerCompat2);
                    } else if (sdkInt2 >= 30) {
                        windowInsetsController2 = new InsetsControllerApi30(window2, windowInsetsControllerCompat2);
                    } else {
                        windowInsetsController2 = new InsetsControllerLegacy(window2, windowInsetsControllerCompat2);
                    }
                    Context context2 = getContext();
                    context2.getClass();
                    boolean lightBars2 = !AccessibilityUtils.isNightMode(context2);
                    windowInsetsController2.setLightStatusBars(lightBars2);
                    windowInsetsController2.setLightNavigationBars(lightBars2);
                    return;
                }
                return;
        }
    }
}
