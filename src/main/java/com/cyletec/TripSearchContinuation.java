/*
 * Resume state for a suspended alternative-trip fetch on a TripDetailViewModel. On resume it
 * stores the result, marks state and re-enters the fetch with itself.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.journeycompanion.AlternativeTripSearchResponseDto;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TripSearchContinuation extends ContinuationImpl {
    public AlternativeTripSearchResponseDto tripSearchResult;
    public Object continuationResult;
    public int state;
    public final TripDetailViewModel viewModel;


    public TripSearchContinuation(TripDetailViewModel mainViewModel, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.continuationResult = obj;
        // Setting the sign bit keeps the lower bits, so state 2 becomes Integer.MIN_VALUE | 2.
        this.state |= Integer.MIN_VALUE;
        return TripDetailViewModel.fetchAlternativeTrip(this.viewModel, null, this);
    }

}
