/*
 * Adds nothing to PagerAdapterBase; it only forwards the host fragment and string to that
 * constructor.
 */
package com.cyletec;

public final class AttachmentPagerAdapter extends PagerAdapterBase {
    public AttachmentPagerAdapter(androidx.fragment.app.Fragment host, String str) {
        super(host, str);
    }
}
