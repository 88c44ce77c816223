/*
 * Callback that receives a string together with a Bundle of extra data.
 */
package com.cyletec;

import android.os.Bundle;

public interface ResultCallback6 {
    void onResult(String str, Bundle bundle);
}
