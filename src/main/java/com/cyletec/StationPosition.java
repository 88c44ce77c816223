package com.cyletec;

/**
 * Where a stop lies on the shown stretch of a journey; carried by StationModel and
 * NumberChangeItem and compared by identity. Its callers name no constant.
 */
public enum StationPosition {
}
