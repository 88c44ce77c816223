/*
 * Turns images from drawable resources, URIs and base64 strings into bitmaps, delivered through
 * RxJava Maybe and Single sources, and also scales bitmaps down and writes them as WebP. The
 * public methods build sources that defer the work. The static run methods pass an emitter to the
 * private workers. Each worker ends with onSuccess for a bitmap, onComplete when nothing decodes,
 * or onError. load picks the route by URI scheme: content, android.resource and file go to
 * createContentSource, and any other scheme goes to loadUriSource. The only state is the resolver,
 * the resources and a compress format fixed in the constructor.
 */
package com.cyletec;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.SingleObserver;

public class BitmapLoader2 {
    /**
     * Output format for compressTo, fixed once per instance: the lossless WebP value from
     * FunctionAdapter4 on API 30 and above, plain WEBP below.
     */
    private final Bitmap.CompressFormat format;
    private final Resources resources;
    private final ContentResolver resolver;

    public BitmapLoader2(final ContentResolver resolver, final Resources resources) {
        this.resolver = resolver;
        this.resources = resources;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this.format = FunctionAdapter4.losslessWebpFormat();
        } else {
            this.format = Bitmap.CompressFormat.WEBP;
        }
    }

    /**
     * Static entry points that pass the loader, the argument and the emitter straight to the
     * matching private worker, so code outside the class can run the work once a subscriber
     * supplies the emitter.
     */
    public static void runLoadDrawable(BitmapLoader2 loader, int id, SingleEmitter emitter) {
        loader.loadDrawable(id, emitter);
    }

    public static void runLoadFromContentResolver(BitmapLoader2 loader, Uri uri, MaybeEmitter emitter) {
        loader.loadFromContentResolver(uri, emitter);
    }

    public static void runDecodeUrlStream(Uri uri, MaybeEmitter emitter) throws IOException {
        decodeUrlStream(uri, emitter);
    }

    public static void runDecodeBase64(String base64String, MaybeEmitter emitter) {
        decodeBase64(base64String, emitter);
    }

    /**
     * A missing drawable emits an IllegalArgumentException. A BitmapDrawable yields the bitmap it
     * already holds, and any other drawable is rasterized at its intrinsic size.
     */
    private void loadDrawable(int id, SingleEmitter emitter) {
        ThreadLocal local = ThreadLocalHolder.value;
        Drawable drawable = this.resources.getDrawable(id, null);
        Bitmap bitmap;
        if (drawable == null) {
            IllegalArgumentException e = new IllegalArgumentException("Unexpected, no drawable for resourceId found");
            ((SingleEmitter) emitter).onError(e);
        } else {
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
                ((SingleEmitter) emitter).onSuccess(bitmap);
            } else {
                // Bitmap.createBitmap rejects zero or negative sizes, so this path needs a
                // drawable with a positive intrinsic width and height.
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // Drawables paint into their bounds, so the bounds must cover the full canvas
                // first, or nothing, or only part, would be painted.
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                ((SingleEmitter) emitter).onSuccess(bitmap);
            }
        }

    }

    /**
     * Scales the source down to fit the target; a target side of zero or less means that side is
     * free. With both sides set, cover takes the larger ratio (fill and crop) and otherwise the
     * smaller (fit and pad). Example: 400x200 into 100x100 without cover gives factor 0.25, a
     * 100x50 image centred at yOffset 25. With cover the factor is 0.5, a 200x100 image at xOffset
     * -50, so the sides are cropped.
     */
    private static void scaleInto(final Bitmap source, final int targetWidth, final int targetHeight, final boolean cover, final SingleEmitter emitter) {
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();

        float scaleFactor = 0;
        int finalTargetWidth = targetWidth;
        int finalTargetHeight = targetHeight;

        if (targetWidth > 0 && targetHeight > 0) {
            float scaleX = (float) targetWidth / sourceWidth;
            float scaleY = (float) targetHeight / sourceHeight;

            if (cover) {
                scaleFactor = Math.max(scaleX, scaleY);
            } else {
                scaleFactor = Math.min(scaleX, scaleY);
            }
        } else if (targetWidth > 0) {
            scaleFactor = (float) targetWidth / sourceWidth;
            finalTargetHeight = (int) (sourceHeight * scaleFactor + 0.5);
        } else if (targetHeight > 0) {
            scaleFactor = (float) targetHeight / sourceHeight;
            finalTargetWidth = (int) (sourceWidth * scaleFactor + 0.5);
        } else {
            scaleFactor = 1;
        }

        // A factor of 1 or more never enlarges: the source comes back as it is and is not
        // recycled.
        if (scaleFactor >= 1) {
            ((SingleEmitter) emitter).onSuccess(source);
        } else {
            float scaledWidth = sourceWidth * scaleFactor;
            float scaledHeight = sourceHeight * scaleFactor;

            // The cast applies before the division, so the difference is truncated first and then
            // halved with integer division.
            int xOffset = (int) (finalTargetWidth - scaledWidth) / 2;
            int yOffset = (int) (finalTargetHeight - scaledHeight) / 2;

            int left = xOffset;
            int top = yOffset;
            int right = (int) (xOffset + scaledWidth);
            int bottom = (int) (yOffset + scaledHeight);

            Rect destRect = new Rect(left, top, right, bottom);
            Bitmap scaledBitmap = Bitmap.createBitmap(finalTargetWidth, finalTargetHeight, source.getConfig());

            Canvas canvas = new Canvas(scaledBitmap);
            canvas.drawBitmap(source, null, destRect, null);

            // The source is recycled after it is drawn, so callers must not use the original
            // bitmap once a scaled one is emitted.
            source.recycle();

            ((SingleEmitter) emitter).onSuccess(scaledBitmap);
        }
    }

    /**
     * Downloads a bitmap from the URI's URL and decodes it. IOExceptions from opening or closing
     * the stream go to onError, and other throwables are rethrown. Data that BitmapFactory cannot
     * decode gives a null bitmap and so onComplete. A malformed URL throws out of the method
     * instead of reaching the emitter.
     */
    private static void decodeUrlStream(Uri uri, MaybeEmitter emitter) throws IOException {
        URL url = new URL(uri.toString());
        URLConnection conn = url.openConnection();
        InputStream inputStream;

        try {
            inputStream = conn.getInputStream();
        } catch (IOException e) {
            ((MaybeEmitter) emitter).onError(e);
            return;
        }

        Bitmap bitmap;
        try {
            // Closing this buffered stream also closes inputStream beneath it.
            BufferedInputStream bufferedStream = new BufferedInputStream(inputStream);

            try {
                bitmap = BitmapFactory.decodeStream(bufferedStream);
            } catch (Throwable e) {
                try {
                    bufferedStream.close();
                } catch (Throwable ex) {
                    e.addSuppressed(ex);
                }
                throw e;
            }
            bufferedStream.close();
        } catch (Throwable e) {
            // On failure the raw stream is closed as well, and any close error is kept as
            // suppressed on the original exception.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable ex) {
                    e.addSuppressed(ex);
                }
            }
            // Only IOExceptions become an error signal; runtime exceptions and errors propagate to
            // the caller.
            if (e instanceof IOException) {
                ((MaybeEmitter) emitter).onError(e);
                return;
            }
            throw e;
        }

        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                ((MaybeEmitter) emitter).onError(e);
                return;
            }
        }

        if (bitmap == null) {
            ((MaybeEmitter) emitter).onComplete();
        } else {
            ((MaybeEmitter) emitter).onSuccess(bitmap);
        }
    }

    /**
     * Text that is not valid base64 counts as no image, so the Maybe completes empty instead of
     * failing. Bytes that decode but are not an image also give a null bitmap and onComplete.
     */
    private static void decodeBase64(String base64String, MaybeEmitter emitter) {
        byte[] decoded;
        Bitmap bitmap;

        try {
            decoded = Base64.decode(base64String, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            ((MaybeEmitter) emitter).onComplete();
            return;
        }

        // try-with-resources closes the in-memory stream, whose close does nothing; the catch
        // exists to satisfy the checked IOException.
        try (ByteArrayInputStream inputStream = new ByteArrayInputStream(decoded)) {
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            ((MaybeEmitter) emitter).onError(e);
            return;
        }

        if (bitmap == null) {
            ((MaybeEmitter) emitter).onComplete();
        } else {
            ((MaybeEmitter) emitter).onSuccess(bitmap);
        }
    }

    /**
     * Decodes through ImageDecoder on API 28 and above and through MediaStore below; any exception
     * from either path goes to onError.
     */
    private void loadFromContentResolver(Uri uri, MaybeEmitter emitter) {
        Bitmap bitmap = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ImageDecoder.Source source = ImageDecoder.createSource(this.resolver, uri);
                bitmap = ImageDecoder.decodeBitmap(source);
            } else {
                bitmap = MediaStore.Images.Media.getBitmap(this.resolver, uri);
            }
        } catch (Exception e) {
            ((MaybeEmitter) emitter).onError(e);
        }

        if (bitmap == null) {
            ((MaybeEmitter) emitter).onComplete();
        } else {
            ((MaybeEmitter) emitter).onSuccess(bitmap);
        }
    }

    private Maybe<Bitmap> createContentSource(Uri uri) {
        SwitchedCallback callback = new SwitchedCallback(2, this, uri);
        return new MaybeSourceAdapter(callback, 1);
    }

    public Maybe<Bitmap> loadUriSource(Uri uri) {
        UriLogger logger = new UriLogger(uri);
        return new MaybeSourceAdapter(logger, 1);
    }

    /**
     * A null string gives an empty Maybe at once; otherwise decoding waits until subscription.
     */
    public Maybe<Bitmap> loadBase64(String pic) {
        if (pic == null) {
            return Maybe.empty();
        } else {
            Base64Callback callback = new Base64Callback(pic, 7);
            return new MaybeSourceAdapter(callback, 1);
        }
    }

    public Single<Bitmap> loadResource(int resId) {
        RadiusFilter filter = new RadiusFilter(this, resId, 4);
        return new DeferredSingle(filter, 0);
    }

    /**
     * Scaling runs at subscription. keepAspectRatio is passed as the cover flag, so true fills and
     * crops, while false fits and pads.
     */
    public Single<Bitmap> scaleBitmap(Bitmap original, int newWidth, int newHeight, boolean keepAspectRatio) {
        ResultCallback8 scaler = emitter -> BitmapLoader2.scaleInto(original, newWidth, newHeight, keepAspectRatio, emitter);
        return new DeferredSingle(scaler, 0);
    }

    /**
     * Writes at quality 100 and flushes, then returns the compress result; an IOException from
     * flush yields false. The stream stays open for the caller to close.
     */
    public boolean compressTo(Bitmap bitmap, OutputStream out) {
        try {
            boolean ok = bitmap.compress(this.format, 100, out);
            out.flush();
            return ok;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Uri.EMPTY and URIs without a scheme give an empty Maybe.
     */
    public Maybe<Bitmap> load(Uri uri) {
        if (Uri.EMPTY.equals(uri)) {
            return Maybe.empty();
        } else {
            String scheme = uri.getScheme();

            if (scheme == null) {
                return Maybe.empty();
            } else {
                // Locale.ROOT keeps the lowercasing independent of the device locale, so FILE
                // still matches file under a Turkish locale.
                final String lowerCaseScheme = scheme.toLowerCase(Locale.ROOT);
                final String[] uriSchemeWhiteList = {"content", "android.resource", "file"};

                final Set<String> schemes = new HashSet<>(uriSchemeWhiteList.length);
                for (String obj : uriSchemeWhiteList) {
                    Objects.requireNonNull(obj);
                    if (!schemes.add(obj)) {
                        Logger2.warn(StringUtils.format(obj, "duplicate element: "));
                        return null;
                    }
                }

                final Set<String> uriSchemeWhiteListImmutable = Collections.unmodifiableSet(schemes);

                if (uriSchemeWhiteListImmutable.contains(lowerCaseScheme)) {
                    return BitmapLoader2.this.createContentSource(uri);
                } else {
                    return BitmapLoader2.this.loadUriSource(uri);
                }
            }
        }
    }

}
