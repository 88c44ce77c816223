package com.cyletec;

/**
 * Stand-in written from its callers (NudgeRepository3, NudgeRepository4, ProviderCall, ResultHandler,
 * LocalDataStore): one stored campaign entry with the nudges it carries: its record, its info nudge,
 * its offer nudge with the offer details, and the voucher redeemed for it, if any.
 */
public final class FeedWithNudges {
    private final CaptureRecord record;
    private final InfoNudge2 infoNudge;
    private final OfferNudge2 offer;
    private final OfferDetails offerDetails;
    private final Voucher voucher;

    public FeedWithNudges(CaptureRecord record, InfoNudge2 infoNudge, OfferNudge2 offer, OfferDetails offerDetails,
            Voucher voucher) {
        this.record = record;
        this.infoNudge = infoNudge;
        this.offer = offer;
        this.offerDetails = offerDetails;
        this.voucher = voucher;
    }

    public CaptureRecord getRecord() {
        return record;
    }

    public CaptureRecord getNudge() {
        return record;
    }

    public InfoNudge2 getInfoNudge() {
        return infoNudge;
    }

    public OfferNudge2 getOffer() {
        return offer;
    }

    public OfferDetails getOfferDetails() {
        return offerDetails;
    }

    public Voucher getVoucher() {
        return voucher;
    }
}
