package com.cyletec;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;


import ch.sbb.mobile.android.vnext.common.model.map.MapPoi;



import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

/**
 * Coroutine body shared by about thirty call sites. caseIndex picks the branch in create, invoke
 * and invokeSuspend, and the casts of receiver and value in each branch must match the types that
 * branch's create call stores. receiver is fixed at construction. value either holds a second
 * captured object or the item handed to create, depending on the branch.
 *
 * Kinds 0-2, 4, 5, 7-22, 24-27 and 28 (built by no file in the tree; 28, the map POI selection of the excluded PoiMapController, moved) stand verbatim in
 * SuspendUiActionLibrary, out of the build; here they throw.
 */
public final class SuspendUiAction extends SuspendLambda implements Function2<Object, Object, Object> {
  public final int caseIndex;
  public final Object receiver;
  public Object value;

  public SuspendUiAction(Object obj, Continuation continuation, int i) {
    super(2, continuation);
    this.caseIndex = i;
    this.receiver = obj;
  }

  public SuspendUiAction(Object obj, Object obj2, Continuation continuation, int i) {
    super(2, continuation);
    this.caseIndex = i;
    this.value = obj;
    this.receiver = obj2;
  }

  /**
   * Builds a fresh instance for the same branch. Most branches keep receiver and store the
   * incoming object in value. Branches that take a CoroutineScope or Unit ignore it and copy the
   * captured value.
   */
  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    int i = this.caseIndex;
    Object obj2 = this.receiver;
    switch (i) {
      case 3:
        SuspendUiAction suspendUiAction3 = new SuspendUiAction((TileEditorFragment) obj2, continuation, 3);
        suspendUiAction3.value = obj;
        return suspendUiAction3;
      case 6:
        return new SuspendUiAction((Context) this.value, (String) obj2, continuation, 6);
      // Branch 29 (MapPoiComposables' map refresh, built only by the excluded MapPoiComposablesLibrary)
      // stands in SuspendUiActionLibrary, as the other kinds no file builds.
      default:
        throw new IllegalStateException("SuspendUiAction kind " + i + " is in SuspendUiActionLibrary");
    }
  }

  /**
   * Every branch of invokeSuspend finishes without suspending, so invoke can run the body
   * directly. Branches 6, 9, 10, 12 and 23 return the body's result. All others return Unit.
   */
  @Override
  public final Object invoke(Object obj, Object obj2) {
    SuspendUiAction suspendUiAction;
    int i = this.caseIndex;
    Unit unit = Unit.INSTANCE;
    switch (i) {
      case 3:
        suspendUiAction = (SuspendUiAction) create((TileFrame) obj, (Continuation) obj2);
        break;
      case 6:
        return ((SuspendUiAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
      default:
        suspendUiAction = (SuspendUiAction) create((CoroutineScope) obj, (Continuation) obj2);
        break;
    }
    suspendUiAction.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    try {
      int i = this.caseIndex;
      Unit unit = Unit.INSTANCE;
      Object obj2 = this.receiver;
      switch (i) {
        case 3: {
          TileFrame tileFrame = (TileFrame) this.value;
          ResultKt.throwOnFailure(obj);
          TileEditorFragment fragment = (TileEditorFragment) obj2;
          View imageAction = fragment.imageAction;
          // Without a selected tile all three actions are disabled. Each view may be null and is
          // checked before use.
          if (tileFrame != null) {
            if (imageAction != null) {
              imageAction.setEnabled(true);
            }
            View renameAction = fragment.renameAction;
            if (renameAction != null) {
              renameAction.setEnabled(true);
            }
            View removeAction = fragment.removeAction;
            if (removeAction != null) {
              removeAction.setEnabled(true);
            }
            ViewFactory content = tileFrame.content;
            ViewFactoryItem userTileContent;
            if (content instanceof ViewFactoryItem) {
              userTileContent = (ViewFactoryItem) content;
            } else {
              userTileContent = null;
            }
            AbstractNamedItem userTile;
            String imageUrl;
            if (userTileContent != null && (userTile = userTileContent.item) != null) {
              imageUrl = userTile.summary;
            } else {
              imageUrl = null;
            }
            // The label offers "change image" only when the tile is a user tile with a custom image path.
            // Otherwise it offers "add image".
            boolean hasImage = imageUrl != null;
            TextView imageText = fragment.imageAction;
            if (imageText != null) {
              imageText.setText(hasImage ? TouchfahrplanStrings.tf2_user_tile_change_image : TouchfahrplanStrings.tf2_edit_action_add_image);
            }
          } else {
            if (imageAction != null) {
              imageAction.setEnabled(false);
            }
            View renameAction = fragment.renameAction;
            if (renameAction != null) {
              renameAction.setEnabled(false);
            }
            View removeAction = fragment.removeAction;
            if (removeAction != null) {
              removeAction.setEnabled(false);
            }
          }
          return unit;
        }
        case 6: {
          ResultKt.throwOnFailure(obj);
          Integer sizeDp = Integer.valueOf(40);
          Context context = (Context) this.value;
          // The bitmap is a square of 40 dp converted to pixels.
          int size = (int) DisplayUtils.dpToPx(sizeDp, context);
          // The key decoded as a BlurHash into a square of that size, by the served decoder the tree
          // uses for its image placeholders (BarcodeRenderer, which stands nowhere, in that shape:
          // width, height, the default punch, the given string; the view model caches the result).
          Bitmap bitmap = com.vanniktech.blurhash.BlurHash.INSTANCE.decode((String) obj2, size, size,
              com.vanniktech.blurhash.BlurHashKt.DEFAULT_PUNCH, false);
          BitmapDrawable drawable;
          if (bitmap != null) {
            Resources resources = context.getResources();
            drawable = new BitmapDrawable(resources, bitmap);
          } else {
            // A null bitmap is reported, and null is returned in place of a drawable.
            ErrorReporter2.report("Required value was null.");
            drawable = null;
          }
          return drawable;
        }
        default:
          throw new IllegalStateException("SuspendUiAction kind " + i + " is in SuspendUiActionLibrary");
      }
    } catch (Throwable thrown) {
      // Any throwable, checked ones included, leaves unchanged and undeclared.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable is thrown as it is.
    throw (T) thrown;
  }
}
