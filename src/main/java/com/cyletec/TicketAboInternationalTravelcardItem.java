/*
 * A ticket list item for an international travelcard, built from an InternationalTravelcardModel.
 * It exposes title, details and product type, and carries a fixed item id. Equality and hashing
 * use the title, details, id hash, id, type and hint. toString prints those fields in the same
 * order, together with a null accessibility text.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.traveler.InternationalTravelcardModel;
import kotlin.jvm.internal.Intrinsics;

public final class TicketAboInternationalTravelcardItem extends TicketAboItem {

    public final String title;
    public final String details;
    public final int idHash;
    public final Long id;
    public final String type;
    public final String hint;
    public final ListItemType productType;
    public final long itemId;

    @Override
    public ListItemType getProductType() {
        return this.productType;
    }

    @Override
    public String getDetails() {
        return this.details;
    }

    @Override
    public String getDetailsAccessibility() {
        // Always null, and hashCode and toString treat this text as a constant null.
        return null;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    public TicketAboInternationalTravelcardItem(InternationalTravelcardModel internationalTravelcard) {
        super(internationalTravelcard.name);
        String name = internationalTravelcard.name;
        String identification = internationalTravelcard.identification;
        Long origin = internationalTravelcard.id;
        // With a model id, the id hash is that long's hash, so id 5 gives 5; without one, it is
        // the model's own hashCode.
        int id = origin != null ? Long.hashCode(origin.longValue()) : internationalTravelcard.hashCode();
        String hint = internationalTravelcard.type;
        String identificationHint = internationalTravelcard.identificationHint;
        this.title = name;
        this.details = identification;
        this.idHash = id;
        this.id = origin;
        this.type = hint;
        this.hint = identificationHint;
        this.productType = ListItemType.INTERNATIONAL;
        // The item id is the base id plus 2^33 (8589934592) plus the id hash, so a base of 0 and
        // an id hash of 5 give 8589934597.
        this.itemId = getBaseItemId() + 8589934592L + this.idHash;
    }

    @Override
    public long getItemId() {
        return this.itemId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketAboInternationalTravelcardItem)) {
            return false;
        }
        TicketAboInternationalTravelcardItem that = (TicketAboInternationalTravelcardItem) other;
        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.details, that.details)) {
            return false;
        }
        if (this.idHash != that.idHash) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, that.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hint, that.hint)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // title must be non-null here, while a null details, id or hint each contributes 0.
        int result = this.title.hashCode() * 31;
        String details = this.details;
        // 961 = 31 * 31: the always-null detailsAccessibility contributes 0
        int withDetails = (result + (details == null ? 0 : details.hashCode())) * 961;
        int withIdHash = TextUtils2.hashInt(this.idHash, withDetails, 31);
        Long id = this.id;
        int withType = Utils.hashWith((withIdHash + (id == null ? 0 : id.hashCode())) * 31, 31, this.type);
        String hint = this.hint;
        return withType + (hint != null ? hint.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The id hash and the model id are printed back to back with nothing between them, so a
        // hash of 5 and an id of 5 print as 55.
        return "TicketAboInternationalTravelcardItem(title=" + (Object)this.title + ", details=" + this.details + ", detailsAccessibility=" + ((String)null) + ", id=" + (Object)this.idHash + (String)"" + this.id + ", type=" + this.type + ", hint=" + this.hint + ')';
    }
}
