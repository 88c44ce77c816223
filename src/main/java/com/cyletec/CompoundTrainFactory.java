/*
 * Supplies a compound-train fragment on demand from an origin, a destination and a train response
 * captured at construction. invoke builds the fragment through
 * FlowHelpers.newCompoundTrainFragment. Both kind branches make the same call with the same
 * arguments, so kind does not change the result.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.timetable.CompoundTrainResponseDto;

public final class CompoundTrainFactory implements ValueSupplier {
    public final int kind;
    public final String origin;
    public final String destination;
    public final CompoundTrainResponseDto trip;

    public CompoundTrainFactory(String origin, String destination, CompoundTrainResponseDto trip, int type) {
        this.kind = type;
        this.origin = origin;
        this.destination = destination;
        this.trip = trip;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        CompoundTrainResponseDto compoundTrainResponseDto = this.trip;
        String destination = this.destination;
        String origin = this.origin;
        // Any kind value, including values other than 0, reaches the same factory call, and each
        // call returns a fresh result from FlowHelpers.
        switch (i) {
            case 0: {
                String tag = ConnectionAdditionalDetailsFragment.TAG;
                String fragmentTag = CompoundTrainFragment.TAG;
                return FlowHelpers.newCompoundTrainFragment(origin, destination, compoundTrainResponseDto);
            }
            default: {
                String tag = ConnectionAdditionalDetailsFragment.TAG;
                String fragmentTag = CompoundTrainFragment.TAG;
                return FlowHelpers.newCompoundTrainFragment(origin, destination, compoundTrainResponseDto);
            }
        }
    }
}
