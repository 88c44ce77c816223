/*
 * Mutable Parcelable holding real-time state for two sides, abfahrt and ankunft. For each side it
 * carries the actual time and date strings, delay text with an accessibility variant, and
 * cancellation, platform-change and delay-undefined flags. It also holds a cancellation message
 * with its accessibility text and a list of RealtimeMeldungDto. Callers fill it through setters.
 * writeToParcel and the private parcel constructor move it across a Parcel in one fixed field
 * order, and CREATOR links that constructor to Android's unparceling.
 */
package ch.sbb.mobile.android.repository.fahrplan.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RealtimeInfoSectionDto implements Parcelable
{
    private String abfahrtIstZeit;
    private String abfahrtIstDatum;
    private String ankunftIstZeit;
    private String ankunftIstDatum;
    /**
     * The two delay-undefined flags are declared here but parcelled last, after the list. They are
     * written as boxed Boolean values rather than bytes.
     */
    private boolean abfahrtDelayUndefined;
    private boolean ankunftDelayUndefined;
    private String abfahrtDelay;
    private String abfahrtDelayAccessibility;
    private boolean abfahrtCancellation;
    private boolean abfahrtPlatformChange;
    private String ankunftDelay;
    private String ankunftDelayAccessibility;
    private boolean ankunftCancellation;
    private boolean ankunftPlatformChange;
    private String cancellationMsg;
    private String cancellationMsgAccessibility;

    /**
     * Null on instances built with the no-arg constructor until setRealtimeMeldungen is called.
     * After unparceling it is a new ArrayList filled from the parcel.
     */
    private List<RealtimeMeldungDto> realtimeMeldungen;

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

    public String getCancellationMsg() {
        return cancellationMsg;
    }

    public String getCancellationMsgAccessibility() {
        return cancellationMsgAccessibility;
    }

    public List<RealtimeMeldungDto> getRealtimeMeldungen() {
        return realtimeMeldungen;
    }

    public boolean isAbfahrtCancellation() {
        return abfahrtCancellation;
    }

    public boolean isAbfahrtDelayUndefined() {
        return abfahrtDelayUndefined;
    }

    public boolean isAbfahrtPlatformChange() {
        return abfahrtPlatformChange;
    }

    public boolean isAnkunftCancellation() {
        return ankunftCancellation;
    }

    public boolean isAnkunftDelayUndefined() {
        return ankunftDelayUndefined;
    }

    public boolean isAnkunftPlatformChange() {
        return ankunftPlatformChange;
    }

    public void setAbfahrtCancellation(boolean abfahrtCancellation) {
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

    public void setAbfahrtPlatformChange(boolean abfahrtPlatformChange) {
        this.abfahrtPlatformChange = abfahrtPlatformChange;
    }

    public void setAnkunftCancellation(boolean ankunftCancellation) {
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

    public void setAnkunftPlatformChange(boolean ankunftPlatformChange) {
        this.ankunftPlatformChange = ankunftPlatformChange;
    }

    public void setCancellationMsg(String cancellationMsg) {
        this.cancellationMsg = cancellationMsg;
    }

    public void setCancellationMsgAccessibility(String cancellationMsgAccessibility) {
        this.cancellationMsgAccessibility = cancellationMsgAccessibility;
    }

    public void setRealtimeMeldungen(List<RealtimeMeldungDto> realtimeMeldungen) {
        this.realtimeMeldungen = realtimeMeldungen;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is a contract with the parcel constructor. It writes the four time and date
     * strings, then the abfahrt delay, its accessibility text and two abfahrt flag bytes. The same
     * group follows for ankunft, then the two cancellation strings, the list, and finally
     * ankunftDelayUndefined and abfahrtDelayUndefined. A new field must be added at the same
     * position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(abfahrtIstZeit);
        dest.writeString(abfahrtIstDatum);
        dest.writeString(ankunftIstZeit);
        dest.writeString(ankunftIstDatum);
        dest.writeString(abfahrtDelay);
        dest.writeString(abfahrtDelayAccessibility);
        // Each of these flags takes one byte: 1 for true, 0 for false. The reader treats any
        // nonzero byte as true.
        dest.writeByte(abfahrtCancellation ? (byte) 1 : (byte) 0);
        dest.writeByte(abfahrtPlatformChange ? (byte) 1 : (byte) 0);
        dest.writeString(ankunftDelay);
        dest.writeString(ankunftDelayAccessibility);
        dest.writeByte(ankunftCancellation ? (byte) 1 : (byte) 0);
        dest.writeByte(ankunftPlatformChange ? (byte) 1 : (byte) 0);
        dest.writeString(cancellationMsg);
        dest.writeString(cancellationMsgAccessibility);
        // writeList writes each element through Parcel.writeValue, so the elements must be of a
        // type Parcel can write.
        dest.writeList(realtimeMeldungen);
        // writeValue boxes the boolean and writes a type tag before it, unlike the byte encoding
        // used for the other flags, so the reader must use readValue for these two. ankunft is
        // written before abfahrt, the reverse of the declaration order.
        dest.writeValue(ankunftDelayUndefined);
        dest.writeValue(abfahrtDelayUndefined);
    }

    /**
     * Leaves all strings and the list null and all flags false, ready to be filled through
     * setters.
     */
    public RealtimeInfoSectionDto() {
    }

    private RealtimeInfoSectionDto(Parcel in) {
        abfahrtIstZeit = in.readString();
        abfahrtIstDatum = in.readString();
        ankunftIstZeit = in.readString();
        ankunftIstDatum = in.readString();
        abfahrtDelay = in.readString();
        abfahrtDelayAccessibility = in.readString();
        abfahrtCancellation = in.readByte() != 0;
        abfahrtPlatformChange = in.readByte() != 0;
        ankunftDelay = in.readString();
        ankunftDelayAccessibility = in.readString();
        ankunftCancellation = in.readByte() != 0;
        ankunftPlatformChange = in.readByte() != 0;
        cancellationMsg = in.readString();
        cancellationMsgAccessibility = in.readString();

        realtimeMeldungen = new ArrayList<>();
        // Passing RealtimeMeldungDto's class loader lets readList resolve that class when it
        // rebuilds the elements.
        in.readList(realtimeMeldungen, RealtimeMeldungDto.class.getClassLoader());
        // readValue returns a Boolean, which is unboxed into the field. These reads keep the
        // written order: ankunft first, then abfahrt.
        ankunftDelayUndefined = (Boolean) in.readValue(Boolean.class.getClassLoader());
        abfahrtDelayUndefined = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android calls createFromParcel to rebuild one instance through the private parcel
     * constructor, and newArray to size typed arrays.
     */
    public static final Parcelable.Creator<RealtimeInfoSectionDto> CREATOR
            = new Parcelable.Creator<RealtimeInfoSectionDto>() {
        public RealtimeInfoSectionDto createFromParcel(Parcel in) {
            return new RealtimeInfoSectionDto(in);
        }

        public RealtimeInfoSectionDto[] newArray(int size) {
            return new RealtimeInfoSectionDto[size];
        }
    };
}
