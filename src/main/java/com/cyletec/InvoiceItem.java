package com.cyletec;

import ch.sbb.mobile.android.vnext.featureeasyride.dto.InvoiceDetailDto;

/**
 * Day history summary row (EasyRideHistoryItemType.SUMMARY), written from its callers (MultiTypeAdapter
 * kind 3, ClickHandler3 kind 10, EasyRideDayHistoryViewModel): the day's invoice, whose details open
 * the day detail screen.
 */
public final class InvoiceItem implements ItemDescriptor {
    public final InvoiceDetailDto invoice;

    public InvoiceItem(InvoiceDetailDto invoice) {
        this.invoice = invoice;
    }

    @Override
    public EasyRideHistoryItemType getSpec() {
        return EasyRideHistoryItemType.SUMMARY;
    }

    @Override
    public int getIndex() {
        return invoice.getSummary().getDay().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof InvoiceItem && invoice.equals(((InvoiceItem) obj).invoice);
    }

    @Override
    public int hashCode() {
        return invoice.hashCode();
    }
}
