/*
 * Click handling for a tile editor screen, with the action chosen by the int passed at
 * construction. Each action reads the selected tile from the owner fragment's view model and shows
 * a dialog on the view-model holder, which is cast to EditModeDialogFragment. Action 0 handles the
 * tile image, 1 opens a two-line text editor and any other value asks to confirm deletion. Actions
 * 1 and other quietly do nothing when no tile is selected or its content is not a ViewFactoryItem.
 */
package com.cyletec;

import android.os.Bundle;
import android.view.View;

import ch.sbb.mobile.android.vnext.common.dialog.ListDialog;
import ch.sbb.mobile.android.vnext.common.dialog.ListDialogFactory;
import ch.sbb.mobile.android.vnext.common.model.Text;
import kotlin.collections.CollectionsKt;

public final class UserTileClickListener implements View.OnClickListener {
    public final int action;
    public final TileEditorFragment owner;

    public UserTileClickListener(TileEditorFragment editTouchfahrplanFragment, int i) {
        this.action = i;
        this.owner = editTouchfahrplanFragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 is the image action, 1 the text edit, and every other value the delete confirmation.
        switch (action) {
            case 0:
                TileEditorFragment fragment = owner;
                String fragmentTag = TileEditorFragment.FRAGMENT_TAG;
                TileFrame tileFrame = fragment.getViewModel().selectedTile.value;
                ViewFactory content = tileFrame != null ? tileFrame.content : null;
                // Throws NullPointerException when no tile is selected or it has no content.
                // Action 0 does not check the content type before its cast.
                content.getClass();
                // The tile's image path is its item's summary (as TileEditResultListener deletes it).
                if (((ViewFactoryItem) content).item.summary == null) {
                    // With no image yet, the camera opens directly instead of offering remove or
                    // change.
                    fragment.launchCameraCapture();
                    return;
                }
                EditModeDialogFragment host = (EditModeDialogFragment) fragment.getViewModelHolder();
                host.getClass();
                String listDialogTag = ListDialog.Companion.getCLASS_NAME();
                // A list dialog offers removing or changing the image. Its choice comes back under
                // the key "KEY_DELETE_OR_EDIT_IMAGE".
                FragmentUtils.addFragment(host, ListDialogFactory.newListDialogWithDefaults(new Text(StringResourceIds2.tf2_user_tile_change_image, null), CollectionsKt.listOf(new ListDialog.ListDialogOption[]{new ListDialog.ListDialogOption(Integer.valueOf(DrawableResources2.ic_delete), Integer.valueOf(StringResourceIds2.tf2_user_tile_remove_image), "", true, false, true, null),
                        new ListDialog.ListDialogOption(Integer.valueOf(DrawableResources2.ic_document_image), Integer.valueOf(StringResourceIds2.tf2_user_tile_change_image), "", true, false, true, null)}), "KEY_DELETE_OR_EDIT_IMAGE", null, null, 24), ListDialog.Companion.getCLASS_NAME());
                return;
            case 1:
                TileEditorFragment fragment2 = owner;
                String fragmentTag2 = TileEditorFragment.FRAGMENT_TAG;
                TileFrame tileFrame2 = fragment2.getViewModel().selectedTile.value;
                // The tile's content is its ViewFactoryItem (as TileEditResultListener kind 2 reads
                // the edited tile back); its first line is the item's subtitle, the second its title.
                ViewFactoryItem entry2 = null;
                // With no selected tile, or content of another type, the click is ignored.
                if (tileFrame2 != null) {
                    ViewFactory content2 = tileFrame2.content;
                    if (content2 instanceof ViewFactoryItem) {
                        entry2 = (ViewFactoryItem) content2;
                    }
                    if (entry2 != null) {
                        EditModeDialogFragment host2 = (EditModeDialogFragment) fragment2.getViewModelHolder();
                        AbstractNamedItem item2 = entry2.item;
                        host2.getClass();
                        item2.getClass();
                        String editTag = TwoLineEditFragment.TAG;
                        String firstLine = item2.subtitle;
                        String secondLine = item2.title;
                        TwoLineEditFragment twoLineEditFragment = new TwoLineEditFragment();
                        // The current lines travel as fragment arguments, so the editor starts
                        // pre-filled.
                        Bundle bundle = new Bundle();
                        bundle.putString("ARG_FIRST_LINE", firstLine);
                        bundle.putString("ARG_SECOND_LINE", secondLine);
                        twoLineEditFragment.setArguments(bundle);
                        // The editor is added under its own TAG.
                        FragmentUtils.addFragment(host2, twoLineEditFragment, TwoLineEditFragment.TAG);
                        return;
                    }
                    return;
                }
                return;
            default:
                TileEditorFragment fragment3 = owner;
                String fragmentTag3 = TileEditorFragment.FRAGMENT_TAG;
                TileFrame tileFrame3 = fragment3.getViewModel().selectedTile.value;
                ViewFactoryItem entry3 = null;
                // The same guards as action 1 apply: a missing tile or other content type does
                // nothing.
                if (tileFrame3 != null) {
                    ViewFactory content3 = tileFrame3.content;
                    if (content3 instanceof ViewFactoryItem) {
                        entry3 = (ViewFactoryItem) content3;
                    }
                    if (entry3 != null) {
                        EditModeDialogFragment host3 = (EditModeDialogFragment) fragment3.getViewModelHolder();
                        AbstractNamedItem item3 = entry3.item;
                        host3.getClass();
                        item3.getClass();
                        String confirmTag = SimpleDialogFragment.TAG;
                        // The confirmation's answer is delivered under "KEY_DELETE_CONFIRM_CODE",
                        // and the dialog is added with SimpleDialogFragment's tag.
                        FragmentUtils.addFragment(host3, DialogArgsFactory.createConfirmation("KEY_DELETE_CONFIRM_CODE", StringResourceIds2.tf2_user_tile_delete_confirmation, 0, StringResourceIds2.delete, 0, 0, null, 992), SimpleDialogFragment.TAG);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
