/*
 * Mutable real-time state for one journey section. It has a departure side and an arrival side,
 * each with actual time and date strings, delay texts, cancellation and platform-change flags and
 * a delay-undefined flag, plus a shared cancellation message and a list of RealtimeMeldungModel
 * entries. Instances start empty through the no-argument constructor and are filled through
 * setters. The boolean getters turn an unset (null) flag into false, and the list getter turns an
 * unset list into an empty one. Parcelling writes the departure fields, then the arrival fields,
 * then the message and the list, and the Parcel constructor reads them back in that order.
 */
package ch.sbb.mobile.android.vnext.timetable.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

public class RealtimeInfoSectionModel implements Parcelable {
    private String abfahrtIstZeit;
    private String abfahrtIstDatum;
    private String ankunftIstZeit;
    private String ankunftIstDatum;
    private String abfahrtDelay;
    private String abfahrtDelayAccessibility;
    private String ankunftDelay;
    private String ankunftDelayAccessibility;
    /**
     * These four flags are boxed so they can stay unset; their getters report unset as false.
     */
    private Boolean abfahrtCancellation;
    private Boolean ankunftCancellation;
    private Boolean abfahrtPlatformChange;
    private Boolean ankunftPlatformChange;
    /**
     * Primitive, so it defaults to false until a setter runs and can never be null.
     */
    private boolean abfahrtDelayUndefined;
    private boolean ankunftDelayUndefined;
    private String cancellationMsg;
    private String cancellationMsgAccessibility;
    /**
     * Holds the reference passed to setRealtimeMeldungen, not a copy, and may be null.
     */
    private List<RealtimeMeldungModel> realtimeMeldungen;

    public RealtimeInfoSectionModel() {
    }

    public boolean getAbfahrtCancellation() {
        // Both null and false yield false; only a stored true yields true.
        return abfahrtCancellation != null && abfahrtCancellation;
    }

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

    public boolean getAbfahrtPlatformChange() {
        return abfahrtPlatformChange != null && abfahrtPlatformChange;
    }

    public boolean getAnkunftCancellation() {
        return ankunftCancellation != null && ankunftCancellation;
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

    public boolean getAnkunftPlatformChange() {
        return ankunftPlatformChange != null && ankunftPlatformChange;
    }

    public String getCancellationMsg() {
        return cancellationMsg;
    }

    public String getCancellationMsgAccessibility() {
        return cancellationMsgAccessibility;
    }

    public List<RealtimeMeldungModel> getRealtimeMeldungen() {
        // When a list is stored, the getter returns that same list, so changes made by the caller
        // reach this object. When no list is stored, it returns the shared immutable empty list,
        // which throws on add or remove.
        return realtimeMeldungen == null ? Collections.emptyList() : realtimeMeldungen;
    }

    public boolean isAbfahrtDelayUndefined() {
        return abfahrtDelayUndefined;
    }

    public boolean isAnkunftDelayUndefined() {
        return ankunftDelayUndefined;
    }

    /**
     * Passing null clears the flag back to unset, and getAbfahrtCancellation then reports false.
     */
    public void setAbfahrtCancellation(Boolean abfahrtCancellation) {
        this.abfahrtCancellation = abfahrtCancellation;
    }

    public void setAbfahrtDelay(String abfahrtDelay) {
        this.abfahrtDelay = abfahrtDelay;
    }

    public void setAbfahrtDelayAccessibility(String abfahrtDelayAccessibility) {
        this.abfahrtDelayAccessibility = abfahrtDelayAccessibility;
    }

    public void setAbfahrtDelayUndefined(boolean abfahrtDelayUndefined) {
        this.abfahrtDelayUndefined = abfahrtDelayUndefined;
    }

    public void setAbfahrtIstDatum(String abfahrtIstDatum) {
        this.abfahrtIstDatum = abfahrtIstDatum;
    }

    public void setAbfahrtIstZeit(String abfahrtIstZeit) {
        this.abfahrtIstZeit = abfahrtIstZeit;
    }

    public void setAbfahrtPlatformChange(Boolean abfahrtPlatformChange) {
        this.abfahrtPlatformChange = abfahrtPlatformChange;
    }

    public void setAnkunftCancellation(Boolean ankunftCancellation) {
        this.ankunftCancellation = ankunftCancellation;
    }

    public void setAnkunftDelay(String ankunftDelay) {
        this.ankunftDelay = ankunftDelay;
    }

    public void setAnkunftDelayAccessibility(String ankunftDelayAccessibility) {
        this.ankunftDelayAccessibility = ankunftDelayAccessibility;
    }

    public void setAnkunftDelayUndefined(boolean ankunftDelayUndefined) {
        this.ankunftDelayUndefined = ankunftDelayUndefined;
    }

    public void setAnkunftIstDatum(String ankunftIstDatum) {
        this.ankunftIstDatum = ankunftIstDatum;
    }

    public void setAnkunftIstZeit(String ankunftIstZeit) {
        this.ankunftIstZeit = ankunftIstZeit;
    }

    public void setAnkunftPlatformChange(Boolean ankunftPlatformChange) {
        this.ankunftPlatformChange = ankunftPlatformChange;
    }

    public void setCancellationMsg(String cancellationMsg) {
        this.cancellationMsg = cancellationMsg;
    }

    public void setCancellationMsgAccessibility(String cancellationMsgAccessibility) {
        this.cancellationMsgAccessibility = cancellationMsgAccessibility;
    }

    /**
     * Stores the reference without copying. Passing null makes getRealtimeMeldungen return an
     * empty list again.
     */
    public void setRealtimeMeldungen(List<RealtimeMeldungModel> realtimeMeldungen) {
        this.realtimeMeldungen = realtimeMeldungen;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the declaration order: the whole departure group, including
        // its flags, comes before the arrival strings. The Parcel constructor follows this write
        // order, and any change must be made on both sides.
        dest.writeString(this.abfahrtIstZeit);
        dest.writeString(this.abfahrtIstDatum);
        dest.writeString(this.ankunftIstZeit);
        dest.writeString(this.ankunftIstDatum);
        dest.writeString(this.abfahrtDelay);
        dest.writeString(this.abfahrtDelayAccessibility);
        // writeValue puts a type tag before the value, so a null Boolean is carried as null rather
        // than collapsing to false.
        dest.writeValue(this.abfahrtCancellation);
        dest.writeValue(this.abfahrtPlatformChange);
        // The primitive delay-undefined flag takes one byte: 1 for true, 0 for false.
        dest.writeByte(this.abfahrtDelayUndefined ? (byte) 1 : (byte) 0);
        dest.writeString(this.ankunftDelay);
        dest.writeString(this.ankunftDelayAccessibility);
        dest.writeValue(this.ankunftCancellation);
        dest.writeValue(this.ankunftPlatformChange);
        dest.writeByte(this.ankunftDelayUndefined ? (byte) 1 : (byte) 0);
        dest.writeString(this.cancellationMsg);
        dest.writeString(this.cancellationMsgAccessibility);
        // writeTypedList writes the element count and then each element; a null list is written as
        // a count of -1.
        dest.writeTypedList(this.realtimeMeldungen);
    }

    /**
     * Reads in the same order writeToParcel writes; CREATOR calls it, and it is protected so
     * subclasses can reuse it.
     */
    protected RealtimeInfoSectionModel(Parcel in) {
        this.abfahrtIstZeit = in.readString();
        this.abfahrtIstDatum = in.readString();
        this.ankunftIstZeit = in.readString();
        this.ankunftIstDatum = in.readString();
        this.abfahrtDelay = in.readString();
        this.abfahrtDelayAccessibility = in.readString();
        // readValue reads the tag written by writeValue and returns null for a null tag, which
        // restores the unset state.
        this.abfahrtCancellation = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.abfahrtPlatformChange = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Any nonzero byte becomes true, matching the 1 or 0 written for the primitive flag.
        this.abfahrtDelayUndefined = in.readByte() != 0;
        this.ankunftDelay = in.readString();
        this.ankunftDelayAccessibility = in.readString();
        this.ankunftCancellation = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.ankunftPlatformChange = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.ankunftDelayUndefined = in.readByte() != 0;
        this.cancellationMsg = in.readString();
        this.cancellationMsgAccessibility = in.readString();
        // Each element is rebuilt through RealtimeMeldungModel.CREATOR. A -1 count yields null,
        // which getRealtimeMeldungen then reports as an empty list.
        this.realtimeMeldungen = in.createTypedArrayList(RealtimeMeldungModel.CREATOR);
    }

    public static final Creator<RealtimeInfoSectionModel> CREATOR = new Creator<RealtimeInfoSectionModel>() {
        @Override
        public RealtimeInfoSectionModel createFromParcel(Parcel source) {
            return new RealtimeInfoSectionModel(source);
        }

        @Override
        public RealtimeInfoSectionModel[] newArray(int size) {
            return new RealtimeInfoSectionModel[size];
        }
    };
}
