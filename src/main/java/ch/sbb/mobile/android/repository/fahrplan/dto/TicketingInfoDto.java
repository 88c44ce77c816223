/*
 * Parcelable describing whether ticketing is available, plus the title, message and button text of
 * a dialog. Instances come from the no-arg constructor with setters, from the four-argument
 * constructor, or from CREATOR reading a parcel. writeToParcel writes the availability byte first
 * and then the three strings. The private constructor reads them back in that same order.
 */
package ch.sbb.mobile.android.repository.fahrplan.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class TicketingInfoDto implements Parcelable
{
    /**
     * Read through isAvailable() and written through setAvailable(). It defaults to false when the
     * no-arg constructor is used.
     */
    private boolean isAvailable;
    private String dialogTitle;
    private String dialogMessage;
    private String buttonText;

    public String getButtonText() {
        return buttonText;
    }

    public String getDialogMessage() {
        return dialogMessage;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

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
        // Availability takes one byte: 1 for true, 0 for false. The reader treats any nonzero byte
        // as true.
        dest.writeByte(this.isAvailable ? (byte) 1 : (byte) 0);
        dest.writeString(this.dialogTitle);
        dest.writeString(this.dialogMessage);
        dest.writeString(this.buttonText);
    }

    public TicketingInfoDto() {
    }

    /**
     * The arguments follow the same order as the parcel layout: availability, title, message,
     * button text.
     */
    public TicketingInfoDto(boolean isAvailable, String dialogTitle, String dialogMessage, String buttonText) {
        this.isAvailable = isAvailable;
        this.dialogTitle = dialogTitle;
        this.dialogMessage = dialogMessage;
        this.buttonText = buttonText;
    }

    /**
     * Must read in writeToParcel order. Swapping two of the string reads would exchange those
     * texts without any error, because all three are plain strings.
     */
    private TicketingInfoDto(Parcel in) {
        this.isAvailable = in.readByte() != 0;
        this.dialogTitle = in.readString();
        this.dialogMessage = in.readString();
        this.buttonText = in.readString();
    }

    /**
     * createFromParcel delegates to the private constructor, and newArray returns an empty typed
     * array of the requested size.
     */
    public static final Parcelable.Creator<TicketingInfoDto> CREATOR = new Parcelable.Creator<TicketingInfoDto>() {
        @Override
        public TicketingInfoDto createFromParcel(Parcel source) {
            return new TicketingInfoDto(source);
        }

        @Override
        public TicketingInfoDto[] newArray(int size) {
            return new TicketingInfoDto[size];
        }
    };
}
