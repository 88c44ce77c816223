/*
 * Mutable holder for whether ticketing is available, together with the title, message and button
 * texts of a dialog. Equality and hashing cover all four fields and compare the strings in a
 * null-safe way. Through a Parcel, the availability flag travels as one byte, followed by the
 * three strings in a fixed order.
 */
package ch.sbb.mobile.android.vnext.timetable.models;

import android.os.Parcel;
import android.os.Parcelable;

public class TicketingInfo implements Parcelable {
    private boolean isAvailable;
    private String dialogTitle;
    private String dialogMessage;
    private String buttonText;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        TicketingInfo that = (TicketingInfo) o;

        // Checks the primitive flag first, then each string in turn; a null string equals only
        // another null.
        if (isAvailable != that.isAvailable) return false;
        if (dialogTitle != null ? !dialogTitle.equals(that.dialogTitle) : that.dialogTitle != null)
            return false;
        if (dialogMessage != null ? !dialogMessage.equals(that.dialogMessage) : that.dialogMessage != null)
            return false;
        return buttonText != null ? buttonText.equals(that.buttonText) : that.buttonText == null;

    }

    public String getButtonText() {
        return buttonText;
    }

    public String getDialogMessage() {
        return dialogMessage;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash. For example, available with all three strings null gives 1,
        // then 31, 961 and finally 29791.
        int result = (isAvailable ? 1 : 0);
        result = 31 * result + (dialogTitle != null ? dialogTitle.hashCode() : 0);
        result = 31 * result + (dialogMessage != null ? dialogMessage.hashCode() : 0);
        result = 31 * result + (buttonText != null ? buttonText.hashCode() : 0);
        return result;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    /**
     * The setters change fields that equals and hashCode depend on, so an instance mutated after
     * being put in a hash-based collection can no longer be found there.
     */
    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setDialogMessage(String dialogMessage) {
        this.dialogMessage = dialogMessage;
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the flag as 1 or 0 and then the three strings; the Parcel constructor must read
        // them in this same order.
        dest.writeByte((byte) (this.isAvailable ? 1 : 0));
        dest.writeString(this.dialogTitle);
        dest.writeString(this.dialogMessage);
        dest.writeString(this.buttonText);
    }

    public TicketingInfo( boolean isAvailable, String dialogTitle, String dialogMessage, String buttonText) {
        this.isAvailable = isAvailable;
        this.dialogTitle = dialogTitle;
        this.dialogMessage = dialogMessage;
        this.buttonText = buttonText;
    }

    private TicketingInfo(Parcel in) {
        // Any nonzero byte becomes true, mirroring the 1 or 0 written above.
        this.isAvailable = in.readByte() != 0;
        this.dialogTitle = in.readString();
        this.dialogMessage = in.readString();
        this.buttonText = in.readString();
    }

    public static final Parcelable.Creator<TicketingInfo> CREATOR = new Parcelable.Creator<TicketingInfo>() {
        @Override
        public TicketingInfo createFromParcel(Parcel source) {
            return new TicketingInfo(source);
        }

        @Override
        public TicketingInfo[] newArray(int size) {
            return new TicketingInfo[size];
        }
    };
}
