/*
 * Lazily supplies values for a TileEditorFragment, with kind choosing the result. Kind 0 gives the
 * selected tile image file under the activity's external cache directory, and any other kind gives
 * the parent fragment as a Tagged4.
 */
package com.cyletec;

import androidx.fragment.app.Fragment;

import java.io.File;
import kotlin.jvm.functions.Function0;

public final class ImageSourceProvider implements Function0 {
    public final int kind;
    public final TileEditorFragment fragment;

    public ImageSourceProvider(TileEditorFragment fragment, int itemBuilder) {
        this.kind = itemBuilder;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                String TAG = TileEditorFragment.FRAGMENT_TAG;
                File dir = fragment.requireActivity().getExternalCacheDir();
                // getExternalCacheDir can return null when external storage is unavailable, in
                // which case a null path is passed to concat.
                String path = dir != null ? dir.getAbsolutePath() : null;
                return new File(ParcelListReader.concat(path, "/userTiles/selectImage.jpg"));

            default:
                String TAG1 = TileEditorFragment.FRAGMENT_TAG;
                Object obj;
                // A missing parent, where getClass throws NullPointerException, and a parent that
                // is not a Tagged4, where the cast fails, are both caught and wrapped in
                // FailureResult.
                try {
                    Fragment parentFragment = fragment.getParentFragment();
                    parentFragment.getClass();
                    obj = (Tagged4) parentFragment;
                } catch (Throwable e) {
                    obj = new FailureResult(e);
                }
                // A wrapped failure becomes an IllegalStateException naming the parent fragment
                // and the interface it lacks.
                if (ResultWrapper.exceptionOrNull(obj) != null) {
                    Fragment parent = fragment.getParentFragment();
                    String simpleName = Tagged4.class.getSimpleName();
                    StringBuilder builder = new StringBuilder();
                    builder.append(parent);
                    builder.append(" needs to implement ");
                    builder.append(simpleName);
                    throw new IllegalStateException(builder.toString());
                } else {
                    return (Tagged4) obj;
                }
        }
    }
}
