/*
 * Backs a RecyclerView list of two kinds of infobox rows, plain text messages and connection
 * changes, taken from the public items list. Each item's type ordinal serves as the view type.
 * onCreateViewHolder maps that ordinal back through the enum's entries to inflate the matching
 * layout and check its children. onBindViewHolder casts holder and item by the same type before
 * filling the views. Stable ids come from each item's getId, and getMovementFlags returns a
 * nonzero pixel size only for message rows after the first.
 */
package com.cyletec;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import ch.sbb.mobile.android.vnext.common.model.InfoboxSegmentType;
import ch.sbb.mobile.android.vnext.common.model.TransportIdentifier;
import ch.sbb.mobile.android.vnext.common.views.AccessibilityOverlay;
import ch.sbb.mobile.android.vnext.common.views.TransportIdentifierView;
import ch.sbb.mobile.android.vnext.common.views.pearlcord.CordOptions;
import ch.sbb.mobile.android.vnext.common.views.pearlcord.PearlCordView;
import ch.sbb.mobile.android.vnext.common.views.pearlcord.PearlOptions;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.viewbinding.ViewBindings;
import kotlin.collections.CollectionsKt;

public final class InfoboxAdapter extends SwipeCallback {

    /**
     * Adapter positions index this list directly in display order, and no method here checks
     * bounds, so a position past its end throws IndexOutOfBoundsException from get.
     */
    public final ArrayList<IdentifiableHolder> items = new ArrayList<>();

    public InfoboxAdapter() {
        // Stable ids must be switched on before any observer is registered, which RecyclerView
        // does when the adapter is attached; setting it in the constructor keeps that order.
        setHasStableIds(true);
    }

    @Override
    public final long getItemId(int position) {
        // With stable ids, RecyclerView matches views to items by this value, so ids must be
        // unique across items and stay fixed for an item across list updates.
        return items.get(position).getId();
    }

    @Override
    public final int getItemViewType(int position) {
        // The ordinal is the view type; onCreateViewHolder turns it back into the type through
        // getEntries, which lists constants in ordinal order, so both sides stay in step if the
        // enum is reordered.
        return items.get(position).getTypeFromHolder().ordinal();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = StringUtils.layoutInflaterFrom(viewGroup);
        // An index outside the enum's entries throws here, before any layout is inflated.
        InfoboxItemType holderType = (InfoboxItemType) InfoboxItemType.getEntries().get(i);
        switch (holderType) {
            case MESSAGE:
                // Message rows use the header text layout wrapped in ItemViewHolder2, and
                // onBindViewHolder later casts the holder back to that class.
                TextItemHolder textItemHolder = TextItemHolder.inflateHeader(layoutInflater, viewGroup);
                return new ItemViewHolder2(textItemHolder);
            case CONNECTION_CHANGE:
                // attachToRoot is false because RecyclerView adds the item view itself; the parent
                // is passed only so the root's layout params are resolved.
                View view = layoutInflater.inflate(R.layout.item_infobox_connection_change, viewGroup, false);
                // each required child is looked up in turn; the id of the first missing one is reported
                int id = R.id.accessibilityOverlay;
                AccessibilityOverlay overlay = (AccessibilityOverlay) ViewBindings.findChildViewById(view, id);
                if (overlay != null) {
                    id = R.id.daysText;
                    TextView daysText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (daysText != null) {
                        id = R.id.directionText;
                        TextView directionText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (directionText != null) {
                            id = R.id.footpathEndDuration;
                            TextView footpathEndDuration = (TextView) ViewBindings.findChildViewById(view, id);
                            if (footpathEndDuration != null) {
                                id = R.id.footpathEndIcon;
                                ImageView footpathEndIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (footpathEndIcon != null) {
                                    id = R.id.footpathStartDuration;
                                    TextView footpathStartDuration = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (footpathStartDuration != null) {
                                        id = R.id.footpathStartIcon;
                                        ImageView footpathStartIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (footpathStartIcon != null) {
                                            id = R.id.groupContainer;
                                            LinearLayout groupContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (groupContainer != null) {
                                                id = R.id.headerDepartureTimeText;
                                                TextView headerDepartureTimeText = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (headerDepartureTimeText != null) {
                                                    id = R.id.headerDestinationTimeText;
                                                    TextView headerDestinationTimeText = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (headerDestinationTimeText != null) {
                                                        id = R.id.plannedTripGroup;
                                                        Group plannedTripGroup = (Group) ViewBindings.findChildViewById(view, id);
                                                        if (plannedTripGroup != null) {
                                                            id = R.id.space;
                                                            // The space and the guideline are only checked for
                                                            // presence, and neither is kept in the binding.
                                                            if ((Space) ViewBindings.findChildViewById(view, id) != null) {
                                                                id = R.id.specialPriceTeaserGuideline;
                                                                if ((Guideline) ViewBindings.findChildViewById(view, id) != null) {
                                                                    id = R.id.trainLine;
                                                                    PearlCordView trainLine = (PearlCordView) ViewBindings.findChildViewById(view, id);
                                                                    if (trainLine != null) {
                                                                        id = R.id.transportIdentifier;
                                                                        TransportIdentifierView transportIdentifierView = (TransportIdentifierView) ViewBindings.findChildViewById(view, id);
                                                                        if (transportIdentifierView != null) {
                                                                            // The layout's root must be a RoundConstraintLayout,
                                                                            // or this cast throws ClassCastException.
                                                                            ItemViewHolder6 binding = new ItemViewHolder6((RoundConstraintLayout) view,
                                                                                    overlay, daysText, directionText, footpathEndDuration, footpathEndIcon,
                                                                                    footpathStartDuration, footpathStartIcon, groupContainer,
                                                                                    headerDepartureTimeText, headerDestinationTimeText,
                                                                                    plannedTripGroup, trainLine, transportIdentifierView);
                                                                            return new DiffAdapter(binding);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This is reached only when a lookup returned null, and id still holds that view's
                // id. With daysText absent, for example, the message ends in the resource name for
                // daysText, in Android's package:type/entry form.
                ErrorReporter2.throwNullPointer("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(id)));
                return null;
            default:
                // Any type other than the two handled above lands here.
                Assertions.unreachable();
                return null;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The holder and item casts below rely on onCreateViewHolder having built this holder for
        // the same item type.
        IdentifiableHolder listItem = items.get(i);
        switch (listItem.getTypeFromHolder()) {
            case MESSAGE:
                ItemViewHolder2 itemViewHolder2 = (ItemViewHolder2) viewHolder;
                InfoboxTextItem infoboxTextItem = (InfoboxTextItem) listItem;
                // The text goes through TextFormatter with the item view's context rather than
                // being set as-is.
                itemViewHolder2.binding.textView.setText(TextFormatter.format(itemViewHolder2.itemView.getContext(), infoboxTextItem.text));
                return;
            case CONNECTION_CHANGE:
                DiffAdapter diffAdapter = (DiffAdapter) viewHolder;
                ConnectionChangeItem connectionChangeItem = (ConnectionChangeItem) listItem;
                String string = connectionChangeItem.serviceDaysAccessibility;
                String arrivalTime = connectionChangeItem.arrivalTime;
                String string2 = connectionChangeItem.departureTime;
                List<kotlin.Pair> list = connectionChangeItem.segments;
                TransportIdentifier transportIdentifier = connectionChangeItem.transportDescription;

                ItemViewHolder6 itemViewHolder6 = diffAdapter.binding;
                Group group = (Group) itemViewHolder6.group;
                TextView textView = itemViewHolder6.detail;
                TextView textView2 = itemViewHolder6.statusText;
                TransportIdentifierView transportIdentifierView = itemViewHolder6.transportIdentifier;
                View view = itemViewHolder6.root;
                TextView textView3 = itemViewHolder6.title;
                TextView textView4 = itemViewHolder6.subtitle;

                // Every visibility in this method is set on both branches because a recycled
                // holder keeps the state of the item it showed before.
                // The item keeps no planned trip; its trip fields (the hash among them) are null without one.
                group.setVisibility(connectionChangeItem.hash != null ? View.VISIBLE : View.GONE);
                // label receives the departure time and caption the arrival time, the same two
                // strings that feed the spoken description below.
                itemViewHolder6.label.setText(string2);
                itemViewHolder6.caption.setText(arrivalTime);

                // The direction subtitle shows only when the identifier and its direction are both
                // non-null. The text on the next line is set either way, but the view stays hidden
                // when the direction is null.
                textView4.setVisibility((transportIdentifier != null ? transportIdentifier.getTransportDirection() : null) != null ? View.VISIBLE : View.GONE);
                textView4.setText(view.getResources().getString(R.string.label_direction, transportIdentifier != null ? transportIdentifier.getTransportDirection() : null));

                // arrayList gathers pearl options and arrayList2 gathers cord options. For n
                // segments the loop adds n cords and n + 1 pearls, and an empty or null list
                // leaves both lists empty.
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                if (list != null) {
                    long j = 0;
                    int i2 = 0;
                    // Each pair holds an int and a segment type, and j sums the ints of earlier
                    // segments and goes into each cord beside its own int. For [(10, a non-red
                    // type), (5, RED)], segment 0 adds a default-colour pearl with its first and
                    // third flags true, plus a cord with 0 and 10. Segment 1 adds a red pearl with
                    // those flags false and a red cord with 10 and 5. Being last, it also adds a
                    // closing red pearl with both flags true.
                    for (kotlin.Pair levelGroup : list) {
                        int i3 = i2 + 1;
                        // i2 goes negative only after the counter overflows int, so this guard
                        // trips only past Integer.MAX_VALUE iterations.
                        if (i2 < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        kotlin.Pair levelGroup2 = levelGroup;
                        int intValue = ((Number) levelGroup2.getFirst()).intValue();
                        InfoboxSegmentType quality = (InfoboxSegmentType) levelGroup2.getSecond();
                        boolean z = i2 == 0;
                        boolean z2 = i2 == list.size() - 1;
                        // Pearls turn red only for RED, while the cord colour below is red for
                        // both RED and DASHED_RED.
                        int i4 = quality == InfoboxSegmentType.RED ? PearlCordView.redColor : PearlCordView.DEFAULT_COLOR;
                        arrayList.add(new PearlOptions(z, i4, z, false, false));
                        int i5 = (quality == InfoboxSegmentType.RED || quality == InfoboxSegmentType.DASHED_RED) ? PearlCordView.redColor : PearlCordView.DEFAULT_COLOR;
                        InfoboxSegmentType infoboxSegmentType = InfoboxSegmentType.DASHED_RED;
                        // Only DASHED_RED passes true as the cord's third argument.
                        arrayList2.add(new CordOptions(false, i5, quality == infoboxSegmentType, j, intValue, false));
                        if (z2) {
                            int i6 = quality == InfoboxSegmentType.RED ? PearlCordView.redColor : PearlCordView.DEFAULT_COLOR;
                            arrayList.add(new PearlOptions(true, i6, true, false, false));
                        }
                        j += intValue;
                        i2 = i3;
                    }
                }
                // Both option lists are rebuilt from scratch on every bind and handed over
                // together.
                itemViewHolder6.pearlCord.setItems(arrayList, arrayList2);
                // serviceDays is what is shown, while serviceDaysAccessibility becomes the title's
                // content description and also closes the overlay's spoken text.
                textView3.setText(connectionChangeItem.serviceDays);
                textView3.setContentDescription(string);

                ArrayList arrayList3 = connectionChangeItem.textGroups;
                LinearLayout linearLayout = (LinearLayout) itemViewHolder6.divider;
                LayoutInflater layoutInflaterFrom = LayoutInflater.from(view.getContext());

                // Clearing first matters because a recycled holder still has the child rows of its
                // earlier item; without it, groups would pile up on each bind.
                linearLayout.removeAllViews();
                Iterator it = arrayList3.iterator();
                while (it.hasNext()) {
                    ConnectionChangeItemTexts connectionChangeItemTexts = (ConnectionChangeItemTexts) it.next();
                    // Passing the container as parent with attachToRoot false gives the row its
                    // layout params, and addView then appends it. Each group adds its title, then
                    // one row per change string, then one row per warning, in list order.
                    View viewInflate = layoutInflaterFrom.inflate(R.layout.item_infobox_group_title, (ViewGroup) linearLayout, false);
                    linearLayout.addView(viewInflate);
                    if (viewInflate == null) {
                        ErrorReporter2.throwNullPointer("rootView");
                        return;
                    }
                    ((TextView) viewInflate).setText(TextFormatter.format(viewInflate.getContext(), connectionChangeItemTexts.title));

                    List arrayListRef = connectionChangeItemTexts.changes;
                    Iterator it2 = arrayListRef.iterator();
                    while (it2.hasNext()) {
                        String str2 = (String) it2.next();
                        View viewInflate2 = layoutInflaterFrom.inflate(R.layout.item_infobox_group_message, (ViewGroup) linearLayout, false);
                        linearLayout.addView(viewInflate2);
                        if (viewInflate2 == null) {
                            ErrorReporter2.throwNullPointer("rootView");
                            return;
                        }
                        ((TextView) viewInflate2).setText(str2);
                    }

                    List arrayListRef2 = connectionChangeItemTexts.warnings;
                    Iterator it3 = arrayListRef2.iterator();
                    while (it3.hasNext()) {
                        InfoboxGroupWarning infoboxGroupWarning = (InfoboxGroupWarning) it3.next();
                        View viewInflate3 = layoutInflaterFrom.inflate(R.layout.item_infobox_group_warning, (ViewGroup) linearLayout, false);
                        linearLayout.addView(viewInflate3);
                        if (viewInflate3 == null) {
                            ErrorReporter2.throwNullPointer("rootView");
                            return;
                        }
                        TextView textView5 = (TextView) viewInflate3;
                        textView5.setText(TextFormatter.format(textView5.getContext(), infoboxGroupWarning.getMessage()));
                        // A warning carries separate display and spoken texts, set on the same
                        // view.
                        textView5.setContentDescription(infoboxGroupWarning.getMessageAccessibility());
                    }
                }
                // An empty textGroups list hides the container entirely.
                linearLayout.setVisibility(arrayList3.isEmpty() ? View.GONE : View.VISIBLE);

                // The identifier view is bound before the spoken text is built, because that text
                // reads the view's content description further down.
                if (transportIdentifier != null) {
                    transportIdentifierView.bindIdentifier(transportIdentifier, false);
                }

                String statusText = connectionChangeItem.startWalkDuration;
                String detailText = connectionChangeItem.endWalkDuration;
                ImageView imageView = itemViewHolder6.arrowIcon;
                // The start walk icon and duration text are shown or hidden together, keyed on
                // startWalkDuration. The end walk pair below follows endWalkDuration the same way.
                if (statusText != null) {
                    imageView.setVisibility(View.VISIBLE);
                    textView2.setVisibility(View.VISIBLE);
                    textView2.setText(statusText);
                } else {
                    imageView.setVisibility(View.GONE);
                    textView2.setVisibility(View.GONE);
                }

                ImageView imageView2 = itemViewHolder6.icon;
                if (detailText != null) {
                    imageView2.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(detailText);
                } else {
                    imageView2.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                }

                Resources resources = view.getResources();
                Context context = view.getContext();

                // The spoken text is assembled in a fixed order: optional start walk, departure
                // label and time, transport identifier, arrival label and time, optional end walk,
                // journey duration, transfer count, then service days.
                StringBuilder sb = new StringBuilder();
                if (connectionChangeItem.startWalkDurationAccessibility != null) {
                    sb.append(connectionChangeItem.startWalkDurationAccessibility).append(" ");
                }
                sb.append(resources.getString(R.string.accessibility_label_departure));
                if (string2 != null) {
                    // The time string is parsed with the hour-minute pattern and joined to today's
                    // date only to build a LocalDateTime for formatting; a null time leaves just
                    // the label.
                    sb.append(DateTimeUtils.formatAccessibilityTime(LocalDateTime.of(LocalDate.now(), DateTimeUtils.parseTime(string2, DatePattern.PATTERN_HOUR_MINUTE)), context));
                }
                sb.append(" ").append(transportIdentifierView.getContentDescription()).append(". ").append(resources.getString(R.string.accessibility_label_arrival));
                if (arrivalTime != null) {
                    sb.append(DateTimeUtils.formatAccessibilityTime(LocalDateTime.of(LocalDate.now(), DateTimeUtils.parseTime(arrivalTime, DatePattern.PATTERN_HOUR_MINUTE)), context));
                }
                sb.append(" . ");
                if (connectionChangeItem.endWalkDurationAccessibility != null) {
                    sb.append(connectionChangeItem.endWalkDurationAccessibility);
                }
                sb.append(resources.getString(R.string.accessibility_label_journeyDuration)).append(" ").append(connectionChangeItem.duration).append(". ");

                // The count is the number of segments minus one. Three segments give "2 " followed
                // by the label; one segment, none or a null list gives the no-transfers string instead.
                int size = list != null ? list.size() - 1 : 0;
                StringBuilder sb2 = new StringBuilder();
                if (size > 0) {
                    sb2.append(size).append(" ").append(resources.getString(R.string.accessibility_label_numberoftransfers));
                } else {
                    sb2.append(resources.getString(R.string.accessibility_no_transfers));
                }
                sb.append(sb2).append(". ").append(string).append(". ");
                ((AccessibilityOverlay) itemViewHolder6.overlay).setContentDescription(sb.toString());
                return;
            default:
                Assertions.unreachable();
                return;
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getMovementFlags(int position, Context context) {
        // Position 0 and every non-message row return 0, and other message rows return the pixel
        // size of dp8. With items [message, message, connection change], positions 0, 1 and 2 give
        // 0, that size and 0.
        return position == 0 || items.get(position).getTypeFromHolder() != InfoboxItemType.MESSAGE ? 0 : context.getResources().getDimensionPixelSize(R.dimen.dp8);
    }
}
