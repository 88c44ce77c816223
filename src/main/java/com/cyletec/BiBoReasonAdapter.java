/*
 * Ties the generic proto type adapter to BiBoReason by passing that class to the parent
 * constructor.
 */
package com.cyletec;

public class BiBoReasonAdapter extends ProtoTypeAdapter<BiBoReason> {

    public BiBoReasonAdapter() {
        super(BiBoReason.class);
    }
}
