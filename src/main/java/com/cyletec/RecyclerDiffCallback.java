/*
 * Compares an old list with a new list for DiffUtil, with kind choosing how rows are matched, how
 * contents are compared and which change payload is built. DiffUtil asks areItemsTheSame to match
 * rows, asks areContentsTheSame for matched pairs, and asks getChangePayload only for pairs that
 * match but differ in content. Positions index straight into both stored lists, so the lists must
 * not change while a diff runs.
 */
package com.cyletec;

import android.os.Bundle;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

// Diff callback shared by several lists; kind selects which item type is compared.
public final class RecyclerDiffCallback extends DiffUtil.Callback {
   /**
    * Kinds 0, 1, 3 and 6 have their own branches; any other value takes the default branches,
    * which cast items to WalletItem.
    */
   public final int kind;
   /**
    * Stored as passed to the constructor, with no copy; sizes and positions are read from it
    * directly.
    */
   public final List oldItems;
   public final List newItems;

   @Override
   public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
      List oldList = this.oldItems;
      switch (this.kind) {
         case 0:
            // Kinds 0, 1, 6 and the default compare contents with null-aware equals, so a pair
            // counts as unchanged only when the two items are equal.
            return Intrinsics.areEqual(oldList.get(oldItemPosition), this.newItems.get(newItemPosition));
         case 1:
            return Intrinsics.areEqual(oldList.get(oldItemPosition), this.newItems.get(newItemPosition));
         case 3:
            // Kind 3 counts two LocationItems as unchanged only when their states match, and any
            // other pair as unchanged when both items have the same class, so two HistoryItems
            // with different fields still count as unchanged.
            boolean same = false;
            ListItem oldItem = (ListItem)oldList.get(oldItemPosition);
            ListItem newItem = (ListItem)this.newItems.get(newItemPosition);
            if (oldItem instanceof LocationItem && newItem instanceof LocationItem) {
               if (((LocationItem)oldItem).state == ((LocationItem)newItem).state) {
                  same = true;
               }
            } else {
               same = oldItem.getClass().equals(newItem.getClass());
            }

            return same;
         case 6:
            return Intrinsics.areEqual(oldList.get(oldItemPosition), this.newItems.get(newItemPosition));
         default:
            return Intrinsics.areEqual(oldList.get(oldItemPosition), this.newItems.get(newItemPosition));
      }
   }

   @Override
   public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
      int kind = this.kind;
      Object payload = null;
      List items;
      Object oldItem;
      Object newItem;
      Bundle bundle;
      switch (kind) {
         // Kind 0 always returns null, so its changed rows carry no partial-change payload.
         case 0:
            // (Only a flagSwitch difference between two BlockedTripItems gave a payload here; that
            // item, the commute list's restrictable connection with its blocked flag, stands in no
            // version, nor does the row's partial rebind in MultiTypeAdapter, so no payload.)
            return payload;
         case 1:
            oldItem = this.oldItems.get(oldItemPosition);
            newItem = this.newItems.get(newItemPosition);
            // Only a price-tag change between two ConnectionItem2 entries with the same highlight
            // flag gives UPDATE_PRICE_TAG; if the highlight also changed, or the items have other
            // types, the payload is null.
            if (oldItem instanceof ConnectionItem2 && newItem instanceof ConnectionItem2 && ((ConnectionItem2)oldItem).highlighted == ((ConnectionItem2)newItem).highlighted && !Intrinsics.areEqual(((ConnectionItem2)oldItem).priceTag, ((ConnectionItem2)newItem).priceTag)) {
               bundle = new Bundle();
               payload = bundle;
               bundle.putBoolean("UPDATE_PRICE_TAG", true);
            }

            return payload;
         case 3:
            // Kind 3 puts every applicable change into one bundle: a LocationItem whose state
            // changed carries the new state, and a FavoriteItem that became a HistoryItem gets
            // CHANGE_TO_HISTORY.
            bundle = new Bundle();
            oldItem = this.oldItems.get(oldItemPosition);
            newItem = this.newItems.get(newItemPosition);
            if (oldItem instanceof LocationItem && newItem instanceof LocationItem) {
               AvailabilityState oldState = ((LocationItem)oldItem).state;
               AvailabilityState newState = ((LocationItem)newItem).state;
               if (oldState != newState) {
                  bundle.putSerializable("CHANGE_CURRENT_LOCATION_STATE", newState);
               }
            }

            if (oldItem instanceof FavoriteItem && newItem instanceof HistoryItem) {
               bundle.putBoolean("CHANGE_TO_HISTORY", true);
            }

            if ((oldItem instanceof HistoryItem || oldItem instanceof SearchItem) && newItem instanceof FavoriteItem) {
               bundle.putBoolean("CHANGE_TO_FAVORITE", true);
            }

            // An empty bundle is turned into null, so no empty payload is passed on.
            if (bundle.isEmpty()) {
               bundle = null;
            }

            return bundle;
         case 6:
            // Kind 6 always returns a fresh marker object, so every content change carries a
            // non-null payload.
            payload = new Object();
            return payload;
         default:
            oldItem = this.oldItems.get(oldItemPosition);
            newItem = this.newItems.get(newItemPosition);
            // A change of the expanded flag comes first and gives CHANGE_EXPANDED even for
            // WalletOevgItems, which otherwise get UPDATE_NOTIFICATION whenever their contents
            // differ.
            if (((WalletItem)oldItem).isExpanded() != ((WalletItem)newItem).isExpanded()) {
               bundle = new Bundle();
               payload = bundle;
               bundle.putBoolean("CHANGE_EXPANDED", true);
            } else if (oldItem instanceof WalletOevgItem && newItem instanceof WalletOevgItem) {
               bundle = new Bundle();
               payload = bundle;
               bundle.putBoolean("UPDATE_NOTIFICATION", true);
            }

            return payload;
      }
   }

   @Override
   public final int getNewListSize() {
      // Every kind returns the size of the new list.
      List items;
      switch (this.kind) {
         case 0:
            items = this.newItems;
            return items.size();
         case 1:
            items = this.newItems;
            return items.size();
         case 3:
            items = this.newItems;
            return items.size();
         case 6:
            items = this.newItems;
            return items.size();
         default:
            items = this.newItems;
            return items.size();
      }
   }

   @Override
   public final int getOldListSize() {
      // Every kind returns the size of the old list.
      List items;
      switch (this.kind) {
         case 0:
            items = this.oldItems;
            return items.size();
         case 1:
            items = this.oldItems;
            return items.size();
         case 3:
            items = this.oldItems;
            return items.size();
         case 6:
            items = this.oldItems;
            return items.size();
         default:
            items = this.oldItems;
            return items.size();
      }
   }

   @Override
   public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
      List oldList = this.oldItems;
      switch (this.kind) {
         case 0:
            // Rows match on the CommuteRestrictionItem id for kind 0, the ConnectionItem item id
            // for kind 1, the ListItem id for kind 3, the type for kind 6 and the WalletItem id
            // otherwise; an item of another class throws ClassCastException.
            return ((CommuteRestrictionItem)oldList.get(oldItemPosition)).getId() == ((CommuteRestrictionItem)this.newItems.get(newItemPosition)).getId();
         case 1:
            return ((ConnectionItem)oldList.get(oldItemPosition)).getItemId() == ((ConnectionItem)this.newItems.get(newItemPosition)).getItemId();
         case 3: {
            ListItem oldItem = (ListItem)oldList.get(oldItemPosition);
            ListItem newItem = (ListItem)this.newItems.get(newItemPosition);
            return oldItem.getId() == newItem.getId();
         }
         case 6:
            // Kind 6 matches on type alone, so two PublicTransportItems of the same type are one
            // row whatever else differs.
            return ((PublicTransportItem)oldList.get(oldItemPosition)).getType() == ((PublicTransportItem)this.newItems.get(newItemPosition)).getType();
         default:
            return ((WalletItem)oldList.get(oldItemPosition)).getId() == ((WalletItem)this.newItems.get(newItemPosition)).getId();
      }
   }

   public RecyclerDiffCallback(ArrayList oldItems, List newItems, int kind) {
      super();
      this.kind = kind;
      // Every branch stores the two lists the same way, so kind changes only the callback methods.
      switch (kind) {
         case 1:
            this.oldItems = oldItems;
            this.newItems = newItems;
            break;
         case 3:
            this.oldItems = oldItems;
            this.newItems = newItems;
            break;
         case 6:
            this.oldItems = oldItems;
            this.newItems = newItems;
            break;
         default:
            this.oldItems = oldItems;
            this.newItems = newItems;
      }

   }
}
