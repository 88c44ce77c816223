/*
 * Parcelable creator that rebuilds a FastJsonResponse.Field from a parcel of tagged fields.
 * createFromParcel reads the header to get the end position, then reads one field header at a time
 * and dispatches on its id to the ItemVisitor readers. When the loop ends it checks the position
 * against the end and builds the Field. Fields missing from the parcel keep their defaults of
 * zero, false or null.
 */
package com.cyletec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.FastJsonResponse;

public final class FastJsonFieldCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value bounds the read loop, so every field must lie before it.
        int end = ItemVisitor.validateHeader(parcel);
        String fieldName = null;
        String typeName = null;
        com.google.android.gms.common.server.converter.zaa converter = null;
        int versionCode = 0;
        int inputType = 0;
        boolean inputIsArray = false;
        int outputType = 0;
        boolean outputIsArray = false;
        int fieldId = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header as the field id. For example,
            // a header of 0x00040006 has id 6 and is read as the field name.
            switch ((char) header) {
                case 1:
                    versionCode = ItemVisitor.readInt(parcel, header);
                    continue;
                case 2:
                    inputType = ItemVisitor.readInt(parcel, header);
                    continue;
                case 3:
                    inputIsArray = ItemVisitor.readBoolean(parcel, header);
                    continue;
                case 4:
                    outputType = ItemVisitor.readInt(parcel, header);
                    continue;
                case 5:
                    outputIsArray = ItemVisitor.readBoolean(parcel, header);
                    continue;
                case 6:
                    fieldName = ItemVisitor.createString(parcel, header);
                    continue;
                case 7:
                    fieldId = ItemVisitor.readInt(parcel, header);
                    continue;
                case 8:
                    typeName = ItemVisitor.createString(parcel, header);
                    continue;
                case 9:
                    converter = (com.google.android.gms.common.server.converter.zaa) ItemVisitor.createParcelable(parcel, header,
                            com.google.android.gms.common.server.converter.zaa.CREATOR);
                    continue;
                // Unknown ids are skipped rather than rejected, so a parcel carrying extra fields
                // still parses.
                default:
                    ItemVisitor.skipUnknownField(parcel, header);
                    continue;
            }
        }
        // Runs after the loop so a parcel whose last field overran the end is caught before the
        // Field is built.
        ItemVisitor.ensureAtEnd(parcel, end);
        // The constructor arguments follow field ids 1 through 9 in order.
        return new FastJsonResponse.Field<>(versionCode, inputType, inputIsArray, outputType, outputIsArray, fieldName, fieldId, typeName, converter);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array is typed as Field so the Parcel framework can store the created objects in it.
        return new FastJsonResponse.Field[size];
    }
}
