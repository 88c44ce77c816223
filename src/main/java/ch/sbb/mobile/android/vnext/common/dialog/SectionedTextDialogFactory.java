/*
 * Creates a SectionedTextDialog and attaches its arguments: a title resource, a copy of the
 * sections and a tracking screen.
 */
package ch.sbb.mobile.android.vnext.common.dialog;

import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;

import com.cyletec.PrimitiveHelpers;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public abstract class SectionedTextDialogFactory {
  public static SectionedTextDialog newSectionedTextDialog(final int titleRes, final TrackingScreen trackingScreen, final ArrayList<SectionedTextDialog.Section> sections) {
    SectionedTextDialog sectionedTextDialog = new SectionedTextDialog();
    // The Bundle comes from PrimitiveHelpers.newIntBundle, which is given titleRes and the
    // ARG_TITLE_RES key. The sections and tracking screen are added to that same Bundle.
    Bundle args = PrimitiveHelpers.newIntBundle(titleRes, "ARG_TITLE_RES");
    // The sections are copied into a new ArrayList before being stored, so later edits to the
    // caller's list do not change the dialog's arguments.
    args.putParcelableArrayList("ARG_SECTIONS", CollectionsKt.toCollection(sections, new ArrayList()));
    args.putParcelable("ARG_TRACKING_SCREEN", trackingScreen);
    sectionedTextDialog.setArguments(args);
    return sectionedTextDialog;
  }
}
