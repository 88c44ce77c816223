package com.cyletec;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import ch.sbb.mobile.android.vnext.featureeasteregg.EasterEggView;

/**
 * Stand-in written from its caller (EasterEggView, which runs the player's animation): the running
 * figure of the easter egg game, its frames (eight running frames, then the jump frame), its
 * position on the ground line and its jump and flip state. A flip is offered to a known player
 * (tkId set).
 */
public final class EasterEggPlayer {
    public final RectF bounds = new RectF();
    public final Bitmap[] frames;
    public final int width;
    public final int height;
    public final int jumpHeight;
    public final Interpolator interpolator = new DecelerateInterpolator();
    public final float groundY;
    public final boolean canFlip;
    public final Paint paint;
    public long lastFrameTime;
    public boolean isFlipping;
    public boolean isJumping;
    public long flipStartTime = -1L;
    public long jumpStartTime = -1L;
    public float flipProgress;
    public float jumpProgress;
    public float posX;
    public float posY;
    public float rotation;
    public float swing;
    public int frameIndex;

    public EasterEggPlayer(EasterEggView view, String tkId) {
        this.paint = view.getBitmapPaint();
        int frameWidth = (int) StringUtils.dpToPx(view, 60);
        int[] frameIds = {
                DrawableIds2.easter_egg_player1, DrawableIds2.easter_egg_player2,
                DrawableIds2.easter_egg_player3, DrawableIds2.easter_egg_player4,
                DrawableIds2.easter_egg_player5, DrawableIds2.easter_egg_player6,
                DrawableIds2.easter_egg_player7, DrawableIds2.easter_egg_player8,
                DrawableIds2.easter_egg_player_jump};
        Bitmap[] bitmaps = new Bitmap[frameIds.length];
        for (int i = 0; i < frameIds.length; i++) {
            bitmaps[i] = view.decodeBitmapForWidth(frameIds[i], frameWidth);
        }
        this.frames = bitmaps;
        this.width = bitmaps[0].getWidth();
        this.height = bitmaps[0].getHeight();
        this.jumpHeight = (int) (this.height * 1.5f);
        this.groundY = view.getBaseLine() - this.height;
        this.posX = StringUtils.dpToPx(view, 40);
        this.posY = this.groundY;
        this.canFlip = tkId != null;
        this.lastFrameTime = System.currentTimeMillis();
        this.bounds.set(this.posX, this.posY, this.posX + this.width, this.posY + this.height);
    }

    /** Draws the current frame, leaning by swing degrees around the player's feet. */
    public final void draw(Canvas canvas) {
        Bitmap frame = this.frames[this.frameIndex];
        int saveCount = canvas.save();
        canvas.rotate(this.swing, this.posX + frame.getWidth() * 0.5f, this.posY + frame.getHeight());
        canvas.drawBitmap(frame, this.posX, this.posY, this.paint);
        canvas.restoreToCount(saveCount);
    }
}
