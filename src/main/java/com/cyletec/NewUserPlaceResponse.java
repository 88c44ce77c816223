/*
 * JSON response wrapper that Jackson fills from a "data" object containing "newUserPlace",
 * ignoring unknown properties at both levels. getNewUserPlace unwraps through the nested class and
 * returns null when data is null. Both constructors pass null to the base class, and the private
 * no-argument one creates a data object whose place is null.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NewUserPlaceResponse extends GraphQLErrorsBase {
    @JsonProperty("data")
    private final NewUserPlaceData data;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class NewUserPlaceData {

        private final PlaceData newUserPlace;

        @JsonCreator
        public NewUserPlaceData(@JsonProperty("newUserPlace") PlaceData placeData) {
            this.newUserPlace = placeData;
        }

        public static PlaceData getNewUserPlace(NewUserPlaceData placeData) {
            return placeData == null ? null : placeData.newUserPlace;
        }
    }

    private NewUserPlaceResponse() {
        this((PlaceData) null);
    }

    public PlaceData getNewUserPlace() {
        return NewUserPlaceData.getNewUserPlace(this.data);
    }

    public NewUserPlaceResponse(PlaceData placeData) {
        super(null);
        this.data = new NewUserPlaceData(placeData);
    }
}
