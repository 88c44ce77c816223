package com.cyletec;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertController;

/**
 * Keeps the checked state of a multi-choice dialog list in sync and notifies its listener.
 */
public final class DialogListItemClickListener implements AdapterView.OnItemClickListener {
   public final DialogParams dialog;
   public final AlertController.RecycleListView listView;
   public final DialogController adapter;

   /**
    * Creates a new click listener for the items in a dialog.
    *
    * @param dialog the dialog parameters holding the checked items and the listener
    * @param listView the list showing the items
    * @param adapter the controller owning the dialog
    */
   public DialogListItemClickListener(DialogParams dialog, AlertController.RecycleListView listView, DialogController adapter) {
      this.dialog = dialog;
      this.listView = listView;
      this.adapter = adapter;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int index, long id) {
      DialogParams dialog = this.dialog;
      boolean[] checkedItems = dialog.checkedItems;
      AbsListView listView = this.listView;
      if (checkedItems != null) {
         checkedItems[index] = listView.isItemChecked(index);
      }

      dialog.multiChoiceListener.onClick(adapter.dialog, index, listView.isItemChecked(index));
   }
}
