/*
 * Parcelable wrapper around a list of VerbindungReferenzDto trips. It is written to and rebuilt
 * from an Android Parcel through writeToParcel, the private Parcel constructor and CREATOR.
 */
package ch.sbb.mobile.android.repository.ticketing.angebote.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds list of verbindung references
 */
public class VerbindungReferencesDto implements Parcelable {
    public static final Parcelable.Creator<VerbindungReferencesDto> CREATOR = new Parcelable.Creator<VerbindungReferencesDto>() {
        public VerbindungReferencesDto createFromParcel(Parcel source) {
            return new VerbindungReferencesDto(source);
        }

        public VerbindungReferencesDto[] newArray(int size) {
            return new VerbindungReferencesDto[size];
        }
    };
    List<VerbindungReferenzDto> trips;

    /**
     * Creates the list on first access, so this getter never returns null and callers can add
     * entries directly to the returned list.
     */
    public List<VerbindungReferenzDto> getVerbindungIds() {
        if (trips == null) {
            trips = new ArrayList<>();
        }

        return trips;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList marks a null list, and createTypedArrayList restores it as null;
        // getVerbindungIds then replaces that null with an empty list.
        dest.writeTypedList(trips);
    }

    public VerbindungReferencesDto() { }

    private VerbindungReferencesDto(Parcel in) {
        this.trips = in.createTypedArrayList(VerbindungReferenzDto.CREATOR);
    }

}
