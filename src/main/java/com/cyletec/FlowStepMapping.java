/*
 * Builds a lookup from BookingStep ordinals to the case numbers 1–5 used by switch statements, for
 * example SEAT_RESERVATION → 4.
 */
package com.cyletec;

/** Maps each {@link BookingStep} to its case index for switch statements. */
public abstract class FlowStepMapping {
    public static final int[] $SwitchMap$com$cyletec$BookingStep;

    static {
        // Sized to BookingStep's constant count; steps not listed stay 0.
        int[] mapping = new int[BookingStep.values().length];
        try {
            mapping[BookingStep.TRAVELLERS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BookingStep.OUTBOUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BookingStep.RETURN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BookingStep.SEAT_RESERVATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BookingStep.CHECKOUT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyletec$BookingStep = mapping;
    }
}
