/*
 * Mutable holder for a refund application: dossier and ticket ids, a duplicate ticket id, a
 * ContactDto, a reason, a message, a ticket type and a b2b flag. All accessors store and return
 * values as given, without validation.
 */
package ch.sbb.mobile.android.repository.ticketing.refund.dto;

public class RefundAntragDto {

    /**
     * Refund Application attributes
     */
    private String dossierId;
    private String ticketId;
    private String ticketIdDuplicate;
    /**
     * Null until setContact is called. The getter returns the same ContactDto reference, so
     * changes made through it affect this application.
     */
    private ContactDto contact;
    private String reason;
    private String message;
    private String ticketType;
    /**
     * Defaults to false, so isB2b returns false unless setB2b(true) is called.
     */
    private boolean b2b;

    public ContactDto getContact() {
        return contact;
    }

    public String getDossierId() {
        return dossierId;
    }

    public String getMessage() {
        return message;
    }

    public String getReason() {
        return reason;
    }

    public String getTicketId() {
        return ticketId;
    }

    public String getTicketIdDuplicate() {
        return ticketIdDuplicate;
    }

    public String getTicketType() {
        return ticketType;
    }

    public boolean isB2b() {
        return b2b;
    }

    public void setB2b(boolean b2b) {
        this.b2b = b2b;
    }

    public void setContact(ContactDto contact) {
        this.contact = contact;
    }

    public void setDossierId(String dossierId) {
        this.dossierId = dossierId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public void setTicketIdDuplicate(String ticketIdDuplicate) {
        this.ticketIdDuplicate = ticketIdDuplicate;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }
}
