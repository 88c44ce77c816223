package com.cyletec;

import android.system.Os;
import android.system.OsConstants;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

public final class ExifEditor {

    public final ServiceHolder reader;

    public static final byte[] EXIF_HEADER = "Exif\u0000\u0000".getBytes(Charset.forName("UTF-8"));

    // Byte size of each TIFF data format, indexed by format code.
    public static final int[] BYTES_PER_FORMAT = {0, 1, 1, 2, 4, 8, 1, 1, 2, 4, 8, 4, 8};

    public ExifEditor(InputStream inputStream) {
        this.reader = new ServiceHolder(inputStream, 16);
    }

    /** Reads the Exif orientation tag from the stream, or returns -1 if none is found. */
    public final int readOrientation() throws IOException {
        InputStream inputStream = (InputStream) this.reader.value;
        int magic = inputStream.read() << 8 & 0xff00 | inputStream.read() & 0xff;
        if ((magic & 0xffd8) == 65496 || magic == 19789 || magic == 18761) {
            int segmentLength;
            // Walk the segments until the APP1 segment is reached.
            while (true) {
                if ((short) (inputStream.read() & 0xff) == 255) {
                    short marker = (short) (inputStream.read() & 0xff);
                    if (marker != 218 && marker != 217) {
                        segmentLength = (inputStream.read() << 8 & 0xff00 | inputStream.read() & 0xff) - 2;
                        if (marker == 225) {
                            break;
                        }
                        long toSkip = segmentLength;
                        long skipped = 0L;
                        if (toSkip >= 0L) {
                            long remaining;
                            long skip;
                            for (remaining = toSkip; remaining > 0L; remaining -= skip) {
                                skip = inputStream.skip(remaining);
                                if (skip <= 0L) {
                                    if (inputStream.read() == -1) {
                                        break;
                                    }
                                    skip = 1L;
                                }
                            }
                            skipped = toSkip - remaining;
                        }
                        if (skipped == toSkip) {
                            continue;
                        }
                    }
                }
                segmentLength = -1;
                break;
            }
            if (segmentLength == -1) {
                return -1;
            }
            byte[] bytes = new byte[segmentLength];
            int remaining;
            int read;
            for (remaining = segmentLength; remaining > 0; remaining -= read) {
                read = inputStream.read(bytes, segmentLength - remaining, remaining);
                if (read == -1) {
                    break;
                }
            }
            if (segmentLength - remaining != segmentLength) {
                return -1;
            }
            byte[] exifHeader = EXIF_HEADER;
            boolean hasExifHeader = segmentLength > exifHeader.length;
            if (hasExifHeader) {
                for (int i = 0; i < exifHeader.length; i++) {
                    if (bytes[i] != exifHeader[i]) {
                        hasExifHeader = false;
                        break;
                    }
                }
            }
            if (hasExifHeader && segmentLength >= 14) {
                ByteBuffer byteBuffer = (ByteBuffer) ((Buffer) ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN)).limit(segmentLength);
                short byteOrderMark = byteBuffer.getShort(6);
                byteBuffer.order(byteOrderMark != 19789 && byteOrderMark == 18761 ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
                int ifdOffset = byteBuffer.getInt(10);
                if (ifdOffset < 0 || ifdOffset > segmentLength - 8) {
                    return -1;
                }
                short tagCount = byteBuffer.getShort(ifdOffset + 6);
                for (int i = 0; i < tagCount; i++) {
                    int tagOffset = i * 12 + (ifdOffset + 8);
                    if (tagOffset + 12 > segmentLength) {
                        break;
                    }
                    if (byteBuffer.getShort(tagOffset) == 274) {
                        short format = byteBuffer.getShort(tagOffset + 2);
                        if (format >= 1 && format <= 12) {
                            int componentCount = byteBuffer.getInt(tagOffset + 4);
                            if (componentCount >= 0) {
                                int byteCount = componentCount * BYTES_PER_FORMAT[format];
                                if (byteCount <= 4) {
                                    tagOffset += 8;
                                    if (tagOffset >= 0 && tagOffset <= byteBuffer.remaining() && byteCount >= 0
                                            && byteCount + tagOffset <= byteBuffer.remaining()) {
                                        return byteBuffer.getShort(tagOffset);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return -1;
        }
        return -1;
    }

    public static void saveAttributes(ExifAttributes exifAttributes, ExifAttributes exifAttributes2, int width, int height) throws IOException {
        String[] tags = new String[]{"FNumber", "DateTime", "DateTimeDigitized", "ExposureTime", "Flash", "FocalLength", "GPSAltitude", "GPSAltitudeRef", "GPSDateStamp", "GPSLatitude", "GPSLatitudeRef", "GPSLongitude", "GPSLongitudeRef", "GPSProcessingMethod", "GPSTimeStamp", "PhotographicSensitivity", "Make", "Model", "SubSecTime", "SubSecTimeDigitized", "SubSecTimeOriginal", "WhiteBalance"};
        for (int i = 0; i < 22; i++) {
            String tag = tags[i];
            String value = exifAttributes.getAttribute(tag);
            if (!TextUtils.isEmpty(value)) {
                exifAttributes2.setAttribute(tag, value);
            }
        }
        exifAttributes2.setAttribute("ImageWidth", String.valueOf(width));
        exifAttributes2.setAttribute("ImageLength", String.valueOf(height));
        exifAttributes2.setAttribute("Orientation", "0");
        int mimeType = exifAttributes2.mimeType;
        if (mimeType != 4 && mimeType != 13 && mimeType != 14) {
            Logger4.error("ExifInterface only supports saving attributes for JPEG, PNG, and WebP formats.");
            return;
        }
        if (exifAttributes2.fileDescriptor == null && exifAttributes2.filename == null) {
            Logger4.error("ExifInterface does not support saving attributes for the current input.");
            return;
        }
        if (exifAttributes2.hasThumbnail && exifAttributes2.hasThumbnailStrips && !exifAttributes2.areThumbnailStripsConsecutive) {
            Logger4.error("ExifInterface does not support saving attributes when the image file has non-consecutive thumbnail strips");
            return;
        }
        int compression = exifAttributes2.thumbnailCompression;
        exifAttributes2.thumbnailBytes = compression != 6 && compression != 7 ? null : exifAttributes2.getThumbnailBytes();

        // Copy the original file to a temporary file first.
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        File file;
        try {
            file = File.createTempFile("temp", "tmp");
            if (exifAttributes2.filename != null) {
                fileInputStream = new FileInputStream(exifAttributes2.filename);
            } else {
                Os.lseek(exifAttributes2.fileDescriptor, 0L, OsConstants.SEEK_SET);
                fileInputStream = new FileInputStream(exifAttributes2.fileDescriptor);
            }
            fileOutputStream = new FileOutputStream(file);
            AnimationSpecRunner.copyStream(fileInputStream, fileOutputStream);
        } catch (Exception e) {
            throw new IOException("Failed to copy original file to temp file", e);
        } finally {
            AnimationSpecRunner.closeQuietly(fileInputStream);
            AnimationSpecRunner.closeQuietly(fileOutputStream);
        }

        // Write the new file from the temporary copy; on failure, restore the original.
        boolean keepTempFile = false;
        FileInputStream tempInputStream = null;
        FileOutputStream outputStream = null;
        BufferedInputStream bufferedInputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            try {
                tempInputStream = new FileInputStream(file);
                if (exifAttributes2.filename != null) {
                    outputStream = new FileOutputStream(exifAttributes2.filename);
                } else {
                    Os.lseek(exifAttributes2.fileDescriptor, 0L, OsConstants.SEEK_SET);
                    outputStream = new FileOutputStream(exifAttributes2.fileDescriptor);
                }
                bufferedInputStream = new BufferedInputStream(tempInputStream);
                bufferedOutputStream = new BufferedOutputStream(outputStream);
                int format = exifAttributes2.mimeType;
                if (format == 4) {
                    exifAttributes2.saveJpegAttributes(bufferedInputStream, bufferedOutputStream);
                } else if (format == 13) {
                    exifAttributes2.savePngAttributes(bufferedInputStream, bufferedOutputStream);
                } else if (format == 14) {
                    exifAttributes2.saveWebpAttributes(bufferedInputStream, bufferedOutputStream);
                }
            } catch (Exception e) {
                AnimationSpecRunner.closeQuietly(tempInputStream);
                try {
                    tempInputStream = new FileInputStream(file);
                    if (exifAttributes2.filename != null) {
                        outputStream = new FileOutputStream(exifAttributes2.filename);
                    } else {
                        Os.lseek(exifAttributes2.fileDescriptor, 0L, OsConstants.SEEK_SET);
                        outputStream = new FileOutputStream(exifAttributes2.fileDescriptor);
                    }
                    AnimationSpecRunner.copyStream(tempInputStream, outputStream);
                } catch (Exception e1) {
                    keepTempFile = true;
                    throw new IOException("Failed to save new file. Original file is stored in " + file.getAbsolutePath(), e1);
                } finally {
                    AnimationSpecRunner.closeQuietly(tempInputStream);
                    AnimationSpecRunner.closeQuietly(outputStream);
                }
                throw new IOException("Failed to save new file", e);
            }
        } finally {
            AnimationSpecRunner.closeQuietly(bufferedInputStream);
            AnimationSpecRunner.closeQuietly(bufferedOutputStream);
            if (!keepTempFile) {
                file.delete();
            }
        }
        exifAttributes2.thumbnailBytes = null;
    }
}
