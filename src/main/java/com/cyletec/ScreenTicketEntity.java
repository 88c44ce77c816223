/*
 * Immutable value for a screen ticket. It requires an id and HTML content, and its QR content is
 * optional. equals, hashCode and toString each use all three fields.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenTicketEntity {

    public final String ticketId;
    public final String contentHtml;
    public final String qrCodeContent;

    public ScreenTicketEntity(String ticketId, String contentHtml, String qrCodeContent) {
        // Both required fields are checked before any assignment, and the message names the null
        // field; qrCodeContent may be null.
        if (ticketId == null) {
            throw new NullPointerException("ticketId");
        }
        if (contentHtml == null) {
            throw new NullPointerException("contentHtml");
        }

        this.ticketId = ticketId;
        this.contentHtml = contentHtml;
        this.qrCodeContent = qrCodeContent;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ScreenTicketEntity)) {
            return false;
        }

        ScreenTicketEntity otherEntity = (ScreenTicketEntity) other;
        if (!Intrinsics.areEqual(ticketId, otherEntity.ticketId)) {
            return false;
        }

        if (!Intrinsics.areEqual(contentHtml, otherEntity.contentHtml)) {
            return false;
        }

        // Intrinsics.areEqual treats two nulls as equal, so entities without QR content can match.
        if (!Intrinsics.areEqual(qrCodeContent, otherEntity.qrCodeContent)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int ticketIdHash = ticketId.hashCode();
        // Folds contentHtml into the id hash scaled by 31, then adds the QR hash, or 0 when there
        // is no QR content.
        int hash = Utils.combineStringHash((31 * ticketIdHash), 31, contentHtml);

        return hash + (qrCodeContent == null ? 0 : qrCodeContent.hashCode());
    }

    @Override
    public final String toString() {
        // Prints every field, with a null QR content shown as "null".
        String sb = "ScreenTicketEntity(ticketId=" + ticketId + ", contentHtml=" + contentHtml + ", qrCodeContent=" + qrCodeContent + ")";
        return sb;
    }
}
