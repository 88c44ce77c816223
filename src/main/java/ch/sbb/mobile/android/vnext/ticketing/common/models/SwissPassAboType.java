/*
 * Sorts subscriptions into three scopes, each keeping its own name as a string.
 */
package ch.sbb.mobile.android.vnext.ticketing.common.models;

public enum SwissPassAboType {
    GLOBAL("GLOBAL"), VERBUND("VERBUND"), GENERIC("GENERIC");

    /**
     * HALBTAX and GA map to GLOBAL and GENERIC to GENERIC; since the checks use ==, any other
     * value, null included, ends at VERBUND.
     */
    public static SwissPassAboType fromBackend(BackendAboType backendAboType) {
        if (backendAboType == BackendAboType.HALBTAX) {
            return GLOBAL;
        }
        if (backendAboType == BackendAboType.GA) {
            return GLOBAL;
        }
        if (backendAboType == BackendAboType.GENERIC) {
            return GENERIC;
        }
        return VERBUND;
    }

    private final String mType;

    SwissPassAboType(String type) {
        mType = type;
    }

    public String getType() {
        return mType;
    }
}
