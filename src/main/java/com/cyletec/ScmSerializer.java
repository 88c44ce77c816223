/*
 * Serializer for a record of three nullable strings: connection, developerConnection and url. One
 * shared descriptor built in the static block fixes their indexes. deserialize reads elements in
 * whatever order the decoder reports until it signals the end, and passes a mask of the indexes
 * seen to ScmInfo. serialize writes all three by index.
 */
package com.cyletec;

public final class ScmSerializer implements PluginSerializer {
    /**
     * Declared before the static block, so it is already set when passed to the descriptor.
     */
    public static final ScmSerializer INSTANCE = new ScmSerializer();
    private static final TypeDescriptor3 descriptor;

    static {
        // The order of the addElement calls fixes indexes 0, 1 and 2, which deserialize and
        // serialize both rely on.
        StateOwner2 stateOwner2 = new StateOwner2("com.mikepenz.aboutlibraries.entity.Scm", INSTANCE, 3);
        stateOwner2.addElement("connection", false);
        stateOwner2.addElement("developerConnection", false);
        stateOwner2.addElement("url", false);
        descriptor = stateOwner2;
    }

    @Override
    public final TypeDescriptor3 getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(RequestConfig decoder) {
        TypeDescriptor3 serialDescriptor = descriptor;
        RequestConfig composite = decoder.beginStructure(serialDescriptor);
        String connection = null;
        String developerConnection = null;
        String url = null;
        int seenMask = 0;
        boolean reading = true;
        while (reading) {
            // -1 ends the loop; any index other than 0, 1 or 2 throws UnknownFieldException.
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // The current value is passed in as the previous one, and a repeated index
                // overwrites the earlier value; the mask bit is set either way.
                connection = (String) composite.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, connection);
                seenMask |= 1;
            } else if (index != 1) {
                if (index != 2) {
                    throw new UnknownFieldException(index);
                }
                url = (String) composite.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, url);
                // Example: input with only connection and url gives mask 0b101 = 5, with
                // developerConnection left null.
                seenMask |= 4;
            } else {
                developerConnection = (String) composite.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, developerConnection);
                seenMask |= 2;
            }
        }
        // Reached only after the end signal; an exception inside the loop skips it.
        composite.endStructure(serialDescriptor);
        return new ScmInfo(connection, seenMask, developerConnection, url);
    }

    @Override
    public final void serialize(AnimationRunner encoder, Object value) {
        ScmInfo scm = (ScmInfo) value;
        // A null value throws NullPointerException before anything is encoded.
        scm.getClass();
        TypeDescriptor3 serialDescriptor = descriptor;
        AnimationRunner composite = encoder.beginStructure(serialDescriptor);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        composite.encodeNullableSerializableElement(serialDescriptor, 0, stringSerializer, scm.connection);
        composite.encodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, scm.developerConnection);
        composite.encodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, scm.url);
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final StateHolder2[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // All three are nullable strings, matching the nullable decode and encode calls.
        return new StateHolder2[]{ViewStateUtils.nullable(stringSerializer), ViewStateUtils.nullable(stringSerializer), ViewStateUtils.nullable(stringSerializer)};
    }
}
