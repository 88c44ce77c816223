package com.cyletec;

import android.graphics.Paint;
import android.media.MediaCodecInfo;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.List;
import java.util.Objects;

public abstract class WindowUtils {
    /**
     * Makes the status and navigation bars transparent and lets content draw behind them and
     * behind any display cutout.
     */
    public static void applyTransparentBars(Window window) {
        Objects.requireNonNull(window);
        // Forces the decor view to exist before the flags and colors are applied.
        window.getDecorView();
        setLightStatusBar(window, false);
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        if (Build.VERSION.SDK_INT >= 28) {
            // Cutout mode 3 (always) is used from API 30, otherwise 1 (short edges). Both are
            // layoutInDisplayCutoutMode values.
            int i = Build.VERSION.SDK_INT >= 30 ? 3 : 1;
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Attributes are written back only when the mode differs, which avoids a needless
            // layout pass.
            if (!(Logger4.getLayoutInDisplayCutoutMode(attributes) == i)) {
                HelperDispatcher.setCutoutMode(attributes, i);
                window.setAttributes(attributes);
            }
        }
        if (Build.VERSION.SDK_INT >= 29) {
            // Stops the system from adding a contrast scrim behind the transparent bars.
            window.setStatusBarContrastEnforced(false);
            window.setNavigationBarContrastEnforced(false);
        }
    }

    public static void setBlendMode(Paint paint, int mode) {
        paint.setBlendMode(PlatformCompat.toBlendMode(mode));
    }

    public static void setLightStatusBar(Window window, boolean z) {
        if (Build.VERSION.SDK_INT >= 35) {
            AndroidCompat.setDecorFitsSystemWindows(window, z);
        } else if (Build.VERSION.SDK_INT >= 30) {
            AndroidCompat.setStatusBarDecorMode(window, z);
        } else {
            int i = 0;
            View decorView = window.getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            if (z) {
                // -1793 is ~0x700, so this clears exactly the three layout flags that the other
                // branch sets.
                i = systemUiVisibility & -1793;
            } else {
                // 0x700 combines LAYOUT_STABLE, LAYOUT_HIDE_NAVIGATION and LAYOUT_FULLSCREEN, so
                // content is laid out behind the system bars.
                i = systemUiVisibility | 0x700;
            }
            decorView.setSystemUiVisibility(i);
        }
    }

    public static void setTransitionVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }

    /**
     * Returns 0 when performance points are unavailable or ignored, 1 when none covers the
     * requested size and frame rate, and 2 when one does.
     */
    public static int checkPerformancePointCoverage(MediaCodecInfo.VideoCapabilities capabilities, int width, int height, double frameRate) {
        List<MediaCodecInfo.VideoCapabilities.PerformancePoint> supportedPerformancePoints = capabilities.getSupportedPerformancePoints();
        if (supportedPerformancePoints != null && !supportedPerformancePoints.isEmpty()) {
            // The frame rate is truncated, so 29.97 fps is checked as 29.
            MediaCodecInfo.VideoCapabilities.PerformancePoint point = new MediaCodecInfo.VideoCapabilities.PerformancePoint(width,
                    height, (int) frameRate);
            int result = 1;
            for (int i = 0; i < supportedPerformancePoints.size(); i++) {
                if (PerformancePointCompat.asPerformancePoint(supportedPerformancePoints.get(i)).covers(point)) {
                    result = 2;
                    break;
                }
            }
            // When no point covers, whether to ignore performance points is decided here and
            // stored. From API 37 they are never ignored.
            if (result == 1 && CodecSupport.ignorePerformancePoints == null) {
                boolean ignore = true;
                int sdk = Build.VERSION.SDK_INT;
                if (sdk < 37) {
                    int secureResult = checkAvcPerformance(true);
                    // From API 35 they are kept when the secure AVC check is not 1. Before that,
                    // the non-secure check must also report 2.
                    if (sdk >= 35 ? secureResult != 1 : checkAvcPerformance(false) == 2 && secureResult != 1) {
                        ignore = false;
                    }
                } else {
                    ignore = false;
                }
                CodecSupport.ignorePerformancePoints = ignore;
                // Ignoring the points turns an uncovered result of 1 into 0.
                if (ignore) {
                    return 0;
                }
            }
            return result;
        }
        return 0;
    }

    /**
     * Checks whether an AVC decoder reports a performance point covering 1280x720 at 60 fps.
     */
    public static int checkAvcPerformance(boolean secure) {
        try {
            FormatBuilder builder = new FormatBuilder();
            builder.setSampleMimeType("video/avc");
            MediaFormatInfo format = new MediaFormatInfo(builder);
            String mimeType = format.sampleMimeType;
            if (mimeType != null) {
                // Decoders for the alternative MIME type are appended after the primary ones, so
                // the primary decoders are examined first.
                List decoders = DecoderLookup.getDecoderInfos(mimeType, secure, false);
                String alternativeMimeType = DecoderLookup.getAlternativeMimeType(format);
                List alternativeDecoders = alternativeMimeType == null ? ImmutableArrayList.EMPTY : DecoderLookup.getDecoderInfos(alternativeMimeType, secure, false);
                IndexedIterator emptyIterator = ImmutableListSupport.EMPTY_ITERATOR;
                ListBuilder listBuilder = new ListBuilder(4);
                listBuilder.addAll(decoders);
                listBuilder.addAll(alternativeDecoders);
                ImmutableArrayList allDecoders = listBuilder.build();
                // Only the first decoder with a non-empty performance point list decides: 2 if one
                // of its points covers, otherwise 1.
                for (int i = 0; i < allDecoders.size; i++) {
                    DecoderInfo decoderInfo = (DecoderInfo) allDecoders.get(i);
                    MediaCodecInfo.VideoCapabilities videoCapabilities = ((DecoderInfo) allDecoders.get(i)).capabilities.getVideoCapabilities();
                    if (videoCapabilities != null) {
                        List<MediaCodecInfo.VideoCapabilities.PerformancePoint> supportedPerformancePoints = videoCapabilities.getSupportedPerformancePoints();
                        if (supportedPerformancePoints != null && !supportedPerformancePoints.isEmpty()) {
                            MediaCodecInfo.VideoCapabilities.PerformancePoint point = new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280,
                                    720, 60);
                            for (int j = 0; j < supportedPerformancePoints.size(); j++) {
                                if (PerformancePointCompat.asPerformancePoint(supportedPerformancePoints.get(j)).covers(point)) {
                                    return 2;
                                }
                            }
                            return 1;
                        }
                    }
                }
            }
        } catch (DecoderQueryException e) {}
        // Returns 0 when no decoder reports points or when the decoder query fails.
        return 0;
    }

}
