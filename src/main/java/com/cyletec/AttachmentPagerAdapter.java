package com.cyletec;

public final class AttachmentPagerAdapter extends PagerAdapterBase {
    public AttachmentPagerAdapter(androidx.fragment.app.n host, String str) {
        super(host, str);
    }
}
