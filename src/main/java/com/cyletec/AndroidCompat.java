/*
 * Static wrappers around newer Android platform calls, plus two helpers with real logic: one
 * builds an image picker chooser and one shrinks, rotates and rewrites a photo file in place. Most
 * wrappers call the platform API directly with no version check. Only createImageChooserIntent and
 * supportsVibratorPrimitives read Build.VERSION.SDK_INT themselves. No state is shared, so the
 * methods can be called in any order.
 */
package com.cyletec;

import android.app.NotificationChannel;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Icon;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.os.Vibrator;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;
import android.view.DisplayCutout;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import kotlin.collections.ArraysKt;

public abstract class AndroidCompat {
    public static Icon createAdaptiveIconFromUri(Uri uri) {
        return Icon.createWithAdaptiveBitmapContentUri(uri);
    }

    public static void setStateDescription(AccessibilityNodeInfo accessibilityNodeInfo, CharSequence charSequence) {
        accessibilityNodeInfo.setStateDescription(charSequence);
    }

    public static String getConversationId(NotificationChannel notificationChannel) {
        return notificationChannel.getConversationId();
    }

    public static Rect getWindowBounds(WindowManager windowManager) {
        return windowManager.getCurrentWindowMetrics().getBounds();
    }

    public static void checkSdkExtensionVersion(int extension) {
        SdkExtensions.getExtensionVersion(extension);
    }

    public static Intent createImageChooserIntent(Uri uri) {
        Intent pickImagesIntent;
        int sdkInt = Build.VERSION.SDK_INT;
        // The PICK_IMAGES action is used on SDK 33 and above, or on SDK 30 to 32 when extension
        // version 30 reports at least 2. For example, on SDK 29 the condition is false and only
        // the camera entry is offered beside the plain picker.
        if (sdkInt >= 33 || (sdkInt >= 30 && SdkExtensions.getExtensionVersion(30) >= 2)) {
            pickImagesIntent = new Intent("android.provider.action.PICK_IMAGES");
        } else {
            pickImagesIntent = null;
        }
        Intent pickIntent = new Intent("android.intent.action.PICK");
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        Intent[] initialIntents = new Intent[2];
        initialIntents[0] = new Intent("android.media.action.IMAGE_CAPTURE");
        initialIntents[1] = pickImagesIntent;
        Intent captureIntent = initialIntents[0];
        // The camera intent gets the caller's uri as its output extra, so a captured photo goes to
        // that uri rather than coming back inline.
        captureIntent.putExtra("output", uri);
        Intent createChooser = Intent.createChooser(pickIntent, "");
        // filterNotNull drops the PICK_IMAGES slot when it stayed null, so the extra holds one or
        // two intents and the camera entry is always present.
        List asList = ArraysKt.filterNotNull(initialIntents);
        createChooser.putExtra("android.intent.extra.INITIAL_INTENTS", (Parcelable[]) asList.toArray(new Intent[0]));
        return createChooser;
    }

    public static String getParentChannelId(NotificationChannel notificationChannel) {
        return notificationChannel.getParentChannelId();
    }

    public static CharSequence getStateDescription(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getStateDescription();
    }

    public static Insets getWaterfallInsets(DisplayCutout displayCutout) {
        return displayCutout.getWaterfallInsets();
    }

    public static void checkImportantConversation(NotificationChannel notificationChannel) {
        notificationChannel.isImportantConversation();
    }

    public static boolean supportsVibratorPrimitives(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        // The && short-circuits, so the Vibrator query runs only on SDK 31 and above; below that
        // the result is always false. All three primitive ids must be supported for true.
        if (sdkInt >= 31 && context.getSystemService(Vibrator.class).areAllPrimitivesSupported(1, 7, 2)) {
            return true;
        }
        return false;
    }

    public static boolean quickRejectRect(Canvas canvas, float left, float top, float right, float bottom) {
        // The three quickReject wrappers return true when the shape lies wholly outside the
        // current clip, letting the caller skip drawing it.
        return canvas.quickReject(left, top, right, bottom);
    }

    public static boolean quickRejectPath(Canvas canvas, Path path) {
        return canvas.quickReject(path);
    }

    public static boolean quickRejectRectF(Canvas canvas, RectF rectF) {
        return canvas.quickReject(rectF);
    }

    public static void downscaleAndRotateFile(File file) throws IOException {
        int rotation = 0;
        // The first pass decodes only the bounds, so no pixels are allocated while the size is
        // measured.
        FileInputStream boundsStream = new FileInputStream(file);
        BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
        boundsOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(boundsStream, null, boundsOptions);
        boundsStream.close();
        int max = Math.max(boundsOptions.outWidth, boundsOptions.outHeight);
        int sampleSize = 1;
        // The sample size doubles until the halved longest side drops below 1500. For 4000x3000:
        // 4000 → 2000 (2) → 1000 (4), so the image decodes at about 1000x750. If the bounds are
        // unknown, outWidth is -1 and the sample size stays 1.
        while (max >= 1500) {
            max /= 2;
            sampleSize *= 2;
        }
        // A fresh stream is opened because the first one was consumed and closed by the bounds
        // pass.
        FileInputStream decodeStreamInput = new FileInputStream(file);
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = sampleSize;
        Bitmap decodeStream = BitmapFactory.decodeStream(decodeStreamInput, null, decodeOptions);
        decodeStreamInput.close();
        int degrees = 0;
        try {
            // EXIF orientation 3 maps to 180 degrees, 6 to 90 and 8 to 270; a missing tag defaults
            // to 1, and that value or any other leaves the rotation at 0.
            int attributeInt = new ExifInterface(file.getAbsolutePath()).getAttributeInt("Orientation", 1);
            if (attributeInt != 3) {
                if (attributeInt != 6) {
                    if (attributeInt == 8) {
                        rotation = 270;
                    }
                } else {
                    rotation = 90;
                }
            } else {
                rotation = 180;
            }
            degrees = rotation;
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (degrees != 0 && decodeStream != null) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            // Rotating through the matrix swaps width and height for 90 and 270, and filtering is
            // on. The source bitmap is recycled once the copy exists.
            Bitmap rotated = Bitmap.createBitmap(decodeStream, 0, 0, decodeStream.getWidth(), decodeStream.getHeight(), matrix, true);
            rotated.getClass();
            decodeStream.recycle();
            decodeStream = rotated;
        }
        if (decodeStream != null) {
            // The output stream is opened only after both input streams are closed, because
            // opening it truncates the same file. If decoding failed, the file is left untouched.
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                // The result is written back as JPEG at quality 100, replacing the original bytes
                // whatever their format.
                decodeStream.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            }
        }
    }

    public static void setConversationId(NotificationChannel notificationChannel, String parentChannelId, String conversationId) {
        notificationChannel.setConversationId(parentChannelId, conversationId);
    }

    public static void setStatusBarDecorMode(Window window, boolean decorFits) {
        View decorView = window.getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        // The bit with value 256 is cleared when the decor fits system windows and set otherwise,
        // before the newer window flag is set the same way.
        decorView.setSystemUiVisibility(decorFits ? systemUiVisibility & -257 : systemUiVisibility | 256);
        window.setDecorFitsSystemWindows(decorFits);
    }

    public static void setDecorFitsSystemWindows(Window window, boolean decorFits) {
        window.setDecorFitsSystemWindows(decorFits);
    }

    public static void markImportantForContentCapture(View view) {
        view.setImportantForContentCapture(1);
    }

    public static void setInitialSurroundingText(EditorInfo editorInfo, CharSequence charSequence) {
        // The whole text is passed as surrounding text, with its start at offset 0.
        editorInfo.setInitialSurroundingSubText(charSequence, 0);
    }

    public static void setOutlinePath(Outline outline, androidx.compose.ui.graphics.Path path) {
        // Only the Android implementation of the Compose path holds an android.graphics.Path; any
        // other (and null) reaches the unsupported error.
        if (path instanceof androidx.compose.ui.graphics.AndroidPath) {
            outline.setPath(((androidx.compose.ui.graphics.AndroidPath) path).getInternalPath());
        } else {
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
        }
    }

    public static void setSurfaceFrameRate(Surface surface, float frameRate) {
        int compatibility;
        // The compatibility argument is 0 only for a frame rate of exactly zero, and 1 for any
        // other rate.
        if (frameRate == 0.0f) {
            compatibility = 0;
        } else {
            compatibility = 1;
        }
        try {
            surface.setFrameRate(frameRate, compatibility);
        } catch (IllegalStateException e) {
            android.util.Log.e("AndroidCompat", "Failed to call Surface.setFrameRate", e);
        }
    }
}
