/*
 * Lays out an analogue clock at the top centre of an EasterEggView and turns a timestamp into hand
 * angles in degrees. The constructor decodes the face and three hand bitmaps once and fixes their
 * position. updateTime must run with each new time before the angles are read, since it overwrites
 * the shared calendar and the three angle fields.
 */
package com.cyletec;

import android.graphics.Bitmap;
import android.graphics.Paint;

import ch.sbb.mobile.android.vnext.featureeasteregg.EasterEggView;

import java.util.GregorianCalendar;

public final class EasterEggClock {
    public final Bitmap clockFace;
    public final GregorianCalendar calendar = new GregorianCalendar();
    public final float centerX;
    public final float centerY;
    public final float halfWidth;
    public final float halfHeight;
    public final float left;
    public final float top;
    public float hourAngle;
    public float minuteAngle;
    public float secondAngle;
    public final Paint paint;
    public final Bitmap hourHand;
    public final Bitmap minuteHand;
    public final Bitmap secondHand;

    public EasterEggClock(EasterEggView easterEggView, int viewWidth) {
        this.paint = easterEggView.getBitmapPaint();
        // The face is decoded to a height of 60dp, and its decoded width then sets both the
        // horizontal centring and the height of all three hands.
        this.clockFace = easterEggView.decodeBitmapForHeight(ClockDrawables.easter_egg_uhr_bg, (int) StringUtils.dpToPx(easterEggView, 60));
        float width = this.clockFace.getWidth();
        float height = this.clockFace.getHeight();
        float halfW = width * 0.5f;
        this.halfWidth = halfW;
        float halfH = height * 0.5f;
        this.halfHeight = halfH;
        float topOffset = StringUtils.dpToPx(easterEggView, 10);
        this.top = topOffset;
        // Centres the face horizontally: with viewWidth 1080 and a 180 px wide face, left is 450
        // and centerX is 540.
        float leftOffset = (viewWidth - width) * 0.5f;
        this.left = leftOffset;
        this.centerX = leftOffset + halfW;
        this.centerY = topOffset + halfH;
        this.minuteHand = easterEggView.decodeBitmapForHeight(ClockDrawables.easter_egg_uhr_minuten, (int) width);
        this.secondHand = easterEggView.decodeBitmapForHeight(ClockDrawables.easter_egg_uhr_sekunden, (int) width);
        this.hourHand = easterEggView.decodeBitmapForHeight(ClockDrawables.easter_egg_uhr_stunden, (int) width);
    }

    public final void updateTime(long j) {
        GregorianCalendar gregorianCalendar = this.calendar;
        gregorianCalendar.setTimeInMillis(j);
        // Calendar fields 10, 12 and 13 are HOUR (0 to 11), MINUTE and SECOND, so the hour hand
        // moves smoothly at 30 degrees an hour: 3:30:00 gives 3.5 × 30 = 105.
        this.hourAngle = (((gregorianCalendar.get(12) / 60.0f) + gregorianCalendar.get(10)) + (gregorianCalendar.get(13) / 3600.0f)) * 30.0f;
        // The minute hand steps in whole minutes of 6 degrees each and ignores seconds.
        this.minuteAngle = gregorianCalendar.get(12) * 6;
        // the second hand completes its turn in 58 seconds and then waits at the top
        this.secondAngle = Math.min(360.0f, ((gregorianCalendar.get(14) / 1000.0f) + gregorianCalendar.get(13)) / 58.0f * 360.0f);
    }
}
