package com.cyletec;

import java.util.List;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * List of the entries of an enum.
 */
public interface EnumEntryList extends List, KMappedMarker {
}
