package com.cyletec;

import com.cyletec.model.domain.place.UserPlaceEntryState;
import com.cyletec.model.domain.place.UserPlaceState;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

/**
 * Stand-in written from its callers (PlaceEntryTracker: new PlaceStoreAction(placeStore, kind)): the
 * store write behind each flatMapCompletable: 0 saves the sorted entry states, 1 reports a changed
 * place state.
 */
public final class PlaceStoreAction implements Function {

    public final RequestQueue placeStore;
    public final int kind;

    public PlaceStoreAction(RequestQueue placeStore, int kind) {
        this.placeStore = placeStore;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                return placeStore.saveEntryStates((List<UserPlaceEntryState>) value);
            default:
                return placeStore.reportState((UserPlaceState) value);
        }
    }
}
