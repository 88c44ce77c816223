/*
 * Serializer for ProcessData with two elements, pid as an int at index 0 and uuid as a string at
 * index 1: a returns the descriptor, b decodes, c encodes and d lists the element serializers in
 * the same index order.
 */
package com.cyletec;

public final class ProcessDataSerializer implements lv3 {
    public static final ProcessDataSerializer INSTANCE = new ProcessDataSerializer();
    private static final TypeDescriptor3 descriptor;

    static {
        StateOwner2 serialDescriptor = new StateOwner2("com.google.firebase.sessions.ProcessData", INSTANCE, 2);
        serialDescriptor.addElement("pid", false);
        serialDescriptor.addElement("uuid", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final TypeDescriptor3 a() {
        return descriptor;
    }

    @Override
    public final Object b(RequestConfig decoder) {
        TypeDescriptor3 desc = descriptor;
        RequestConfig compositeDecoder = decoder.beginStructure(desc);
        String uuid = null;
        // mask records which elements were read, bit 1 for pid and bit 2 for uuid, so a decode
        // that sees both yields 3; absent elements keep pid 0 or uuid null.
        int running = 1;
        int mask = 0;
        int pid = 0;
        while (running != 0) {
            int index = compositeDecoder.decodeElementIndex(desc);
            // -1 ends the loop; any index other than 0 or 1 throws UnknownFieldException.
            if (index == -1) {
                running = 0;
            } else if (index == 0) {
                pid = compositeDecoder.decodeIntElement(desc, 0);
                mask |= 1;
            } else {
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                uuid = compositeDecoder.decodeStringElement(desc, 1);
                mask |= 2;
            }
        }
        compositeDecoder.endStructure(desc);
        return new ProcessData(mask, pid, uuid);
    }

    @Override
    public final void c(AnimationRunner encoder, Object obj) {
        ProcessData processData = (ProcessData) obj;
        // Throws NullPointerException on a null value before anything is encoded.
        processData.getClass();
        TypeDescriptor3 desc = descriptor;
        AnimationRunner compositeEncoder = encoder.beginStructure(desc);
        int pid = processData.pid;
        // Elements are written in index order, matching the descriptor and the indexes that b
        // reads.
        compositeEncoder.encodeElement(desc, 0);
        compositeEncoder.encodeInt(pid);
        compositeEncoder.encodeStringElement(desc, 1, processData.uuid);
        compositeEncoder.endStructure(desc);
    }

    @Override
    public final StateHolder2[] d() {
        return new StateHolder2[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE};
    }
}
