/*
 * equals defers to Uri.EMPTY.equals, so the answer depends only on the argument, not on this
 * object.
 */
package com.cyletec;

import android.net.Uri;

public class UriEqualityCheck {
    @Override
    public boolean equals(Object obj) {
        return Uri.EMPTY.equals(obj);
    }
}
