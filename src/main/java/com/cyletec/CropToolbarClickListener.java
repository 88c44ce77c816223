/*
 * One click listener for the uCrop activity's controls, with behaviour chosen by mode. Mode 0
 * handles the tapped aspect ratio tab: it may flip the tab's values, hands the tab's k to
 * setTargetAspectRatio, and leaves that tab as the one selected. Mode 1 rotates the image back to
 * zero degrees and mode 2 rotates it a further 90 degrees, both about the crop rectangle's centre,
 * and then refresh the shown angle text. Any other mode passes the tapped view's id to activity.k
 * unless that view is already selected. Modes 0 to 2 end with setImageToWrapCropBounds(true).
 */
package com.cyletec;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.AspectRatioTextView;

import java.util.Iterator;
import java.util.Locale;

public final class CropToolbarClickListener implements View.OnClickListener {

    public final int mode;
    public final UCropActivity activity;

    public CropToolbarClickListener(UCropActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        UCropActivity activity = this.activity;
        switch (mode) {
            case 0: {
                CroppableImageView cropImage = activity.I;
                AspectRatioTextView aspectRatioView = (AspectRatioTextView) ((ViewGroup) view).getChildAt(0);
                // Only a repeat tap on the selected tab swaps m and n and sets k to new m over new
                // n, and only when k is nonzero. With m=4, n=3: m becomes 3, n becomes 4, k
                // becomes 0.75.
                if (view.isSelected()) {
                    if (aspectRatioView.k != 0.0f) {
                        float previous = aspectRatioView.m;
                        float current = aspectRatioView.m = aspectRatioView.n;
                        aspectRatioView.n = previous;
                        aspectRatioView.k = current / previous;
                    }
                    aspectRatioView.y();
                }

                cropImage.setTargetAspectRatio(aspectRatioView.k);
                activity.I.setImageToWrapCropBounds(true);
                // On a first tap, every child in activity.Z is deselected except the tapped view,
                // which becomes selected.
                if (!view.isSelected()) {
                    Iterator iterator = activity.Z.iterator();
                    while (iterator.hasNext()) {
                        View child = (ViewGroup) iterator.next();
                        child.setSelected(child == view);
                    }
                }
                break;
            }
            case 1: {
                GestureCropImageView imageView = activity.I;
                // Rotating by the negated current angle brings the total to zero, so at 30 degrees
                // this rotates by -30. At 0 degrees the matrix is left untouched.
                float angle = -imageView.getCurrentAngle();
                RectF cropRect = imageView.u;
                float centerX = cropRect.centerX();
                float centerY = cropRect.centerY();
                Matrix matrix = imageView.g;
                if (angle != 0.0f) {
                    matrix.postRotate(angle, centerX, centerY);
                    imageView.setImageMatrix(matrix);
                    // The angle text is refreshed only when a transform listener is set on the
                    // image view.
                    ImageTransformListener rotationCallback = imageView.j;
                    if (rotationCallback != null) {
                        float[] values = imageView.f;
                        matrix.getValues(values);
                        double sinValue = values[1];
                        matrix.getValues(values);
                        // For a rotation matrix, values[0] is cos and values[1] is -sin, so
                        // negating atan2 of them times the radians-to-degrees factor gives the
                        // rotation. After a 90-degree turn this is -atan2(-s, 0) = 90.
                        float degrees = (float) -(Math.atan2(sinValue, values[0]) * 57.29577951308232);
                        TextView n0 = ((UCropActivity) ((CropActivityTransformListener) rotationCallback).owner).n0;
                        if (n0 != null) {
                            // Shown with one decimal place in the default locale. A null text view
                            // skips the update.
                            n0.setText(String.format(Locale.getDefault(), "%.1f" + (char) 176, Float.valueOf(degrees)));
                        }
                    }
                }

                activity.I.setImageToWrapCropBounds(true);
                break;
            }
            case 2: {
                GestureCropImageView imageView = activity.I;
                RectF cropRect = imageView.u;
                float centerX = cropRect.centerX();
                float centerY = cropRect.centerY();
                Matrix matrix = imageView.g;
                // A quarter turn about the crop centre is added to whatever rotation is already
                // applied.
                matrix.postRotate(90.0f, centerX, centerY);
                imageView.setImageMatrix(matrix);
                ImageTransformListener rotationCallback = imageView.j;
                if (rotationCallback != null) {
                    float[] values = imageView.f;
                    matrix.getValues(values);
                    double sinValue = values[1];
                    matrix.getValues(values);
                    float degrees = (float) -(Math.atan2(sinValue, values[0]) * 57.29577951308232);
                    TextView n0 = ((UCropActivity) ((CropActivityTransformListener) rotationCallback).owner).n0;
                    if (n0 != null) {
                        n0.setText(String.format(Locale.getDefault(), "%.1f" + (char) 176, Float.valueOf(degrees)));
                    }
                }

                activity.I.setImageToWrapCropBounds(true);
                break;
            }
            default: {
                // A tap on an already selected view does nothing.
                if (!view.isSelected()) {
                    int id = view.getId();
                    Bitmap.CompressFormat defaultFormat = UCropActivity.w0;
                    activity.k(id);
                    break;
                }
            }
        }
    }
}
