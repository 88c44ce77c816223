package ch.datatrans.payment;

/**
 * The companion of SettlementType.
 */
public final class SettlementTypeLookup {
}
