package com.cyletec;

/** Owner of an offer selection list: the offer rows of MultiTypeAdapter hand their clicks to it. */
public interface OfferSelectionListener {
}
