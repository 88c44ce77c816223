package com.cyletec;

import android.os.Bundle;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

// Diff callback shared by several lists; kind selects which item type is compared.
/**
 * The kinds of RecyclerDiffCallback that no file in the tree builds (2, 4, 5 and 7), moved out of it
 * as they stand; nothing builds them, so this file stays out of the build.
 */
public final class RecyclerDiffCallbackLibrary extends DiffUtil.Callback {
   /**
    * Any value other than 0 to 6 takes the default branches, which cast items to WalletItem and
    * throw ClassCastException for other item types.
    */
   public final int kind;
   /**
    * Stored as passed, with no copy. Positions given to the compare methods index into this list
    * and newItems.
    */
   public final List oldItems;
   public final List newItems;

   @Override
   public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
      // Contents are compared only after areItemsTheSame holds for the same pair.
      List oldList = this.oldItems;
      switch (this.kind) {
         case 2:
            return Intrinsics.areEqual((ListEntry)oldList.get(oldItemPosition), (ListEntry)this.newItems.get(newItemPosition));
         case 4:
            return Intrinsics.areEqual((TicketOptionsItem)oldList.get(oldItemPosition), (TicketOptionsItem)this.newItems.get(newItemPosition));
         case 5:
            // Also requires an unchanged position, so a moved item is always reported as changed.
            return Intrinsics.areEqual(oldList.get(oldItemPosition), this.newItems.get(newItemPosition)) && oldItemPosition == newItemPosition;
      }
      throw new IllegalStateException("Unsupported kind: " + this.kind);
   }

   @Override
   public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
      int kind = this.kind;
      // Stays null unless a branch detects a change it can describe.
      Object payload = null;
      List items;
      Object oldItem;
      Object newItem;
      Bundle bundle;
      switch (kind) {
         case 2:
            items = this.newItems;
            // The payload comes from the new item alone. The old item is not read.
            return ((ListEntry)items.get(newItemPosition)).payload;
         case 4:
            bundle = new Bundle();
            oldItem = this.oldItems.get(oldItemPosition);
            newItem = this.newItems.get(newItemPosition);
            if (oldItem instanceof TicketGroupItem && newItem instanceof TicketGroupItem) {
               // A selection change takes precedence. Price, reserved and discounted are checked
               // only when the selection is equal.
               if (!Intrinsics.areEqual(((TicketGroupItem)oldItem).ticketSelection, ((TicketGroupItem)newItem).ticketSelection)) {
                  bundle.putBoolean("CHANGE_SELECTED", true);
               } else if (!Intrinsics.areEqual(((TicketGroupItem)oldItem).ticketGroup.price, ((TicketGroupItem)newItem).ticketGroup.price) || ((TicketGroupItem)oldItem).ticketGroup.reserved != ((TicketGroupItem)newItem).ticketGroup.reserved || ((TicketGroupItem)oldItem).ticketGroup.discounted != ((TicketGroupItem)newItem).ticketGroup.discounted) {
                  bundle.putBoolean("CHANGE_PRICE", true);
               }
            } else if (oldItem instanceof SwitchItem && newItem instanceof SwitchItem) {
               // Any pair of SwitchItems is flagged, whether or not the switches changed.
               bundle.putBoolean("CHANGE_SWITCHES", true);
            }

            if (bundle.isEmpty()) {
               bundle = null;
            }

            return bundle;
         case 5:
            oldItem = this.oldItems.get(oldItemPosition);
            newItem = this.newItems.get(newItemPosition);
            // A non-Selectable item counts as not selected. Example: Selectable(false) to a plain
            // item gives no payload.
            Selectable selectable = oldItem instanceof Selectable ? (Selectable)oldItem : null;
            boolean newSelected = false;
            boolean oldSelected = selectable != null ? selectable.isSelected() : false;
            selectable = newItem instanceof Selectable ? (Selectable)newItem : null;
            if (selectable != null) {
               newSelected = selectable.isSelected();
            }

            // A bare marker object. Only whether it is null matters.
            payload = oldSelected != newSelected ? new Object() : null;
            return payload;
      }
      return payload;
   }

   @Override
   public final int getNewListSize() {
      // For every kind this returns the size of newItems.
      List items;
      switch (this.kind) {
         case 2:
            items = this.newItems;
            return items.size();
         case 4:
            items = this.newItems;
            return items.size();
         case 5:
            items = this.newItems;
            return items.size();
      }
      return this.newItems.size();
   }

   @Override
   public final int getOldListSize() {
      // For every kind this returns the size of oldItems.
      List items;
      switch (this.kind) {
         case 2:
            items = this.oldItems;
            return items.size();
         case 4:
            items = this.oldItems;
            return items.size();
         case 5:
            items = this.oldItems;
            return items.size();
      }
      return this.oldItems.size();
   }

   @Override
   public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
      List oldList = this.oldItems;
      switch (this.kind) {
         case 2: {
            ListEntry oldItem = (ListEntry)oldList.get(oldItemPosition);
            ListEntry newItem = (ListEntry)this.newItems.get(newItemPosition);
            // The payloads are compared by reference. Equal but distinct payload objects mean
            // different items.
            return oldItem.id == newItem.id && oldItem.payload == newItem.payload;
         }
         case 4: {
            TicketOptionsItem oldItem = (TicketOptionsItem)oldList.get(oldItemPosition);
            TicketOptionsItem newItem = (TicketOptionsItem)this.newItems.get(newItemPosition);
            return oldItem.getId() == newItem.getId();
         }
         case 5:
            return ((TypedIdentifiable)oldList.get(oldItemPosition)).getId() == ((TypedIdentifiable)this.newItems.get(newItemPosition)).getId();
      }
      throw new IllegalStateException("Unsupported kind: " + this.kind);
   }

   /**
    * Every kind stores the lists the same way. Kind 0 and values above 7 take the default branch.
    */
   public RecyclerDiffCallbackLibrary(ArrayList oldItems, List newItems, int kind) {
      super();
      this.kind = kind;
      switch (kind) {
         case 2:
            this.oldItems = oldItems;
            this.newItems = newItems;
            break;
         case 4:
            this.oldItems = oldItems;
            this.newItems = newItems;
            break;
         case 5:
            this.oldItems = oldItems;
            this.newItems = newItems;
            break;
         case 7:
            this.oldItems = oldItems;
            this.newItems = newItems;
            break;
         default:
            this.oldItems = oldItems;
            this.newItems = newItems;
            break;
      }

   }
}
