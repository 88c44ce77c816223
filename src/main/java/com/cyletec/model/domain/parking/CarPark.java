package com.cyletec.model.domain.parking;

import android.os.Parcel;

import androidx.annotation.NonNull;

import com.cyletec.PlaceType2;
import com.cyletec.model.domain.place.GeoPosition;
import com.cyletec.model.domain.place.Poi;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * A point of interest of type CAR_PARK. It adds nothing to {@link Poi}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@JsonTypeName("CAR_PARK")
public final class CarPark extends Poi {
    @NonNull
    public static final Creator<CarPark> CREATOR = new Creator<>() {
        @NonNull
        @Override
        public CarPark createFromParcel(@NonNull Parcel source) {
            return new CarPark(source);
        }

        @NonNull
        @Override
        public CarPark[] newArray(int size) {
            return new CarPark[size];
        }
    };

    private CarPark() {
        super(PlaceType2.CAR_PARK, "", "", "", GeoPosition.EMPTY, "", null, null, null, null, null,
                null, null, null, null, null);
    }

    private CarPark(@NonNull final Parcel source) {
        super(source);
    }
}
