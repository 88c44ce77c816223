/*
 * Immutable value of six strings, where ticketId, title, buttonText and url are required and
 * description and instruction may be null. equals, hashCode and toString all cover every field, so
 * two instances built from equal strings compare equal and hash alike.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public final class ExternalTicketEntity {
    public final String ticketId;
    public final String title;
    public final String description;
    public final String instruction;
    public final String buttonText;
    public final String url;

    public ExternalTicketEntity(String ticketId, String title, String description, String instruction, String buttonText, String url) {
        // Calling getClass() on the four required strings throws NullPointerException during
        // construction when any of them is null; description and instruction get no such check.
        ticketId.getClass();
        title.getClass();
        buttonText.getClass();
        url.getClass();
        this.ticketId = ticketId;
        this.title = title;
        this.description = description;
        this.instruction = instruction;
        this.buttonText = buttonText;
        this.url = url;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExternalTicketEntity)) {
            return false;
        }
        ExternalTicketEntity that = (ExternalTicketEntity) other;
        // Intrinsics.areEqual compares without failing on null, so two null descriptions or two
        // null instructions count as equal.
        if (!Intrinsics.areEqual(ticketId, that.ticketId)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, that.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(instruction, that.instruction)) {
            return false;
        }
        if (!Intrinsics.areEqual(buttonText, that.buttonText)) {
            return false;
        }
        if (!Intrinsics.areEqual(url, that.url)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = Utils.combineStringHash(ticketId.hashCode() * 31, 31, title);
        String str = description;
        // The nullable fields add 0 when null, which matches equals treating two nulls as equal;
        // the required fields are hashed without a guard because the constructor rejects null for
        // them.
        int prime = (result + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = instruction;
        return Utils.combineStringHash((prime + (str2 != null ? str2.hashCode() : 0)) * 31, 31, buttonText) + url.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = Utils.buildFive("ExternalTicketEntity(ticketId=", ticketId, ", title=", title, ", description=");
        StringUtils.appendFour(sb, description, ", instruction=", instruction, ", buttonText=");
        return ParcelListReader.appendFourStrings(sb, buttonText, ", url=", url, ")");
    }
}
