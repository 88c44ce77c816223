/*
 * Makes the status and navigation bars transparent and sets their icon appearance, choosing an
 * insets controller to match the running API level. configureWindow has an empty body here.
 */
package com.cyletec;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class WindowStyler {

    public void configureWindow(Window window) {

    }

    public void applySystemBarStyle(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean darkStatusBarIcons, boolean darkNavigationBarIcons) {
        // These getClass calls reject null arguments with NullPointerException before the window
        // is changed.
        statusBarStyle.getClass();
        navigationBarStyle.getClass();
        window.getClass();
        view.getClass();
        WindowUtils.setLightStatusBar(window, false);
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        DecorViewHolder viewHolder = new DecorViewHolder(view);

        int sdkInt = Build.VERSION.SDK_INT;
        InsetsController controller;
        // Example: API 34 takes the API 30 controller, and API 29 or lower falls back to the
        // legacy one.
        if (sdkInt >= 35) {
            controller = new InsetsControllerApi35(window, viewHolder);
        } else if (sdkInt >= 30) {
            controller = new InsetsControllerApi30(window, viewHolder);
        } else {
            controller = new InsetsControllerLegacy(window, viewHolder);
        }

        // Each flag is negated, so darkStatusBarIcons true calls setLightStatusBars(false).
        controller.setLightStatusBars(!darkStatusBarIcons);
        controller.setLightNavigationBars(!darkNavigationBarIcons);
    }
}
