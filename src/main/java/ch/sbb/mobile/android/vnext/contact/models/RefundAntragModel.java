/*
 * Collects everything one refund request needs: the chosen reason, ticket and dossier identifiers,
 * a duplicate-ticket identifier, B2B and saver flags, the free-text message, the contact data and
 * named attachments. It is a plain mutable holder that can be passed through a Parcel;
 * writeToParcel and the private Parcel constructor handle the same fields in the same order, and
 * CREATOR ties that constructor to the Parcelable machinery.
 */
package ch.sbb.mobile.android.vnext.contact.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class RefundAntragModel implements Parcelable {

    private RefundReasonModel reason;
    private String ticketId;
    private String ticketIdDuplicate;
    private String dossierId;
    private boolean ticketTypeSavings = false;
    private boolean ticketIsB2b = false;
    private String message;
    private ContactModel contact;
    /**
     * Starts as an empty HashMap, which also gives the Parcel constructor a map to fill; keys are
     * attachment names, and adding under an existing name replaces the earlier attachment.
     */
    private HashMap<String, RefundAntragAttachmentModel> attachments = new HashMap<>();

    public RefundAntragModel() {
    }

    public void addAttachment(String name, RefundAntragAttachmentModel refundAntragAttachmentModel) {
        attachments.put(name, refundAntragAttachmentModel);
    }

    /**
     * Returns the model's own map rather than a copy, so changes made through it change this
     * model.
     */
    public Map<String, RefundAntragAttachmentModel> getAttachments() {
        return attachments;
    }

    public ContactModel getContact() {
        return contact;
    }

    public String getDossierId() {
        return dossierId;
    }

    public String getMessage() {
        return message;
    }

    public RefundReasonModel getReason() {
        return reason;
    }

    public String getTicketId() {
        return ticketId;
    }

    public String getTicketIdDuplicate() {
        return ticketIdDuplicate;
    }

    public boolean isTicketB2b() {
        return ticketIsB2b;
    }

    public boolean isTicketTypeSavings() {
        return ticketTypeSavings;
    }

    /**
     * Empties the map in place, so a map obtained earlier from getAttachments is emptied too.
     */
    public void removeAllAttachMents() {
        attachments.clear();
    }

    public void removeAttachment(String name) {
        attachments.remove(name);
    }

    /**
     * Replaces the whole map; later addAttachment and removeAttachment calls then act on the map
     * passed in.
     */
    public void setAttachments(HashMap<String, RefundAntragAttachmentModel> attachments) {
        this.attachments = attachments;
    }

    public void setContact(ContactModel contact) {
        this.contact = contact;
    }

    public void setDossierId(String dossierId) {
        this.dossierId = dossierId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReason(RefundReasonModel reason) {
        this.reason = reason;
    }

    public void setTicketB2b(boolean ticketIsB2b) {
        this.ticketIsB2b = ticketIsB2b;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public void setTicketIdDuplicate(String ticketIdDuplicate) {
        this.ticketIdDuplicate = ticketIdDuplicate;
    }

    public void setTicketTypeSavings(boolean ticketTypeSavings) {
        this.ticketTypeSavings = ticketTypeSavings;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * dossierId is part of the parcel, so a restored instance keeps its dossierId. Each
     * boolean takes one byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(reason, flags);
        dest.writeString(ticketId);
        dest.writeString(ticketIdDuplicate);
        dest.writeString(dossierId);
        dest.writeByte((byte) (ticketTypeSavings ? 1 : 0));
        dest.writeByte((byte) (ticketIsB2b ? 1 : 0));
        dest.writeString(message);
        dest.writeParcelable(contact, flags);
        dest.writeMap(attachments);
    }


    private RefundAntragModel(Parcel in) {
        reason = in.readParcelable(RefundReasonModel.class.getClassLoader());
        ticketId = in.readString();
        ticketIdDuplicate = in.readString();
        dossierId = in.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 written.
        ticketTypeSavings = in.readByte() != 0;
        ticketIsB2b = in.readByte() != 0;
        message = in.readString();
        contact = in.readParcelable(ContactModel.class.getClassLoader());
        // readMap adds entries into the map created by the field initializer, which has already
        // run when this constructor body starts; values are restored with the attachment class's
        // loader.
        in.readMap(attachments, RefundAntragAttachmentModel.class.getClassLoader());
    }

    public static final Creator<RefundAntragModel> CREATOR = new Creator<RefundAntragModel>() {
        @Override
        public RefundAntragModel createFromParcel(Parcel in) {
            return new RefundAntragModel(in);
        }

        @Override
        public RefundAntragModel[] newArray(int size) {
            return new RefundAntragModel[size];
        }
    };
}
