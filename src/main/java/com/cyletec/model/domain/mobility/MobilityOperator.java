package com.cyletec.model.domain.mobility;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

/**
 * Mobility operator which contains only the name of the operated service provider.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class MobilityOperator  implements Parcelable {

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<MobilityOperator> CREATOR = new Parcelable.Creator<MobilityOperator>() {
        @Override
        public MobilityOperator createFromParcel(Parcel in) {
            // The int argument is ignored; it only routes to the private parcel constructor.
            return new MobilityOperator(in, 0);
        }

        @Override
        public MobilityOperator[] newArray(int size) {
            return new MobilityOperator[size];
        }
    };
    /** The name of the mobility operator. */
    @JsonProperty("name")
    private final String name;


    @SuppressWarnings({"unused", "NullableProblems"})
    private MobilityOperator() {
        // Uses an empty name rather than null.
        this("");
    }

    public MobilityOperator(Parcel in, int i) {
        this(in);
    }

    private MobilityOperator(Parcel in) {
        String name = in.readString();
        // A parcel holding a null name fails here with NullPointerException.
        Objects.requireNonNull(name);
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Creates a new operator with the given name.
     *
     * @param name The name of the mobility operator
     */
    public MobilityOperator( final String name) {
        this.name = name;
    }


    @Override
    public boolean equals( final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MobilityOperator))  {
            return false;
        }
        MobilityOperator that = (MobilityOperator) object;
        // Compares names null-safely. The instanceof check also accepts
        // subclasses.
        return Objects.equals(this.name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A single string, read back by the parcel constructor.
        dest.writeString(name);
    }
}
