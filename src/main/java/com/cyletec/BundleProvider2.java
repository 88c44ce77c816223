/*
 * Declares one method that supplies an Android Bundle on request.
 */
package com.cyletec;

import android.os.Bundle;

public interface BundleProvider2 {
	Bundle getBundle();
}
