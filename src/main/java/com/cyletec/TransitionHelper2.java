/*
 * Static helpers with no shared state: packing a value and unit into one long duration, building
 * an add-coupon fragment, toggling a loading spinner on a MaterialButton, hashing a string, and
 * splitting text into words. The duration methods store nanoseconds as value << 1 with a low bit
 * of 0, and fall back to durationOfMillis for values that do not fit.
 */
package com.cyletec;
import kotlin.time.DurationUnit;
import androidx.compose.ui.Modifier;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import ch.sbb.mobile.android.vnext.common.dto.CouponRequestDto;

import com.google.android.material.button.MaterialButton;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class TransitionHelper2 {
    public static InstanceHolder instanceHolder;

    // Encodes a millisecond value: shifted left, lowest bit set.
    public static final long durationOfMillis(long millis) {
        // Example: 1500 ms becomes 3001. The low bit 1 tells it apart from the nanosecond values,
        // which are only shifted.
        return (millis << 1) + 1L;
    }

    public static AddCouponFragment newCouponFragment(CouponRequestDto coupon, boolean allowDuplicates, String requestKey,
            String resultKey) {
        // Puts the coupon, the duplicate flag and both result keys into the fragment's arguments
        // bundle, which Android keeps when the fragment is recreated.
        AddCouponFragment fragment = new AddCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARG_COUPON", coupon);
        bundle.putBoolean("ARG_ALLOW_DUPLICATES", allowDuplicates);
        bundle.putString("ARG_REQUEST_KEY", requestKey);
        bundle.putString("ARG_RESULT_KEY", resultKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static void setLoading(MaterialButton button, boolean loading, int colorRes, boolean enabled, int defaultsMask) {
        // Mask bits substitute defaults. Bit 2 forces white as the spinner colour, and bit 4
        // forces the final enabled state to true, so a mask of 6 ignores both values passed in.
        if ((defaultsMask & 2) != 0) {
            colorRes = android.R.color.white;
        }
        if ((defaultsMask & 4) != 0) {
            enabled = true;
        }
        button.setSelected(loading);
        if (loading) {
            // Only a button without an icon gets a spinner, so a repeated loading call adds
            // nothing.
            if (button.getIcon() == null) {
                button.setContentDescription(button.getResources().getString(StringResources.label_pleasewait) + " "
                        + button.getText());
                // The width is only reliable after layout. Until then, a ViewLayoutListener
                // carrying the same colour is registered to apply the spinner later.
                if (button.isLaidOut() && !button.isLayoutRequested()) {
                    if (!Intrinsics.areEqual(button.getContentDescription(), button.getText())) {
                        int width = button.getWidth();
                        // Hide the label and keep the button at its current width while the spinner shows.
                        button.setTextScaleX(0.0F);
                        // The original minimum width is stored in a tag so the non-loading branch
                        // can restore it. Pinning minWidth to the current width keeps the button
                        // from shrinking while the text scale is zero.
                        button.setTag(IdResources.button_min_width, Integer.valueOf(button.getMinWidth()));
                        button.setMinWidth(width);
                        float density = button.getResources().getDisplayMetrics().density;
                        int color = button.getContext().getColor(colorRes);
                        int halfWidth = width / 2;
                        Integer iconOffsetDp = 20;
                        Context context = button.getContext();
                        // The spinner offset is half the width minus 20dp; for example, 300px at
                        // density 2 gives 150 - 40 = 110.
                        int iconOffset = halfWidth - (int) DisplayUtils.dpToPx(iconOffsetDp, context);
                        WaveLoaderDrawable spinner = new WaveLoaderDrawable(density, 0.6F, color, iconOffset);
                        button.setIcon(spinner);
                        button.setEnabled(false);
                        spinner.start();
                    }
                } else {
                    button.addOnLayoutChangeListener(new ViewLayoutListener(button, colorRes, 1));
                }
                if (!button.isLaidOut()) {
                    // Forces a first layout pass so the listener registered above gets to run.
                    button.requestLayout();
                }
            }
            return;
        }
        // Leaving loading undoes the loading steps: the description returns to the text, the
        // spinner is removed, the text scale is restored, and the minimum width is put back only
        // if an Integer was stored.
        button.setContentDescription(button.getText());
        Number minWidth = null;
        button.setIcon(null);
        button.setTextScaleX(1.0F);
        Object tag = button.getTag(IdResources.button_min_width);
        if (tag instanceof Integer) {
            minWidth = (Integer) tag;
        }
        if (minWidth != null) {
            button.setMinWidth(minWidth.intValue());
        }
        button.setEnabled(enabled);
    }

    public static final long intToDuration(int value, DurationUnit unit) {
        // For SECONDS and finer units any int fits in nanoseconds, at most about 2.1e18, so there
        // is no range check. For example, 5 seconds becomes 5,000,000,000 ns and is encoded as
        // 10,000,000,000. Coarser units go through longToDuration.
        if (unit.compareTo(DurationUnit.SECONDS) <= 0) {
            DurationUnit nanos = DurationUnit.NANOSECONDS;
            long converted = nanos.getTimeUnit$kotlin_stdlib().convert(value, unit.getTimeUnit$kotlin_stdlib());
            return converted << 1;
        }
        return longToDuration(value, unit);
    }

    public static final long longToDuration(long value, DurationUnit unit) {
        DurationUnit nanos = DurationUnit.NANOSECONDS;
        // maxInUnit is the nanosecond limit expressed in the caller's unit, truncated. Values
        // within plus or minus maxInUnit are stored as shifted nanoseconds.
        long maxInUnit = unit.getTimeUnit$kotlin_stdlib().convert(4611686018426999999L, nanos.getTimeUnit$kotlin_stdlib());
        if (-maxInUnit <= value && value <= maxInUnit) {
            long converted = nanos.getTimeUnit$kotlin_stdlib().convert(value, unit.getTimeUnit$kotlin_stdlib());
            return converted << 1;
        }
        DurationUnit millis = DurationUnit.MILLISECONDS;
        // Out-of-range values in milliseconds or coarser units are scaled to milliseconds with
        // saturation; for example, 200,000 DAYS exceeds the nanosecond range and becomes
        // 17,280,000,000,000 ms.
        if (unit.compareTo(millis) >= 0) {
            long sign = Long.signum(value);
            // Long.MIN_VALUE is first raised to -Long.MAX_VALUE, because Math.abs of MIN_VALUE
            // stays negative. The sign is reapplied after scaling.
            long magnitude = Math.abs(value < -9223372036854775807L ? -9223372036854775807L : value);
            result: {
                zero: {
                    long multiplier;
                    switch (unit) {
                        case DAYS:
                            multiplier = 86400000L;
                            break;
                        case HOURS:
                            multiplier = 3600000L;
                            break;
                        case MINUTES:
                            multiplier = 60000L;
                            break;
                        case SECONDS:
                            multiplier = 1000L;
                            break;
                        case MILLISECONDS:
                            multiplier = 1L;
                            break;
                        default:
                            Failures.fail(unit, "Wrong unit for millisMultiplier: ");
                            break zero;
                    }
                    // A zero magnitude skips scaling and ends as 0. A magnitude of 1 simply takes
                    // the multiplier. A multiplier of 1 keeps the magnitude if it is at most 2^62
                    // - 1.
                    if (magnitude != 0L) {
                        if (magnitude == 1L) {
                            if (multiplier <= 4611686018427387903L) {
                                magnitude = multiplier;
                                break result;
                            }
                        } else if (multiplier == 1L) {
                            if (magnitude <= 4611686018427387903L) {
                                break result;
                            }
                        } else {
                            // Bit length of the product decides whether the multiplication can overflow.
                            int bits = 128 - Long.numberOfLeadingZeros(magnitude) - Long.numberOfLeadingZeros(multiplier);
                            // In the example above, 200,000 needs 18 bits and 86,400,000 needs 27,
                            // so bits is 45 and the product fits. At exactly 63 bits the product
                            // is computed and then checked; beyond that it saturates.
                            if (bits < 63) {
                                magnitude *= multiplier;
                                break result;
                            }
                            if (bits <= 63) {
                                magnitude *= multiplier;
                                if (magnitude <= 4611686018427387903L) {
                                    break result;
                                }
                            }
                        }
                        // Every overflow case ends here at 2^62 - 1 ms before the sign is
                        // restored.
                        magnitude = 4611686018427387903L;
                        break result;
                    }
                }
                magnitude = 0L;
            }
            return durationOfMillis(magnitude * sign);
        }
        // Units finer than milliseconds convert to milliseconds by truncation and are clamped to
        // plus or minus 2^62 - 1; for example, Long.MAX_VALUE nanoseconds becomes
        // 9,223,372,036,854 ms.
        return durationOfMillis(kotlin.ranges.RangesKt.coerceIn(millis.getTimeUnit$kotlin_stdlib().convert(value, unit.getTimeUnit$kotlin_stdlib()),
                -4611686018427387903L, 4611686018427387903L));
    }

    // 32-bit MurmurHash3 of the UTF-8 bytes with seed 0.
    public static int murmurHash3(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        int length = bytes.length;
        int tail = 0;
        int offset = 0;
        int hash = 0;
        int blockEnd;
        while (true) {
            blockEnd = length & ~3;
            if (offset >= blockEnd) {
                break;
            }
            // Reads four bytes little-endian. The top byte needs no 0xff mask, because shifting it
            // by 24 pushes its sign-extension bits out.
            int block = (bytes[offset] & 0xff | (bytes[offset + 1] & 0xff) << 8 | (bytes[offset + 2] & 0xff) << 16
                    | bytes[offset + 3] << 24) * -862048943;
            int mixed = hash ^ (block >>> 17 | block << 15) * 461845907;
            hash = (mixed >>> 19 | mixed << 13) * 5 - 430675100;
            offset += 4;
        }
        // The 1 to 3 leftover bytes are mixed once, without the rotate-multiply-add applied to
        // hash after full blocks. A 5-byte string, for example, has one block and a one-byte tail
        // at index 4.
        int remainder = length & 3;
        int tailBlock;
        if (remainder != 1) {
            if (remainder != 2) {
                if (remainder == 3) {
                    tail = (bytes[blockEnd + 2] & 0xff) << 16;
                    tail |= (bytes[blockEnd + 1] & 0xff) << 8;
                    tailBlock = (bytes[blockEnd] & 0xff | tail) * -862048943;
                    hash ^= (tailBlock >>> 17 | tailBlock << 15) * 461845907;
                }
            } else {
                tail |= (bytes[blockEnd + 1] & 0xff) << 8;
                tailBlock = (bytes[blockEnd] & 0xff | tail) * -862048943;
                hash ^= (tailBlock >>> 17 | tailBlock << 15) * 461845907;
            }
        } else {
            tailBlock = (bytes[blockEnd] & 0xff | tail) * -862048943;
            hash ^= (tailBlock >>> 17 | tailBlock << 15) * 461845907;
        }
        // Folds in the length, then alternates xor-shifts and multiplies to spread each input bit
        // across the result. An empty string stays 0 throughout.
        int h1 = hash ^ length;
        int h2 = (h1 ^ h1 >>> 16) * -2048144789;
        int h3 = (h2 ^ h2 >>> 13) * -1028477387;
        return h3 ^ h3 >>> 16;
    }

    // Splits text into words; each CJK character becomes a word of its own.
    public static String[] splitWords(String text, boolean keepApostrophes) {
        // A null text returns null rather than an empty array.
        if (text == null) {
            return null;
        }
        ArrayList<String> words = new ArrayList<>();
        char[] chars = text.toCharArray();
        int index = 0;
        // inWord is 1 while a word is being collected, and wordStart holds that word's start
        // index. index advances by charCount, so a surrogate pair is read as one code point.
        int inWord = 0;
        int wordStart = 0;
        int charCount;
        for (; index < text.length(); index += charCount) {
            int codePoint = Character.codePointAt(chars, index);
            charCount = Character.charCount(codePoint);
            boundary: {
                if (Character.isLetter(codePoint)) {
                    Character.UnicodeBlock block = Character.UnicodeBlock.of(codePoint);
                    // These blocks, plus the halfwidth katakana and halfwidth hangul ranges, each
                    // become a one-character word after any word in progress is flushed.
                    if (block.equals(Character.UnicodeBlock.BOPOMOFO)
                            || block.equals(Character.UnicodeBlock.BOPOMOFO_EXTENDED)
                            || block.equals(Character.UnicodeBlock.CJK_COMPATIBILITY)
                            || block.equals(Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS)
                            || block.equals(Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT)
                            || block.equals(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS)
                            || block.equals(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A)
                            || block.equals(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B)
                            || block.equals(Character.UnicodeBlock.ENCLOSED_CJK_LETTERS_AND_MONTHS)
                            || block.equals(Character.UnicodeBlock.HANGUL_JAMO)
                            || block.equals(Character.UnicodeBlock.HANGUL_SYLLABLES)
                            || block.equals(Character.UnicodeBlock.HIRAGANA)
                            || block.equals(Character.UnicodeBlock.KATAKANA)
                            || block.equals(Character.UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS)
                            || codePoint >= 65382 && codePoint <= 65437
                            || codePoint >= 65441 && codePoint <= 65500) {
                        if (inWord != 0) {
                            words.add(new String(chars, wordStart, index - wordStart));
                        }
                        words.add(new String(chars, index, charCount));
                        break boundary;
                    }
                }
                // Letters, digits and types 6 and 8 (NON_SPACING_MARK and COMBINING_SPACING_MARK)
                // extend the word, so combining marks stay attached. The continue skips the reset
                // below.
                if (Character.isLetterOrDigit(codePoint) || Character.getType(codePoint) == 6
                        || Character.getType(codePoint) == 8) {
                    if (1 != inWord) {
                        wordStart = index;
                    }
                    inWord = 1;
                    continue;
                }
                // When keepApostrophes is set, a plain ' joins the word, so "it's" stays whole
                // instead of splitting into "it" and "s".
                if (keepApostrophes && Character.charCount(codePoint) == 1 && Character.toChars(codePoint)[0] == '\'') {
                    if (1 != inWord) {
                        wordStart = index;
                    }
                    inWord = 1;
                    continue;
                }
                // Any other character ends the word in progress, and falling through clears
                // inWord.
                if (inWord != 0) {
                    words.add(new String(chars, wordStart, index - wordStart));
                }
            }
            inWord = 0;
        }
        // Flushes a word that runs to the end of the text; for example, "Hi 日本, it's" with
        // keepApostrophes gives Hi, 日, 本, it's.
        if (inWord != 0) {
            words.add(new String(chars, wordStart, index - wordStart));
        }
        return words.toArray(new String[words.size()]);
    }
}
