package com.cyletec;

import java.util.List;

/**
 * List of the entries of an enum.
 */
public interface EnumEntryList extends List, KMappedMarker {
}
