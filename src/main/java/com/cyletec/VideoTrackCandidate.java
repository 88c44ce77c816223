/*
 * Scores one video track of a track group against selection parameters. The constructor derives
 * every field once from the track's format, the format support bits and the parameters, ending
 * with an eligibility level of 0, 1 or 2 that getType returns. compareByArea orders candidates by
 * pixel count then bitrate, compareCandidates runs a longer tie-breaking chain over the derived
 * fields, and isCompatibleWith groups tracks sharing mime type, isHdr and isTunneled.
 */
package com.cyletec;

import java.util.Comparator;
import java.util.Objects;

public final class VideoTrackCandidate extends TrackCandidate {
    public final SelectionParameters trackSelectionParameters;
    public final boolean hasExactMatch;
    public final boolean hasFrameRateMatch;
    public final boolean hasLanguageMatch;
    public final boolean hasHighFrameRate;
    public final int bitrate;
    public final int pixelCount;
    public final int languageIndex;
    public final int languageScore;
    public final int codecScore;
    public final boolean isSupportedCodec;
    public final int selectionScore;
    public final int preferredLanguageIndex;
    public final int channelScore;
    public final boolean isHdr;
    public final boolean isTunneled;
    public final int codecRank;
    public final int selectionFlags;

    public VideoTrackCandidate(
        final int groupIndex, final TrackGroupData trackGroup, final int trackIndex, final SelectionParameters parameters,
        final int formatSupport, final String language, final boolean checkConstraints) {
        super(groupIndex, trackGroup, trackIndex);
        this.trackSelectionParameters = parameters;
        final FrozenList preferredMimeTypes = parameters.preferredMimeTypes;
        final FrozenList preferredLanguages = parameters.preferredLanguages;
        int eligibility = 1;
        // Mask tested against formatSupport for eligibility 2: 16 when allowExtendedSupport is
        // false, 24 (16 plus 8) when it is true.
        final int tunnelingSupport = true != parameters.allowExtendedSupport ? 16 : 24;
        final TrackFormat format = this.item;
        // A value of -1 marks an unknown property and passes its limit; with checkConstraints
        // false the flag is false, and a width of 1920 against maxWidth 1280 also gives false.
        this.hasExactMatch = checkConstraints
                && (format.width == -1 || format.width <= parameters.maxWidth)
                && (format.height == -1 || format.height <= parameters.maxHeight)
                && (format.frameRate == -1.0F || format.frameRate <= parameters.maxFrameRate)
                && (format.bitrate == -1 || format.bitrate <= parameters.maxBitrate);
        // Passes when each known width, height, frame rate and bitrate is non-negative; like
        // hasExactMatch it is false whenever checkConstraints is false.
        this.hasFrameRateMatch = checkConstraints
                && (format.width == -1 || format.width >= 0)
                && (format.height == -1 || format.height >= 0)
                && (format.frameRate == -1.0F || format.frameRate >= 0.0F)
                && (format.bitrate == -1 || format.bitrate >= 0);
        // Set from the strict format support check, with unsupported formats not allowed.
        this.hasLanguageMatch = FormatSupport.isSupported(formatSupport, false);
        // False for an unknown frame rate and for anything under 10, e.g. 9.99 gives false and
        // 10.0 gives true.
        this.hasHighFrameRate = format.frameRate != -1.0F && format.frameRate >= 10.0F;
        this.bitrate = format.bitrate;
        // Area of the frame, e.g. 1280 by 720 gives 921600; -1 when either dimension is unknown.
        this.pixelCount = format.width != -1 && format.height != -1 ? format.width * format.height : -1;
        int matchIndex = Integer.MAX_VALUE;
        int matchScore = 0;
        // Takes the first preferred language with a positive match score; with no match the index
        // stays Integer.MAX_VALUE and the score 0.
        for (int i4 = 0; i4 < preferredLanguages.size(); i4++) {
            final int score = TrackScoring.matchScore(format, (String) preferredLanguages.get(i4), false);
            if (score > 0) {
                matchIndex = i4;
                matchScore = score;
                break;
            }
        }
        this.languageIndex = matchIndex;
        this.languageScore = matchScore;
        final int flags = format.flags;
        this.codecScore = flags != 0 && flags == 0 ? Integer.MAX_VALUE : Integer.bitCount(0);
        // True when no flags are set or when bit 0 is among them.
        this.isSupportedCodec = flags == 0 || (flags & 1) != 0;
        // The third argument is true when the language cannot be normalized.
        final boolean noNormalizedLanguage = TrackScoring.normalizeTag(language) == null;
        this.selectionScore = TrackScoring.matchScore(format, language, noNormalizedLanguage);
        int mimeTypeIndex = Integer.MAX_VALUE;
        // Stores the position of the first preferred mime type equal to the format's mime type, or
        // Integer.MAX_VALUE when there is none or the mime type is null.
        for (int index2 = 0; index2 < preferredMimeTypes.size(); index2++) {
            final String sampleMimeType = format.mimeType;
            if (sampleMimeType != null && sampleMimeType.equals(preferredMimeTypes.get(index2))) {
                mimeTypeIndex = index2;
                break;
            }
        }
        this.preferredLanguageIndex = mimeTypeIndex;
        this.channelScore = TrackScoring.preferenceScore(format, parameters.channelPreference);
        // Requires bit 7 set and bit 8 clear: 0x80 gives true, 0x180 gives false.
        this.isHdr = (formatSupport & 0x180) == 0x80;
        // True when bit 6 of formatSupport is set.
        this.isTunneled = (formatSupport & 0x40) == 0x40;
        final String sampleMimeType2 = format.mimeType;
        int rank;
        if (sampleMimeType2 != null) {
            // Fixed codec ranking from 5 down to 1, with vp9 ranked above avc; other mime types
            // and a null mime type get 0.
            switch (sampleMimeType2) {
                case "video/dolby-vision":
                    rank = 5;
                    break;
                case "video/av01":
                    rank = 4;
                    break;
                case "video/hevc":
                    rank = 3;
                    break;
                case "video/avc":
                    rank = 1;
                    break;
                case "video/x-vnd.on2.vp9":
                    rank = 2;
                    break;
                default:
                    rank = 0;
                    break;
            }
        } else {
            rank = 0;
        }
        this.codecRank = rank;
        // Eligibility starts at 1. It drops to 0 when flag bit 0x4000 is set, when support fails
        // under allowUnsupported, or when limits are exceeded without allowExceedingLimits. It
        // rises to 2 only when the strict support check, both constraint flags, a known bitrate
        // and the tunneling mask all pass, so a track over its limits with allowExceedingLimits
        // set stays at 1.
        if ((format.flags & 0x4000) == 0) {
            if (FormatSupport.isSupported(formatSupport, parameters.allowUnsupported)) {
                if (this.hasExactMatch || parameters.allowExceedingLimits) {
                    if (FormatSupport.isSupported(formatSupport, false) && this.hasFrameRateMatch && this.hasExactMatch
                            && format.bitrate != -1 && (tunnelingSupport & formatSupport) != 0) {
                        eligibility = 2;
                    }
                } else {
                    eligibility = 0;
                }
            } else {
                eligibility = 0;
            }
        } else {
            eligibility = 0;
        }
        this.selectionFlags = eligibility;
    }
    
    /**
     * Both keys use the same comparator, chosen from the first candidate alone:
     * TrackScoring.QUALITY_ORDER when it has both hasExactMatch and hasLanguageMatch, otherwise a
     * ReverseComparator, so swapping the arguments can pick a different comparator.
     */
    public static int compareByArea(final VideoTrackCandidate videoTrackCandidate, final VideoTrackCandidate videoTrackCandidate2) {
        Comparator comparator;
        if (videoTrackCandidate.hasExactMatch && videoTrackCandidate.hasLanguageMatch) {
            comparator = TrackScoring.QUALITY_ORDER;
        }
        else {
            comparator = new ReverseComparator();
        }
        // Throws NullPointerException early if the candidate has no parameters.
        videoTrackCandidate.trackSelectionParameters.getClass();
        // Bitrate only breaks ties in pixel count.
        return ComparisonStart.of(comparator.compare(videoTrackCandidate.pixelCount, videoTrackCandidate2.pixelCount)).compare(videoTrackCandidate.bitrate, videoTrackCandidate2.bitrate, comparator).result();
    }
    
    /**
     * Compares lexicographically, with the first differing key deciding, starting with
     * hasLanguageMatch and ending with isHdr and isTunneled; languageIndex, channelScore and
     * preferredLanguageIndex use the ordering comparator, the rest plain int or flag comparison.
     */
    public static int compareCandidates(final VideoTrackCandidate videoTrackCandidate, final VideoTrackCandidate videoTrackCandidate2) {
        final boolean hasLanguageMatch = videoTrackCandidate.hasLanguageMatch;
        final boolean hasLanguageMatch2 = videoTrackCandidate2.hasLanguageMatch;
        final ComparisonStep start = ComparisonStep.START.compareFlags(hasLanguageMatch, hasLanguageMatch2);
        final Integer firstIndex = videoTrackCandidate.languageIndex;
        final Integer secondIndex = videoTrackCandidate2.languageIndex;
        final f1f ordering = f1f.c;
        ComparisonStep chain = start.compare(firstIndex, secondIndex, ordering).compareInts(videoTrackCandidate.languageScore, videoTrackCandidate2.languageScore).compareInts(videoTrackCandidate.codecScore, videoTrackCandidate2.codecScore).compare(videoTrackCandidate.channelScore, videoTrackCandidate2.channelScore, ordering).compareFlags(videoTrackCandidate.isSupportedCodec, videoTrackCandidate2.isSupportedCodec).compareInts(videoTrackCandidate.selectionScore, videoTrackCandidate2.selectionScore).compareFlags(videoTrackCandidate.hasHighFrameRate, videoTrackCandidate2.hasHighFrameRate).compareFlags(videoTrackCandidate.hasExactMatch, videoTrackCandidate2.hasExactMatch).compareFlags(videoTrackCandidate.hasFrameRateMatch, videoTrackCandidate2.hasFrameRateMatch).compare(videoTrackCandidate.preferredLanguageIndex, videoTrackCandidate2.preferredLanguageIndex, ordering).compareFlags(videoTrackCandidate.isHdr, videoTrackCandidate2.isHdr).compareFlags(videoTrackCandidate.isTunneled, videoTrackCandidate2.isTunneled);
        // codecRank joins the chain only when the first candidate has both isHdr and isTunneled
        // set; otherwise candidates equal so far stay equal.
        if (videoTrackCandidate.isHdr && videoTrackCandidate.isTunneled) {
            chain = chain.compareInts(videoTrackCandidate.codecRank, videoTrackCandidate2.codecRank);
        }
        return chain.result();
    }
    
    /**
     * Returns the eligibility level computed in the constructor.
     */
    @Override
    public final int getType() {
        return this.selectionFlags;
    }
    
    @Override
    public final boolean isCompatibleWith(final TrackCandidate candidate) {
        // The cast throws ClassCastException for any other TrackCandidate subclass; Objects.equals
        // treats two null mime types as equal.
        final VideoTrackCandidate videoTrackCandidate = (VideoTrackCandidate) candidate;
        return Objects.equals(this.item.mimeType, videoTrackCandidate.item.mimeType) && this.isHdr == videoTrackCandidate.isHdr && this.isTunneled == videoTrackCandidate.isTunneled;
    }
}
