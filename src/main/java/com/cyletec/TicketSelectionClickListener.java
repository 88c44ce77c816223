/*
 * Handles a click on one ticket checkbox in an option group. It copies the current checkbox flags
 * with the flag at index flipped, then finds the group's mapping entry whose states list equals
 * the new flags. A TicketSelection built from the group id and that entry's key goes to the offers
 * fragment via applySelection. For titles matching City or Flex it then records a tracking click.
 */
package com.cyletec;

import android.view.View;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketSelection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class TicketSelectionClickListener implements View.OnClickListener {
    public final List selectedFlags;
    public final TicketGroupList groups;
    public final TicketOptionGroupViewHolder state;
    public final boolean trackingEnabled;
    public final TicketCheckbox screenInfo;
    public final int index;

    public TicketSelectionClickListener(List list, TicketGroupList ticketCheckboxSelectionMapping, TicketOptionGroupViewHolder ticketOptionGroupViewHolder, boolean z, TicketCheckbox ticketCheckbox, int i) {
        this.selectedFlags = list;
        this.groups = ticketCheckboxSelectionMapping;
        this.state = ticketOptionGroupViewHolder;
        this.trackingEnabled = z;
        this.screenInfo = ticketCheckbox;
        this.index = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TicketOptionGroupViewHolder ticketOptionGroupViewHolder = this.state;
        TicketOptionCallbacks ticketOffersFragment = ticketOptionGroupViewHolder.callbacks;
        Iterable<Boolean> iterable = this.selectedFlags;
        int i = this.index;
        ArrayList arrayList = null;
        TrackingClick trackingClick = null;
        // A null flag list skips the copy, so the lookup below searches for a mapping whose states
        // equal null.
        if (iterable != null) {
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it2 = iterable.iterator();
            int i2 = 0;
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                Object next = it2.next();
                int i3 = i2 + 1;
                // Throws if the running index has wrapped negative past Integer.MAX_VALUE.
                if (i2 < 0) {
                    IndexUtils.throwIndexOverflow();
                    throw null;
                }
                boolean booleanValue = ((Boolean) next).booleanValue();
                // Example: flags [false, true, false] with index 0 become [true, true, false].
                // Other positions are copied unchanged.
                if (i2 == i) {
                    booleanValue = !booleanValue;
                }
                arrayList2.add(Boolean.valueOf(booleanValue));
                i2 = i3;
            }
            arrayList = arrayList2;
        }
        Object obj;
        // The first mapping with an equal states list wins. With no match the key stays null and
        // the selection carries a null key.
        Iterator it3 = this.groups.items.iterator();
        while (true) {
            if (!it3.hasNext()) {
                obj = null;
                break;
            }
            Object next2 = it3.next();
            if (Intrinsics.areEqual(((TicketCheckboxSelectionStateMapping) next2).states, arrayList)) {
                obj = next2;
                break;
            }
        }
        TicketCheckboxSelectionStateMapping obj2 = (TicketCheckboxSelectionStateMapping) obj;
        Object obj3 = obj2 != null ? obj2.matchingKey : null;
        Object creator = TicketSelection.CREATOR;
        TicketGroup ticketGroup = ticketOptionGroupViewHolder.group;
        // An unset group throws an uninitialized-property error before any selection is applied.
        if (ticketGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("group");
            throw null;
        }
        TicketSelection ticketSelection = new TicketSelection(ticketGroup.id, (String) obj3, 4);
        TicketOffersFragment ticketOffersFragment2 = (TicketOffersFragment) ticketOffersFragment;
        ticketOffersFragment2.applySelection(ticketSelection);
        // Tracking runs only when trackingEnabled is false.
        if (!this.trackingEnabled) {
            String str = this.screenInfo.title;
            // The reported position is one-based: index 2 is sent as "3".
            int position = i + 1;
            TrackingScreen screen = ticketOffersFragment2.getViewModel().getScreen();
            // Each pattern matches City or Flex as a whole word anywhere in the title. City is
            // tested first, so a title with both tracks as City, and a title with neither tracks
            // nothing.
            Pattern pattern = Pattern.compile(".*\\bCity\\b.*");
            Pattern pattern2 = Pattern.compile(".*\\bFlex\\b.*");
            Pair checkboxEntry = null;
            if (pattern.matcher(str).matches()) {
                checkboxEntry = new Pair("City-Ticket Zuschlag", "Streckenbillett");
            } else if (pattern2.matcher(str).matches()) {
                checkboxEntry = new Pair("Flex", "Sparbillett");
            }
            if (checkboxEntry != null) {
                String str2 = (String) checkboxEntry.getFirst();
                String str3 = (String) checkboxEntry.getSecond();
                // The matched pair's first element names the click, and its second becomes
                // component_detail.
                Map map = MapsKt.toMap(new Pair[]{new Pair("page_chapter2", "Ticketkauf"), new Pair("component_name", "Checkbox"), new Pair("component_position", String.valueOf(position)), new Pair("component_detail", str3)});
                trackingClick = new TrackingClick(str2, screen, map, null, null, 56);
            }
            if (trackingClick != null) {
                ((Tracker) ticketOffersFragment2.trackerLazy.getValue()).trackClick(trackingClick);
            }
        }
    }
}
