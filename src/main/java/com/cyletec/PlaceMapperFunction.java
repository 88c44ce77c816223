/*
 * RxJava Function that routes each input to RequestQueue: kind 0 treats it as a List and calls
 * mapPlaces, and any other kind treats it as a UserPlaceState and calls mapPlaceState. An input of
 * the wrong type fails with ClassCastException.
 */
package com.cyletec;

import com.cyletec.model.domain.place.UserPlaceState;

import java.util.List;
import io.reactivex.rxjava3.functions.Consumer;

public final class PlaceMapperFunction implements io.reactivex.rxjava3.functions.Function {

    public final int kind;
    public final RequestQueue mapper;

    public PlaceMapperFunction(RequestQueue mapper, int kind) {
        this.kind = kind;
        this.mapper = mapper;
    }

    @Override
    public Object apply(Object in) {
        switch (kind) {
            case 0:
                return mapper.mapPlaces((List) in);
            default:
                return mapper.mapPlaceState((UserPlaceState) in);
        }
    }
}
