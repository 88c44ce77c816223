/*
 * Rebuilds a SectionedTextDialog.Section from a Parcel: two strings, then an ExternalLink that may
 * be absent.
 */
package ch.sbb.mobile.android.vnext.common.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.model.ExternalLink;

public final class SectionCreator implements Parcelable.Creator<SectionedTextDialog.Section> {
  @Override
  public SectionedTextDialog.Section createFromParcel(final Parcel parcel) {
    // A zero flag marks a missing link, and nothing more is read. Any other value means the
    // ExternalLink fields follow directly in the parcel.
    return new SectionedTextDialog.Section(parcel.readString(), parcel.readString(), (parcel.readInt() == 0 ? null : ExternalLink.CREATOR.createFromParcel(parcel)));
  }

  @Override
  public SectionedTextDialog.Section[] newArray(final int size) {
    return new SectionedTextDialog.Section[size];
  }
}
