/*
 * A view holder for a round item binding whose root must be a RoundConstraintLayout, or the cast
 * throws ClassCastException; the binding is kept for reaching child views.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;

public final class RoundConstraintViewHolder extends BaseViewHolder {
    public final RoundItemBinding binding;

    public RoundConstraintViewHolder(RoundItemBinding binding) {
        super((RoundConstraintLayout) binding.root);
        this.binding = binding;
    }
}
