/*
 * Controller for a screen that exposes its ValueProvider model and releases resources in dispose.
 */
package com.cyletec;

public interface ScreenController {
    ValueProvider getModel();
    void dispose();
}
