/*
 * Describes one wagon in a formation: its type, sector, number, a list of service attribute
 * strings and an optional occupancy value, packable into a Parcel. The Parcel layout is three
 * strings, a string list, and the occupancy stored as its enum constant name. The private Parcel
 * constructor reads the fields back in exactly that order. A null occupancy is written as a null
 * string and read back as null.
 */
package ch.sbb.mobile.android.vnext.timetable.models;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.repository.fahrplan.dto.Belegung;

import java.util.List;

public class WagonDispositionModel implements Parcelable {
    private final List<String> serviceAttributes;
    private final String wagenType;
    private final String sektor;
    private final String wagennummer;
    private final Belegung occupancy;

    public Belegung getOccupancy() {
        return occupancy;
    }

    public String getSektor() {
        return sektor;
    }

    public List<String> getServiceAttributes() {
        return serviceAttributes;
    }

    public String getWagenType() {
        return wagenType;
    }

    public String getWagennummer() {
        return wagennummer;
    }

    public WagonDispositionModel(String wagenType, String sektor, String wagennummer, List<String> serviceAttributes, Belegung occupancy) {
        this.wagenType = wagenType;
        this.sektor = sektor;
        this.wagennummer = wagennummer;
        this.serviceAttributes = serviceAttributes;
        this.occupancy = occupancy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.wagenType);
        dest.writeString(this.sektor);
        dest.writeString(this.wagennummer);
        dest.writeStringList(this.serviceAttributes);
        // The enum is written by name rather than ordinal; null is written as a null string so
        // that a missing occupancy stays distinguishable from any constant.
        dest.writeString(this.occupancy==null?null:this.occupancy.name());
    }

    private WagonDispositionModel(Parcel in) {
        this.wagenType = in.readString();
        this.sektor = in.readString();
        this.wagennummer = in.readString();
        // createStringArrayList reads a list written as null back as null, matching
        // writeStringList.
        this.serviceAttributes = in.createStringArrayList();
        String occupancyName = in.readString();
        // valueOf needs the exact constant name and throws IllegalArgumentException for a name
        // that matches no Belegung constant.
        this.occupancy = occupancyName==null?null:Belegung.valueOf(occupancyName);
    }

    public static final Parcelable.Creator<WagonDispositionModel> CREATOR = new Parcelable.Creator<WagonDispositionModel>() {
        @Override
        public WagonDispositionModel createFromParcel(Parcel source) {
            return new WagonDispositionModel(source);
        }

        @Override
        public WagonDispositionModel[] newArray(int size) {
            return new WagonDispositionModel[size];
        }
    };
}
