/*
 * Passes the window's attributes with value 1 to HelperDispatcher.setCutoutMode, after a null
 * check on the window.
 */
package com.cyletec;

import android.view.Window;

public class WindowConfigurator extends WindowStyler {

	@Override
	public void configureWindow(Window window) {
		window.getClass();
		HelperDispatcher.setCutoutMode(window.getAttributes(), 1);
	}
}
