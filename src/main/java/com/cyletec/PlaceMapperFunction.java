package com.cyletec;

import com.cyletec.model.domain.place.UserPlaceState;

import java.util.List;

public final class PlaceMapperFunction implements Consumer2 {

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
