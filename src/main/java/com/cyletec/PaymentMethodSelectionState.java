/*
 * Mutable bundle of selection flags and counters with a default constructor and a copy
 * constructor, so a caller can take a snapshot and change it without altering the source.
 */
package com.cyletec;

public final class PaymentMethodSelectionState {
    public boolean isActive;
    public boolean isEnabled;
    public boolean isLocked;
    public boolean isVisible;
    public BalanceModel balance;
    public int count;
    public int mode;
    public int endElement;
    public int startElement;

    /**
     * Defaults: nothing visible, enabled, active or locked; mode 1, count 0, start element 0 and
     * end element 1; balance stays null.
     */
    public PaymentMethodSelectionState() {
        this.isVisible = false;
        this.count = 0;
        this.isEnabled = false;
        this.mode = 1;
        this.isActive = false;
        this.isLocked = false;
        this.startElement = 0;
        this.endElement = 1;
    }

    public PaymentMethodSelectionState(PaymentMethodSelectionState copy) {
        this.isVisible = copy.isVisible;
        this.count = copy.count;
        this.isEnabled = copy.isEnabled;
        this.mode = copy.mode;
        // Only the reference is copied, so the copy and the source share one BalanceModel.
        this.balance = copy.balance;
        this.isActive = copy.isActive;
        this.isLocked = copy.isLocked;
        this.startElement = copy.startElement;
        this.endElement = copy.endElement;
    }
}
