/*
 * Jackson model of a GraphQL reply whose places sit under data.getUserPlaces, with unknown fields
 * ignored at both levels. getPlaces never returns null: a missing data object yields a new empty
 * list.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserPlacesResponse extends GraphQLErrorsBase {

    @JsonProperty("data")
    private final UserPlacesData data;

    private UserPlacesResponse() {
        this(null);
    }

    public UserPlacesResponse(List<PlaceData> places) {
        super(null);
        // Places are copied into the holder's own list; null leaves that list empty.
        this.data = new UserPlacesData(places);
    }

    public List<PlaceData> getPlaces() {
        return UserPlacesData.getPlaces(data);
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UserPlacesData {

        @JsonProperty("getUserPlaces")
        private final List<PlaceData> userPlaces = new ArrayList<>();

        private UserPlacesData() {
            this(null);
        }

        public UserPlacesData(List<PlaceData> places) {
            if (places != null) {
                userPlaces.addAll(places);
            }
        }

        public static List getPlaces(UserPlacesData userPlacesData) {
            // Returns the holder's internal list rather than a copy, so edits by callers change
            // the response.
            return userPlacesData == null ? new ArrayList<PlaceData>() : userPlacesData.userPlaces;
        }
    }
}
