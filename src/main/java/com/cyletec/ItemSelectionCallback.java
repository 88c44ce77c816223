package com.cyletec;

/**
 * Stand-in written from its callers: the owner type the multi-type list adapter takes for rows
 * that report a selection (journey information, restrictable connections, refund reasons); the
 * adapter only hands it on to the row holders.
 */
public interface ItemSelectionCallback {
}
