/*
 * Parses an AVC decoder configuration record from a byte buffer into an immutable AvcConfig. It
 * reads the NAL length-prefix size, then copies each sequence and picture parameter set into its
 * own array behind a four-byte start code. When at least one sequence parameter set is present, it
 * decodes the first one for picture size and stream properties; otherwise it fills fixed defaults.
 * An ArrayIndexOutOfBoundsException raised while parsing is rethrown as MediaParseException.
 */
package com.cyletec;

import java.util.ArrayList;

public final class AvcConfig {
    public final float pixelWidthHeightRatio;
    public final String codecsString;
    public final int width;
    public final int height;
    /**
     * Holds byte[] entries, all sequence parameter sets first and then all picture parameter sets,
     * in record order and each prefixed with the start code.
     */
    public final ArrayList initializationData;
    public final int lumaBitDepth;
    public final int chromaBitDepth;
    /**
     * Byte width of each NAL unit's length prefix; parse only produces 1, 2 or 4.
     */
    public final int nalUnitLengthSize;
    public final int cropRight;
    public final int cropBottom;
    public final int cropTop;
    public final int cropLeft;

    /**
     * Stores every argument unchanged, so the meaning of each field depends entirely on the
     * position at which parse passes its values.
     */
    public AvcConfig(ArrayList initializationData, int nalUnitLengthFieldLength, int width,
                     int height, int cropLeft, int cropRight, int cropTop, int cropBottom,
                     int bitdepthLumaMinus8, int bitdepthChromaMinus8, float pixelWidthHeightRatio, String codecs) {
        this.initializationData = initializationData;
        this.nalUnitLengthSize = nalUnitLengthFieldLength;
        this.width = width;
        this.height = height;
        this.cropLeft = cropLeft;
        this.cropRight = cropRight;
        this.cropTop = cropTop;
        this.cropBottom = cropBottom;
        this.lumaBitDepth = bitdepthLumaMinus8;
        this.chromaBitDepth = bitdepthChromaMinus8;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
        this.codecsString = codecs;
    }

    public static AvcConfig parse(ParsableByteArray data) throws MediaParseException {
        int nalUnitLengthFieldLength;
        int width;
        int height;
        float pixelWidthHeightRatio;
        int cropBottom;
        int cropLeft;
        int cropRight;
        int bitdepthLumaMinus8;
        int cropTop;
        int bitdepthChromaMinus8;
        String codecs;
        try {
            // Skips the four leading bytes of the record without reading them.
            data.skipBytes(4);
            // The low two bits hold the length size minus one, so a byte of 0xFF gives 3 + 1 = 4.
            nalUnitLengthFieldLength = (data.readUnsignedByte() & 3) + 1;
            // A three-byte prefix is rejected with IllegalStateException, which the
            // ArrayIndexOutOfBoundsException handler below does not catch, so it reaches the
            // caller unwrapped.
            if (nalUnitLengthFieldLength == 3) {
                throw new IllegalStateException();
            }
            var initializationData = new ArrayList();
            // Only the low five bits count sequence parameter sets; for example, 0xE1 & 31 = 1.
            int numSequenceParameterSets = data.readUnsignedByte() & 31;
            for (int i = 0; i < numSequenceParameterSets; i++) {
                int spsD = data.readUnsignedShort();
                // The position is saved before skipping so the set's bytes can be copied straight
                // from the backing array starting there.
                int startIndex = data.position;
                data.skipBytes(spsD);
                byte[] sps = data.data;
                byte[] NAL_START_CODE = NalUnitUtil.NAL_START_CODE;
                // Four extra bytes leave room for the start code, so a 20-byte set becomes a
                // 24-byte entry.
                byte[] spsNar = new byte[spsD + 4];
                System.arraycopy(NAL_START_CODE, 0, spsNar, 0, 4);
                System.arraycopy(sps, startIndex, spsNar, 4, spsD);
                initializationData.add(spsNar);
            }
            // The picture parameter set count uses the whole byte, unlike the five-bit sequence
            // count above.
            int numPicParameterSets = data.readUnsignedByte();
            for (int j = 0; j < numPicParameterSets; j++) {
                int ppsD = data.readUnsignedShort();
                int startIndex2 = data.position;
                data.skipBytes(ppsD);
                byte[] pps = data.data;
                byte[] NAL_START_CODE2 = NalUnitUtil.NAL_START_CODE;
                byte[] ppsNar = new byte[ppsD + 4];
                System.arraycopy(NAL_START_CODE2, 0, ppsNar, 0, 4);
                System.arraycopy(pps, startIndex2, ppsNar, 4, ppsD);
                initializationData.add(ppsNar);
            }
            // Only the first sequence parameter set is decoded; any further ones are kept as raw
            // initialization data.
            if (numSequenceParameterSets > 0) {
                byte[] data2 = (byte[]) initializationData.get(0);
                SpsInfo spsData = OwnerLookup.parseSps(5, data2, data2.length);
                int width2 = spsData.width;
                int height2 = spsData.height;
                int i2 = spsData.lumaBitDepthMinus8;
                // Bit depths are rebuilt by adding 8 back, so a stored value of 0 yields 8.
                int cropLeftOffset2 = i2 + 8;
                int i3 = spsData.chromaBitDepthMinus8;
                int cropRightOffset2 = i3 + 8;
                int cropTop2 = spsData.colorSpace;
                int cropBottom2 = spsData.colorRange;
                int bitdepthLumaMinus82 = spsData.colorTransfer;
                bitdepthChromaMinus8 = spsData.maxNumReorderFrames;
                float pixelWidthHeightRatio2 = spsData.pixelWidthHeightRatio;
                cropLeft = cropLeftOffset2;
                cropRight = cropRightOffset2;
                bitdepthLumaMinus8 = cropTop2;
                cropTop = cropBottom2;
                cropBottom = bitdepthLumaMinus82;
                width = width2;
                height = height2;
                pixelWidthHeightRatio = pixelWidthHeightRatio2;
                int i4 = spsData.profileIdc;
                int i5 = spsData.constraintFlags;
                int i6 = spsData.levelIdc;
                codecs = String.format("", Integer.valueOf(i4), Integer.valueOf(i5), Integer.valueOf(i6));
            } else {
                // With no sequence parameter set, size and most properties become -1, the aspect
                // ratio 1.0 and codecs null, while the value 16 goes to the constructor's
                // chroma-bit-depth slot.
                width = -1;
                height = -1;
                cropLeft = -1;
                cropRight = -1;
                bitdepthChromaMinus8 = 16;
                bitdepthLumaMinus8 = -1;
                cropTop = -1;
                cropBottom = -1;
                pixelWidthHeightRatio = 1.0f;
                codecs = null;
            }
            // Values go in by position: the cropLeft field receives the luma bit depth, cropRight
            // the chroma bit depth, cropTop the color space, cropBottom the color range,
            // lumaBitDepth the color transfer and chromaBitDepth the maximum reorder-frame count.
            return new AvcConfig(initializationData, nalUnitLengthFieldLength, width, height, cropLeft, cropRight, bitdepthLumaMinus8, cropTop, cropBottom, bitdepthChromaMinus8, pixelWidthHeightRatio, codecs);
        } catch (ArrayIndexOutOfBoundsException e) {
            // Wraps the index error with a fixed message so that callers only have to handle
            // MediaParseException.
            throw MediaParseException.create(e, "Error parsing AVC config");
        }
    }
}
