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

    public abstract EntryDetails describe();

    @Override
    public String toString() {
        // Kind 0 prints describe(). Any other kind casts locationName to String and type to
        // LocationKind, and throws if they hold other types.
        switch (this.kind) {
            case 0:
                return getClass().getSimpleName() + ": " + describe();
            default:
                return getClass().getSimpleName() + "(locationName='" + ((String) this.locationName) + "', type=" + ((LocationKind) this.type) + ")";
        }
    }
}
