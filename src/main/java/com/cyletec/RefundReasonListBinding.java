package com.cyletec;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of dialog_refund_reason_list, written from its caller RefundReasonFragment: the
 * layout is the RecyclerView of the refund reasons itself.
 */
public final class RefundReasonListBinding implements ViewBinding {
    public final RecyclerView recyclerView;

    public RefundReasonListBinding(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return this.recyclerView;
    }
}
