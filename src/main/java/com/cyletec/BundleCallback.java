/*
 * Single-method callback through which a caller hands over a Bundle.
 */
package com.cyletec;

import android.os.Bundle;

public interface BundleCallback {
    void onBundle(Bundle bundle);
}
