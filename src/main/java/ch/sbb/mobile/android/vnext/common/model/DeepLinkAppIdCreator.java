package ch.sbb.mobile.android.vnext.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.DetailItemType;

public final class DeepLinkAppIdCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      // The middle string goes through DetailItemType.valueOf; the outer two strings are passed on
      // unchanged.
      return new DidComeFrom.DeepLinkAppId(in.readString(), DetailItemType.valueOf(in.readString()), in.readString());
   }

   @Override
   public final Object[] newArray(int size) {
      return new DidComeFrom.DeepLinkAppId[size];
   }
}
