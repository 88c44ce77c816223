/*
 * Serves three separate jobs, and its fields change type with the job, so each group of methods
 * needs the fields filled its own way. As a wrapping data source, source is the inner source, heap
 * the sample writer state, iconData a one-byte buffer, iconWidthPx the payload length between
 * metadata blocks and iconHeightPx the payload bytes left before the next block. As a min-heap,
 * source holds keys, heap the handle at each position, iconData each handle's position plus a
 * chain of free handles, iconWidthPx the size and iconHeightPx the first free handle. For toJson,
 * source is a Context, heap an ApplicationInfo and iconData the cached icon text.
 */
package com.cyletec;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class AppInfoDataSource implements DataSource4 {

    public Object source;
    public Object heap;
    public Serializable iconData;
    public int iconHeightPx;
    public int iconWidthPx;

    @Override
    public void addTransferListener(SessionEventListener sessionEventListener) {
        // A null listener throws NullPointerException here, before the call reaches the wrapped
        // source.
        sessionEventListener.getClass();
        ((DataSource4) this.source).addTransferListener(sessionEventListener);
    }

    @Override
    public int read(int i, byte[] bArr, int i2) throws IOException {
        DataSource4 dataSource4 = (DataSource4) this.source;
        int i3 = this.iconHeightPx;
        // Zero bytes left means a metadata block sits at the current position, and it must be
        // consumed before more payload is handed out.
        if (i3 == 0) {
            byte[] bArr2 = (byte[]) this.iconData;
            if (dataSource4.read(0, bArr2, 1) == -1) {
                return -1;
            }
            // The length byte counts 16-byte blocks
            int i4 = (bArr2[0] & 255) << 4;
            // A length byte of 3 means 48 bytes follow; a length byte of 0 means there is no
            // block, and only the countdown is reset.
            if (i4 != 0) {
                byte[] bArr3 = new byte[i4];
                int i5 = i4;
                int i6 = 0;
                // Keeps reading until the whole block is in, because one read may return fewer
                // bytes; end of input partway through returns -1.
                while (i5 > 0) {
                    int read = dataSource4.read(i6, bArr3, i5);
                    if (read == -1) {
                        return -1;
                    }
                    i6 += read;
                    i5 -= read;
                }
                // Drop trailing zero padding
                while (i4 > 0 && bArr3[i4 - 1] == 0) {
                    i4--;
                }
                if (i4 > 0) {
                    SampleWriterState sampleWriterState = (SampleWriterState) this.heap;
                    nde parsableByteArray = new nde(i4, bArr3);
                    // The first sample is stamped with baseTimeUs; later samples use the timeline
                    // timestamp, but never a value earlier than baseTimeUs.
                    long absolute = !sampleWriterState.started ? sampleWriterState.baseTimeUs : Math.max(sampleWriterState.timeline.getTimestamp(true), sampleWriterState.baseTimeUs);
                    int limit = parsableByteArray.B();
                    SampleSink sampleSink2 = sampleWriterState.sink;
                    sampleSink2.getClass();
                    sampleSink2.appendData(limit, parsableByteArray);
                    sampleSink2.commitSample(absolute, 1, limit, 0, null);
                    sampleWriterState.started = true;
                }
            }
            // Restarts the countdown, so the next block is expected after another iconWidthPx
            // payload bytes.
            i3 = this.iconWidthPx;
            this.iconHeightPx = i3;
        }
        // Caps the request at the bytes left before the next block, so payload reads never run
        // into metadata; with 10 left and 4096 asked, at most 10 are read.
        int read2 = dataSource4.read(i, bArr, Math.min(i3, i2));
        if (read2 != -1) {
            this.iconHeightPx -= read2;
        }
        return read2;
    }

    @Override
    public Uri getUri() {
        return ((DataSource4) this.source).getUri();
    }

    @Override
    public long open(wdf dataSpec) {
        // This object cannot be opened, and close below throws the same way.
        throw new UnsupportedOperationException();
    }

    /**
     * Inserts key j and returns a handle that stays tied to this entry while swaps move it between
     * positions.
     */
    public int heapPush(long j) {
        int i = this.iconWidthPx + 1;
        long[] jArr = (long[]) this.source;
        int length = jArr.length;
        // The key and handle arrays double in length once the new size would exceed them.
        if (i > length) {
            int i2 = length * 2;
            long[] jArr2 = new long[i2];
            int[] iArr = new int[i2];
            mu.s(jArr, jArr2, 0, 0, jArr.length);
            mu.t(0, 0, 14, (int[]) this.heap, iArr);
            this.source = jArr2;
            this.heap = iArr;
        }
        int i3 = this.iconWidthPx;
        this.iconWidthPx = i3 + 1;
        int[] iArr2 = (int[]) this.iconData;
        int length2 = iArr2.length;
        // When the free chain reaches the end of the handle table, a table twice as long is built
        // in which slot i points to i + 1, extending the chain of unused handles.
        if (this.iconHeightPx >= length2) {
            int i4 = length2 * 2;
            int[] iArr3 = new int[i4];
            for (int i5 = 0; i5 < i4; i5++) {
                iArr3[i5] = i5 + 1;
            }
            mu.t(0, 0, 14, (int[]) this.iconData, iArr3);
            this.iconData = iArr3;
        }
        // The head of the free chain becomes the new handle, and the head moves on to the next
        // free slot.
        int i6 = this.iconHeightPx;
        this.iconHeightPx = ((int[]) this.iconData)[i6];
        long[] jArr3 = (long[]) this.source;
        jArr3[i3] = j;
        ((int[]) this.heap)[i3] = i6;
        ((int[]) this.iconData)[i6] = i3;
        while (i3 > 0) {
            // Position p has its parent at (p + 1) / 2 - 1, so 4 and 3 give 1 and 2 gives 0.
            // Sifting stops once the parent key is not larger, which keeps the smallest key at
            // position 0.
            int i7 = ((i3 + 1) >> 1) - 1;
            if (Intrinsics.compare(jArr3[i7], j) <= 0) {
                break;
            }
            swapHeapEntries(i7, i3);
            i3 = i7;
        }
        return i6;
    }

    /**
     * Swaps the keys and handles at two positions, then rewrites each handle's stored position so
     * that lookups by handle follow the move.
     */
    public void swapHeapEntries(int i, int i2) {
        long[] jArr = (long[]) this.source;
        int[] iArr = (int[]) this.heap;
        int[] iArr2 = (int[]) this.iconData;
        long j = jArr[i];
        jArr[i] = jArr[i2];
        jArr[i2] = j;
        int i3 = iArr[i];
        int i4 = iArr[i2];
        iArr[i] = i4;
        iArr[i2] = i3;
        iArr2[i4] = i;
        iArr2[i3] = i2;
    }

    @Override
    public Map getResponseHeaders() {
        return ((DataSource4) this.source).getResponseHeaders();
    }

    @Override
    public void close() {
        throw new UnsupportedOperationException();
    }

    public JSONObject toJson() throws JSONException {
        Drawable drawable;
        ApplicationInfo applicationInfo = (ApplicationInfo) this.heap;
        Context context = (Context) this.source;
        JSONObject jSONObject = new JSONObject();
        // If the package lookup fails, the name key is left out and the rest of the object is
        // still built.
        try {
            String str = applicationInfo.packageName;
            MainThreadHandler mainThreadHandler = ErrorSink.handler;
            Context context2 = AppContextProvider.get(context).context;
            jSONObject.put("name", context2.getPackageManager().getApplicationLabel(context2.getPackageManager().getApplicationInfo(str, 0)));
        } catch (PackageManager.NameNotFoundException unused) {
        }
        jSONObject.put("packageName", applicationInfo.packageName);
        ErrorSink errorSink = AppContext3.C.instance;
        jSONObject.put("adMobAppId", ErrorSink.getAdMobAppId(context));
        // An empty cached icon causes a fresh render. A render that finds no drawable stores the
        // empty string again, so a later call tries once more.
        if (((String) this.iconData).isEmpty()) {
            try {
                AppContextHolder appContextHolder = AppContextProvider.get(context);
                ApplicationInfo applicationInfo2 = appContextHolder.context.getPackageManager().getApplicationInfo(applicationInfo.packageName, 0);
                appContextHolder.context.getPackageManager().getApplicationLabel(applicationInfo2);
                drawable = appContextHolder.context.getPackageManager().getApplicationIcon(applicationInfo2);
            } catch (PackageManager.NameNotFoundException unused2) {
                drawable = null;
            }
            String str2 = "";
            if (drawable != null) {
                // Draws the icon into an iconWidthPx by iconHeightPx ARGB bitmap, compresses it to
                // PNG and Base64-encodes it with flag 2 (NO_WRAP), so the text has no line breaks.
                // Bitmap.createBitmap rejects sizes of zero or less.
                drawable.setBounds(0, 0, this.iconWidthPx, this.iconHeightPx);
                Bitmap createBitmap = Bitmap.createBitmap(this.iconWidthPx, this.iconHeightPx, Bitmap.Config.ARGB_8888);
                drawable.draw(new Canvas(createBitmap));
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                createBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                str2 = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2);
            }
            this.iconData = str2;
        }
        // The icon and its two sizes are written only together, and only when icon text exists.
        if (!((String) this.iconData).isEmpty()) {
            jSONObject.put("icon", (String) this.iconData);
            jSONObject.put("iconWidthPx", this.iconWidthPx);
            jSONObject.put("iconHeightPx", this.iconHeightPx);
        }
        return jSONObject;
    }
}
