package com.cyletec;

/**
 * Sorting these with a stable sort leaves their order unchanged.
 */
public final class ErrorLevelComparable implements Comparable {
    // Every instance ranks as ERROR, so all instances compare as equal.
    @Override
    public final int compareTo(Object obj) {
        return ErrorLevel.ERROR.compareTo(ErrorLevel.ERROR);
    }
}
