/*
 * Rebuilds a BonusLevels object from a Parcel by reading its fields in one fixed order: the
 * subscription state name, two dates, two price amounts, then two count-prefixed lists of level
 * definitions. A Parcel carries no field names, so this order must match the writer exactly, or
 * later reads get misaligned data.
 */
package com.cyletec;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.dto.myride.MyRideSubscriptionState;
import ch.sbb.mobile.android.vnext.common.model.myride.BonusLevelDefinition;
import ch.sbb.mobile.android.vnext.common.model.myride.BonusLevels;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel;

import java.time.LocalDate;
import java.util.ArrayList;

public final class BonusLevelsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The getClass() call throws NullPointerException for a null parcel before anything is
        // read.
        parcel.getClass();
        // Enum valueOf throws IllegalArgumentException for a name that is not a
        // MyRideSubscriptionState constant, and NullPointerException for a null string.
        MyRideSubscriptionState valueOf = MyRideSubscriptionState.valueOf(parcel.readString());
        LocalDate localDate = (LocalDate) parcel.readSerializable();
        LocalDate localDate2 = (LocalDate) parcel.readSerializable();
        Parcelable.Creator<PriceModel.PriceAmount> creator = PriceModel.PriceAmount.CREATOR;
        PriceModel.PriceAmount createFromParcel = creator.createFromParcel(parcel);
        PriceModel.PriceAmount createFromParcel2 = creator.createFromParcel(parcel);
        int readInt = parcel.readInt();
        // Each list is preceded by its element count, so a count of 2 reads two definitions; the
        // loop ends only when the index returned by readParcelableInto equals that count.
        ArrayList arrayList = new ArrayList(readInt);
        int i = 0;
        while (i != readInt) {
            i = PrimitiveHelpers.readParcelableInto(BonusLevelDefinition.CREATOR, parcel, arrayList, i, 1);
        }
        int readInt2 = parcel.readInt();
        ArrayList arrayList2 = new ArrayList(readInt2);
        int i2 = 0;
        while (i2 != readInt2) {
            i2 = PrimitiveHelpers.readParcelableInto(BonusLevelDefinition.CREATOR, parcel, arrayList2, i2, 1);
        }
        // Arguments follow the read order, so the first list read becomes the sixth constructor
        // argument and the second list the seventh.
        return new BonusLevels(valueOf, localDate, localDate2, createFromParcel, createFromParcel2, arrayList, arrayList2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new BonusLevels[i];
    }
}
