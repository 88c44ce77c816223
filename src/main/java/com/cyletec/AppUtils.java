/*
 * Static helpers with no state of their own beyond two shared char arrays: bit packing and hash
 * mixing, null-tolerant comparison and filtering, bitmap memory sizing, a main-thread check, and
 * mapping a ticketing accommodation item to a checkout coach. Each method stands alone and needs
 * no prior call, except mixHashObject, which delegates to mixHash.
 */
package com.cyletec;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Looper;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.AccommodationItemDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.AccommodationTypeInfoDto;
import ch.sbb.mobile.android.vnext.common.model.AccommodationIcon;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutReservationCoach;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.UUID;

public abstract class AppUtils {

    /**
     * Zero-length array that callers can share instead of allocating an empty one.
     */
    public static final char[] EMPTY_CHARS = new char[0];
    /**
     * A single 64-element array held by the class, so every caller reads and writes the same
     * buffer.
     */
    public static final char[] CHAR_BUFFER = new char[64];

    // Float bits go into the upper 32 bits, the two flags into the lowest bits.
    public static final long packFloatAndFlags(float f, boolean a, boolean b) {
        // Raw bits keep NaN payloads as they are; for 1.0f the high word is 0x3F800000, and with a
        // and b both true the low word is 3.
        long v = Float.floatToRawIntBits(f);
        long flags = (a ? 1L : 0L) | (b ? 2L : 0L);
        return (v << 32) | (flags & 0xFFFFFFFFL);
    }

    /**
     * Two nulls are equal; otherwise a non-null a decides through its equals.
     */
    public static boolean equalsNullSafe(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static String randomUuid() {
        UUID uuid = UUID.randomUUID();
        String s = uuid.toString();
        return s;
    }

    /**
     * Euclidean distance; for (0,0) and (3,4), dx=3 and dy=4, giving 5.
     */
    public static final float distance(PointF pointF, PointF pointF2) {
        float dx = pointF2.x - pointF.x;
        float dy = pointF2.y - pointF.y;
        return (float) Math.sqrt((dx * dx) + (dy * dy));
    }

    /**
     * Scans the type infos six times, once per icon in the order coach, window seat, seat, berth,
     * bed, bike, and keeps the label of the first match or null; the labels and the item's text
     * info go to the constructor in that order. Example: infos [SEAT "12", COACH "7"] give coach
     * "7", seat "12" and null elsewhere.
     */
    public static CheckoutReservationCoach toCheckoutCoach(AccommodationItemDto accommodationItemDto) {
        Object obj;
        Object obj2;
        Object obj3;
        Object obj4;
        Object next;
        // Each scan starts a fresh iterator, so getTypeInfos must be iterable repeatedly, and
        // later entries with an already matched icon are ignored.
        Iterator it = accommodationItemDto.getTypeInfos().iterator();
        while (true) {
            obj = null;
            if (!it.hasNext()) {
                obj2 = null;
                break;
            }
            next = it.next();
            if (((AccommodationTypeInfoDto) next).getType() == AccommodationIcon.COACH) {
                obj2 = next;
                break;
            }
        }
        AccommodationTypeInfoDto accommodationTypeInfoDto = (AccommodationTypeInfoDto) obj2;
        String str = accommodationTypeInfoDto != null ? accommodationTypeInfoDto.getLabel() : null;
        Iterator it2 = accommodationItemDto.getTypeInfos().iterator();
        while (true) {
            obj3 = null;
            if (!it2.hasNext()) {
                obj4 = null;
                break;
            }
            next = it2.next();
            if (((AccommodationTypeInfoDto) next).getType() == AccommodationIcon.WINDOW_SEAT) {
                obj4 = next;
                break;
            }
        }
        AccommodationTypeInfoDto accommodationTypeInfoDto2 = (AccommodationTypeInfoDto) obj4;
        String str2 = accommodationTypeInfoDto2 != null ? accommodationTypeInfoDto2.getLabel() : null;
        Iterator it3 = accommodationItemDto.getTypeInfos().iterator();
        while (true) {
            if (!it3.hasNext()) {
                break;
            }
            next = it3.next();
            if (((AccommodationTypeInfoDto) next).getType() == AccommodationIcon.SEAT) {
                obj3 = next;
                break;
            }
        }
        AccommodationTypeInfoDto accommodationTypeInfoDto3 = (AccommodationTypeInfoDto) obj3;
        String str3 = accommodationTypeInfoDto3 != null ? accommodationTypeInfoDto3.getLabel() : null;
        Iterator it4 = accommodationItemDto.getTypeInfos().iterator();
        while (true) {
            if (!it4.hasNext()) {
                break;
            }
            next = it4.next();
            if (((AccommodationTypeInfoDto) next).getType() == AccommodationIcon.BERTH) {
                obj = next;
                break;
            }
        }
        AccommodationTypeInfoDto accommodationTypeInfoDto4 = (AccommodationTypeInfoDto) obj;
        String str4 = accommodationTypeInfoDto4 != null ? accommodationTypeInfoDto4.getLabel() : null;
        Iterator it5 = accommodationItemDto.getTypeInfos().iterator();
        while (true) {
            obj = null;
            if (!it5.hasNext()) {
                break;
            }
            next = it5.next();
            if (((AccommodationTypeInfoDto) next).getType() == AccommodationIcon.BED) {
                obj = next;
                break;
            }
        }
        AccommodationTypeInfoDto accommodationTypeInfoDto5 = (AccommodationTypeInfoDto) obj;
        String str5 = accommodationTypeInfoDto5 != null ? accommodationTypeInfoDto5.getLabel() : null;
        Iterator it6 = accommodationItemDto.getTypeInfos().iterator();
        while (true) {
            obj3 = null;
            if (!it6.hasNext()) {
                break;
            }
            next = it6.next();
            if (((AccommodationTypeInfoDto) next).getType() == AccommodationIcon.BIKE) {
                obj3 = next;
                break;
            }
        }
        AccommodationTypeInfoDto accommodationTypeInfoDto6 = (AccommodationTypeInfoDto) obj3;
        return new CheckoutReservationCoach(str, str2, str3, str4, str5, accommodationTypeInfoDto6 != null ? accommodationTypeInfoDto6.getLabel() : null, accommodationItemDto.getTextInfo());
    }

    /**
     * Width times height times bytes per pixel; 100 by 50 in RGB_565 is 5000 times 2, giving
     * 10000.
     */
    public static int bitmapPixelBytes(int i, int i2, Bitmap.Config config) {
        int i3 = i * i2;
        // A null config is sized as ARGB_8888, four bytes per pixel, which the default branch also
        // uses for unlisted configs.
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        int i4;
        switch (config) {
            case ALPHA_8:
                i4 = 1;
                break;
            case RGB_565:
            case ARGB_4444:
                i4 = 2;
                break;
            case RGBA_F16:
                i4 = 8;
                break;
            default:
                i4 = 4;
                break;
        }
        return i3 * i4;
    }

    public static int bitmapAllocationSize(Bitmap bitmap) {
        // A recycled bitmap has no pixel memory to measure, so this fails at once with its
        // dimensions and config in the message.
        if (bitmap.isRecycled()) {
            throw new IllegalStateException("Cannot obtain size for recycled Bitmap: " + bitmap + "[" + bitmap.getWidth() + "" + bitmap.getHeight() + "] " + bitmap.getConfig());
        }
        try {
            return bitmap.getAllocationByteCount();
        } catch (NullPointerException unused) {
            return bitmap.getHeight() * bitmap.getRowBytes();
        }
    }

    /**
     * Copies non-null elements in iteration order into a list presized to the input size; empty or
     * all-null input gives an empty list.
     */
    public static ArrayList nonNullList(Collection collection) {
        ArrayList arrayList = new ArrayList(collection.size());
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (next != null) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    /**
     * The second argument is the accumulator: it is multiplied by 31 and the first added, so
     * mixHash(5, 1) is 36, with int overflow wrapping.
     */
    public static int mixHash(int i, int i2) {
        return (i2 * 31) + i;
    }

    /**
     * Arguments swap when delegating: i is the accumulator and the object's hash, or 0 for null,
     * is added, so i=1 with hash 5 gives 36.
     */
    public static int mixHashObject(int i, Object obj) {
        return mixHash(obj != null ? obj.hashCode() : 0, i);
    }

    /**
     * Also true on a thread without a Looper, since myLooper returns null there.
     */
    public static boolean isNotMainThread() {
        return !(Looper.myLooper() == Looper.getMainLooper());
    }

    // Integer.MIN_VALUE is accepted next to positive values for either dimension.
    public static boolean isValidSizePair(int i, int i2) {
        return (i > 0 || i == Integer.MIN_VALUE) && (i2 > 0 || i2 == Integer.MIN_VALUE);
    }
}
