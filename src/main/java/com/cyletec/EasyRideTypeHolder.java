/*
 * Recycler view holder whose root is a RoundConstraintLayout. The constructor gives that root the
 * easyride_type id and routes its clicks to an OptionViewClickListener built from this holder and
 * code 12.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;

public final class EasyRideTypeHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final SectionBinding binding;
    public final TicketsListener presenter;

    public EasyRideTypeHolder(SectionBinding binding, TicketsListener presenter) {
        super(((RoundConstraintLayout) binding.root));
        this.binding = binding;
        this.presenter = presenter;

        RoundConstraintLayout view = (RoundConstraintLayout) binding.root;
        view.setId(ViewIds.easyride_type);
        view.setOnClickListener(new OptionViewClickListener(this, 12));

    }
}
