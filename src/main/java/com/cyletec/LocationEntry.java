package com.cyletec;

public abstract class LocationEntry {
    public final int kind;
    public final Object locationName;
    public final Object tag;
    public final Object type;

    /**
     * The arguments go in the order tag, locationName, type, then kind.
     */
    public LocationEntry(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.tag = obj;
        this.locationName = obj2;
        this.type = obj3;
    }

    @Override
    public String toString() {
        // Casts locationName to String and type to LocationType, and throws if they hold other
        // types. (Kind 0, which printed describe(), no file builds: see LocationEntryLibrary.)
        return getClass().getSimpleName() + "(locationName='" + ((String) this.locationName) + "', type=" + ((LocationType) this.type) + ")";
    }
}
