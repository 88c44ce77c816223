package ch.sbb.mobile.android.vnext.featureautomaticticketing.zalririx.exception;

/**
 * Adds no state of its own; callers can tell this case apart from other ZalririxException cases
 * only by its type.
 */
public class ZalririxUserBlockedException extends ZalririxException {
}
