/*
 * Immutable snapshot of the real-time state at one stop: actual departure and arrival time and
 * date strings, delay texts with accessibility variants, a set of nullable flags and a
 * cancellation message. Every value comes in through the public constructor and is only read back
 * through getters, so an instance cannot change after creation. For Android parcelling,
 * writeToParcel emits the fields in a fixed sequence and the private Parcel constructor reads them
 * back in that same sequence. Each Boolean flag is packed into one byte that keeps null apart from
 * false. CREATOR is the entry point the platform uses to rebuild instances.
 */
package ch.sbb.mobile.android.vnext.timetable.models;

import android.os.Parcel;
import android.os.Parcelable;

public class RealtimeInfoHaltestelleModel implements Parcelable {

    /**
     * Times, dates and delays are kept as strings exactly as supplied; nothing here parses or
     * checks them, and null passes through unchanged.
     */
    private final String abfahrtIstZeit;
    private final String abfahrtIstDatum;
    private final String ankunftIstZeit;
    private final String ankunftIstDatum;
    private final String abfahrtDelay;
    private final String abfahrtDelayAccessibility;
    private final String ankunftDelay;
    private final String ankunftDelayAccessibility;
    /**
     * The flags are boxed so that an unknown state (null) stays distinct from false, and the byte
     * encoding in writeToParcel keeps that distinction across a Parcel.
     */
    private final Boolean platformChange;
    private final Boolean delayed;
    private final Boolean transportNewStops;
    private final Boolean transportPassageStops;
    private final Boolean alternativeStop;
    private final Boolean hasAlternativeStop;
    private final Boolean cancellation;
    private final String cancellationMsg;
    private final String cancellationMsgAccessibility;
    private final Boolean undefinedDelay;

    public String getAbfahrtDelay() {
        return abfahrtDelay;
    }

    public String getAbfahrtDelayAccessibility() {
        return abfahrtDelayAccessibility;
    }

    public String getAbfahrtIstDatum() {
        return abfahrtIstDatum;
    }

    public String getAbfahrtIstZeit() {
        return abfahrtIstZeit;
    }

    /**
     * Like the other Boolean getters this returns the boxed value, which may be null, and unboxing
     * it at the call site throws a NullPointerException in that case.
     */
    public Boolean getAlternativeStop() {
        return alternativeStop;
    }

    public String getAnkunftDelay() {
        return ankunftDelay;
    }

    public String getAnkunftDelayAccessibility() {
        return ankunftDelayAccessibility;
    }

    public String getAnkunftIstDatum() {
        return ankunftIstDatum;
    }

    public String getAnkunftIstZeit() {
        return ankunftIstZeit;
    }

    public Boolean getCancellation() {
        return cancellation;
    }

    public String getCancellationMsg() {
        return cancellationMsg;
    }

    public String getCancellationMsgAccessibility() {
        return cancellationMsgAccessibility;
    }

    public Boolean getDelayed() {
        return delayed;
    }

    public Boolean getHasAlternativeStop() {
        return hasAlternativeStop;
    }

    public Boolean getPlatformChange() {
        return platformChange;
    }

    public Boolean getTransportNewStops() {
        return transportNewStops;
    }

    public Boolean getTransportPassageStops() {
        return transportPassageStops;
    }

    /**
     * Despite the "is" prefix this still returns the boxed Boolean, so it can be null like the
     * other flags.
     */
    public Boolean isUndefinedDelay() {
        return undefinedDelay;
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor or other special object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.abfahrtIstZeit);
        dest.writeString(this.abfahrtIstDatum);
        dest.writeString(this.ankunftIstZeit);
        dest.writeString(this.ankunftIstDatum);
        dest.writeString(this.abfahrtDelay);
        dest.writeString(this.abfahrtDelayAccessibility);
        dest.writeString(this.ankunftDelay);
        dest.writeString(this.ankunftDelayAccessibility);
        // Three-state byte: null is 0, true is 1 and false is 2. For example, platformChange =
        // false writes 2, and the reader maps that back to false because it is neither 0 nor 1.
        dest.writeByte((byte) (this.platformChange == null ? 0 : this.platformChange ? 1 : 2));
        dest.writeByte((byte) (this.delayed == null ? 0 : this.delayed ? 1 : 2));
        dest.writeByte((byte) (this.transportNewStops == null ? 0 : this.transportNewStops ? 1 : 2));
        dest.writeByte((byte) (this.transportPassageStops == null ? 0 : this.transportPassageStops ? 1 : 2));
        dest.writeByte((byte) (this.alternativeStop == null ? 0 : this.alternativeStop ? 1 : 2));
        dest.writeByte((byte) (this.hasAlternativeStop == null ? 0 : this.hasAlternativeStop ? 1 : 2));
        dest.writeByte((byte) (this.cancellation == null ? 0 : this.cancellation ? 1 : 2));
        // The two cancellation message strings sit between the cancellation byte and the
        // undefinedDelay byte, and the Parcel constructor mirrors this split.
        dest.writeString(this.cancellationMsg);
        dest.writeString(this.cancellationMsgAccessibility);
        dest.writeByte((byte) (this.undefinedDelay == null ? 0 : this.undefinedDelay ? 1 : 2));
    }

    /**
     * Stores every argument as given, nulls included, with no defaults or checks. Many parameters
     * share a type, so swapping two of them still compiles and silently swaps the values.
     */
    public RealtimeInfoHaltestelleModel(String abfahrtIstZeit, String abfahrtIstDatum, String ankunftIstZeit, String ankunftIstDatum, String abfahrtDelay, String abfahrtDelayAccessibility, String ankunftDelay, String ankunftDelayAccessibility, Boolean platformChange, Boolean delayed, Boolean transportNewStops, Boolean transportPassageStops, Boolean alternativeStop, Boolean hasAlternativeStop, Boolean cancellation, String cancellationMsg, String cancellationMsgAccessibility, Boolean undefinedDelay) {
        this.abfahrtIstZeit = abfahrtIstZeit;
        this.abfahrtIstDatum = abfahrtIstDatum;
        this.ankunftIstZeit = ankunftIstZeit;
        this.ankunftIstDatum = ankunftIstDatum;
        this.abfahrtDelay = abfahrtDelay;
        this.abfahrtDelayAccessibility = abfahrtDelayAccessibility;
        this.ankunftDelay = ankunftDelay;
        this.ankunftDelayAccessibility = ankunftDelayAccessibility;
        this.platformChange = platformChange;
        this.delayed = delayed;
        this.transportNewStops = transportNewStops;
        this.transportPassageStops = transportPassageStops;
        this.alternativeStop = alternativeStop;
        this.hasAlternativeStop = hasAlternativeStop;
        this.cancellation = cancellation;
        this.cancellationMsg = cancellationMsg;
        this.cancellationMsgAccessibility = cancellationMsgAccessibility;
        this.undefinedDelay = undefinedDelay;
    }

    /**
     * Reached only through CREATOR; each read matches one write in writeToParcel, position for
     * position.
     */
    private RealtimeInfoHaltestelleModel(Parcel in) {
        this.abfahrtIstZeit = in.readString();
        this.abfahrtIstDatum = in.readString();
        this.ankunftIstZeit = in.readString();
        this.ankunftIstDatum = in.readString();
        this.abfahrtDelay = in.readString();
        this.abfahrtDelayAccessibility = in.readString();
        this.ankunftDelay = in.readString();
        this.ankunftDelayAccessibility = in.readString();
        byte tmpPlatformChange = in.readByte();
        // Decoding: 0 becomes null, 1 becomes true, and any other byte becomes false. The 2
        // written for false therefore round-trips correctly.
        this.platformChange = tmpPlatformChange == 0 ? null : tmpPlatformChange == 1;
        byte tmpDelayed = in.readByte();
        this.delayed = tmpDelayed == 0 ? null : tmpDelayed == 1;
        byte tmpTransportNewStops = in.readByte();
        this.transportNewStops = tmpTransportNewStops == 0 ? null : tmpTransportNewStops == 1;
        byte tmpTransportPassageStops = in.readByte();
        this.transportPassageStops = tmpTransportPassageStops == 0 ? null : tmpTransportPassageStops == 1;
        byte tmpAlternativeStop = in.readByte();
        this.alternativeStop = tmpAlternativeStop == 0 ? null : tmpAlternativeStop == 1;
        byte tmpHasAlternativeStop = in.readByte();
        this.hasAlternativeStop = tmpHasAlternativeStop == 0 ? null : tmpHasAlternativeStop == 1;
        byte tmpCancellation = in.readByte();
        this.cancellation = tmpCancellation == 0 ? null : tmpCancellation == 1;
        this.cancellationMsg = in.readString();
        this.cancellationMsgAccessibility = in.readString();
        byte tmpUndefinedDelay = in.readByte();
        this.undefinedDelay = tmpUndefinedDelay == 0 ? null : tmpUndefinedDelay == 1;
    }

    /**
     * The platform looks up this static field when unparcelling. createFromParcel delegates to the
     * private constructor, and newArray only allocates an array filled with nulls.
     */
    public static final Parcelable.Creator<RealtimeInfoHaltestelleModel> CREATOR = new Parcelable.Creator<RealtimeInfoHaltestelleModel>() {
        @Override
        public RealtimeInfoHaltestelleModel createFromParcel(Parcel source) {
            return new RealtimeInfoHaltestelleModel(source);
        }

        @Override
        public RealtimeInfoHaltestelleModel[] newArray(int size) {
            return new RealtimeInfoHaltestelleModel[size];
        }
    };
}
