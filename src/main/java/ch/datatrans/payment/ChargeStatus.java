package ch.datatrans.payment;

/**
 * Whether a charge needs a dynamic currency conversion step: not needed, needed, or failed.
 */
public enum ChargeStatus {
    NOT_NEEDED,
    NEEDED,
    ERROR
}
