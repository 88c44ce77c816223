package com.cyletec;

import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the item_refund_attachment layout, written from the adapter that builds it. */
public final class RefundAttachmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView attachmentTitle;
    public final TextView label;
    public final ImageButton removeAttachment;

    public RefundAttachmentBinding(ConstraintLayout rootView, TextView attachmentTitle, TextView label, ImageButton removeAttachment) {
        this.rootView = rootView;
        this.attachmentTitle = attachmentTitle;
        this.label = label;
        this.removeAttachment = removeAttachment;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
