package com.cyletec;

import android.graphics.Paint;
import android.media.MediaCodecInfo;
import android.os.Build;

import java.util.List;
import java.util.Objects;

/**
 * The library half of WindowUtils moved out of it as it stands: the graphics-compat blend-mode
 * setter and the media-player codec checks (performance-point coverage, the AVC decoder query).
 * Nothing in the app calls them, so this file stays out of the build.
 */
public abstract class WindowUtilsLibrary {
    public static void setBlendMode(Paint paint, int mode) {
        paint.setBlendMode(PlatformCompat.toBlendMode(mode));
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
            if (result == 1 && Boolean.TRUE.equals(CodecSupport.ignorePerformancePoints)) {
                return 0;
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
