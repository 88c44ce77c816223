package com.cyletec;

/**
 * The kind of LocationEntry that no file builds (kind 0, printed through describe(), whose
 * EntryDetails type stands nowhere; its only subclass TupleArgsCallable has no caller), moved out
 * of it as it stands; nothing in the app builds this kind, so this file stays out of the build.
 */
abstract class LocationEntryLibrary extends LocationEntry {
    LocationEntryLibrary(Object obj, Object obj2, Object obj3, int i) {
        super(obj, obj2, obj3, i);
    }

    public abstract EntryDetails describe();

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return getClass().getSimpleName() + ": " + describe();
            default:
                return super.toString();
        }
    }
}
