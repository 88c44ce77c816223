/*
 * Holds a list of UserPlaceEntryState values and derives from it the places flagged as being at
 * the user place, best score first. Entries come from the public constructor, which Jackson also
 * uses as its creator, or from a Parcel. After construction the list is exposed only read-only, so
 * EMPTY can be shared.
 */
package com.cyletec.model.domain.place;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public final class UserPlaceState implements Parcelable {
    public static final Parcelable.Creator<UserPlaceState> CREATOR = new Parcelable.Creator<UserPlaceState>() {
        @Override
        public UserPlaceState createFromParcel(Parcel source) {
            return new UserPlaceState(source);
        }

        @Override
        public UserPlaceState[] newArray(int size) {
            return new UserPlaceState[size];
        }
    };
    public static final UserPlaceState EMPTY = new UserPlaceState(Collections.emptyList());
    @JsonProperty("entryStates")
    private final List<UserPlaceEntryState> entryStates = new ArrayList();

    @JsonCreator
    public UserPlaceState(@JsonProperty("entryStates") Collection<UserPlaceEntryState> entryStates2) {
        // Null input leaves the list empty rather than failing.
        if (entryStates2 != null) {
            this.entryStates.addAll(entryStates2);
        }
    }

    private UserPlaceState(Parcel in) {
        in.readTypedList(this.entryStates, UserPlaceEntryState.CREATOR);
    }

    // Orders by score, highest first
    private static int compareScores(UserPlaceEntryState first, UserPlaceEntryState second) {
        // Passing second before first reverses the natural order, giving a descending sort;
        // clamped scores are used, so raw 1.3 and 1.0 tie.
        return Double.compare(second.getScore(), first.getScore());
    }

    public List<UserPlace> getPlaces() {
        // Drops entries not flagged at the place, sorts the rest by score (stably, so ties keep
        // list order) and returns a new list on each call; for example entries A(at, 0.2), B(not
        // at, 0.9) and C(at, 0.7) yield [C, A].
        return this.entryStates.stream().filter(UserPlaceEntryState::getAtUserPlace).sorted(UserPlaceState::compareScores).map(UserPlaceEntryState::getPlace).collect(Collectors.toList());
    }

    public List<UserPlaceEntryState> getEntryStates() {
        return Collections.unmodifiableList(this.entryStates);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Pairs with readTypedList in the Parcel constructor, which uses
        // UserPlaceEntryState.CREATOR for each element.
        dest.writeTypedList(this.entryStates);
    }
}
