package com.cyletec;

/**
 * The datastore half of DispatchFunction2 (its kind 26: the single-process coordinator producer
 * over a file's canonical path, a copy of androidx datastore's), moved out of it as it stands;
 * served datastore holds it, so this file stays out of the build with the rest of that copy.
 */
final class DispatchFunction2Datastore {
    public final int kind;

    DispatchFunction2Datastore(int kind) {
        this.kind = kind;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 26:
                LinkRequest linkRequest = (LinkRequest) obj;
                LinkDestination linkDestination = (LinkDestination) obj2;
                linkRequest.getClass();
                linkDestination.getClass();
                String str6 = EventType2.fromString(linkRequest.link.asText(), true).link.asText();
                return new SequenceGenerator(str6);
            default:
                throw new IllegalArgumentException(String.valueOf(this.kind));
        }
    }
}
