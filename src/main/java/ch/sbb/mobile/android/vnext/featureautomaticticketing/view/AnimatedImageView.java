package ch.sbb.mobile.android.vnext.featureautomaticticketing.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import ch.sbb.mobile.android.vnext.featureautomaticticketing.R;

import java.util.ArrayList;

/**
 * Scrolls each frame from fully left of the view to fully right of it on a separate thread, then
 * loads the next frame, wrapping to the first.
 */
public class AnimatedImageView extends SurfaceView implements Runnable, SurfaceHolder.Callback {

    // Animation
    private volatile boolean running;
    private int viewHeight, viewWidth;
    private int[] frameWidths;
    private int[] frameHeights;
    private int frameOffsetX;
    private int frameOffsetY;
    private int stepDistance;
    private int frameIndex = 0;
    private float frameProgress = 0;
    private float frameDistance = 0;
    private long lastFrameTime = 0;
    private Bitmap frameBitmap;
    private Paint paint;
    private Thread animationThread = null;

    // Rendering
    private SurfaceHolder surfaceHolder;

    // Contents
    private ArrayList<Integer> frameIds;

    /**
     * Constructor.
     */
    public AnimatedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        running = false;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
    }

    /**
     * Compute the frame size from the drawable resource id and the view height.
     */
    private int[] computeFrameSize(int drawableId) {

        // Get drawable from resources
        Drawable d = getContext().getDrawable(drawableId);

        float density = getContext().getResources().getDisplayMetrics().density;

        // Compute frame size
        // Note: If the frame is higher than the view height it gets scaled to the view height
        int w = d.getIntrinsicWidth();
        // Example: a 40x100 dp drawable at density 2 is 80x200 px; in a 100 px tall view it
        // becomes 40x100 px.
        int h = d.getIntrinsicHeight();
        if (h > viewHeight) {
            w = Math.round(w * (float) viewHeight / h);
            h = viewHeight;
        }

        return new int[] {w, h};
    }

    /* Public methods */

    /**
     * Set the frames (drawable resource ids) to animate.
     */
    public synchronized void setFrames(ArrayList<Integer> frames) {
        // surfaceChanged passes frameIds, which is null until frames are set; that call does
        // nothing.
        if (frames == null) return;

        // Read before stop() clears the field, so the animation restarts only if it was already
        // running.
        boolean running = this.running;
        // Waits for the drawing thread to exit before the size arrays are replaced.
        stop();

        frameIds = frames;
        frameWidths = new int[frames.size()];
        frameHeights = new int[frames.size()];

        // Sizes depend on viewHeight, so they are rebuilt whenever the surface size changes.
        for (int i = 0; i < frameIds.size(); i++) {
            int[] size = computeFrameSize(frameIds.get(i));
            frameWidths[i] = size[0];
            frameHeights[i] = size[1];
        }

        // Define the frame step distance (i.e. the distance the frames are moving per second)
        stepDistance = (int) (viewWidth * 0.5);

        if (running) {
            start2();
        }
    }

    /**
     * Start the animation.
     */
    public synchronized void start2() {
        running = true;

        frameIndex = 0;
        frameProgress = 0;

        // With no frames no thread starts, but running stays true, so the next setFrames starts
        // the animation.
        if (frameIds != null) {
            animationThread = new Thread(this);
            animationThread.start();
        }
    }

    /**
     * Get the current frame as bitmap.
     */
    public Bitmap getCurrentBitmap() {

        // Get drawable from resources
        Drawable d = getContext().getDrawable(frameIds.get(frameIndex));

        // Get current frame width and height
        int frameWidth = frameWidths[frameIndex];
        int frameHeight = frameHeights[frameIndex];

        // Update frame offset and distance
        frameOffsetX = frameWidths[frameIndex];
        // Used to draw the frame bottom-aligned, at viewHeight - frameHeight.
        frameOffsetY = frameHeights[frameIndex];
        // The frame starts at x = -frameWidth and must travel width + frameWidth to leave past the
        // right edge.
        frameDistance = getWidth() + frameOffsetX;

        // Draw image
        // Note: If the frame is higher than the view height it gets scaled to the view height
        Bitmap bitmap = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Stretches the drawable to the precomputed size, which may already be scaled down.
        d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        d.draw(canvas);

        // Every call allocates a new bitmap; run() recycles the previous one before replacing it.
        return bitmap;
    }

    /* Animation methods */

    @Override
    public void run() {
        while (running) {
            if (surfaceHolder.getSurface().isValid()) {

                Canvas canvas = surfaceHolder.lockCanvas();

                // lockCanvas may return null; this tick is skipped without posting.
                if (canvas == null) continue;

                // Compute new position of frame
                long now = System.currentTimeMillis();
                long frameTime = now - lastFrameTime;
                lastFrameTime = now;

                // Get new frame
                if (frameProgress == 0) {
                    if (frameBitmap != null && !frameBitmap.isRecycled()) {
                        frameBitmap.recycle();
                    }

                    frameBitmap = getCurrentBitmap();
                    frameTime = 10;
                }

                // Move frame
                float frameDeltaX = stepDistance * frameTime / 1000L;
                // The frame advances stepDistance (half the view width) per second. Example: a
                // 1000 px view moves 500 px/s, so a 200 px frame needs 1200 px, about 2.4 s per
                // pass.
                float frameX = frameProgress * frameDistance + frameDeltaX;

                // Clear canvas
                canvas.drawColor(getResources().getColor(R.color.white_or_background_2));

                // draw bitmap
                canvas.drawBitmap(frameBitmap, -frameOffsetX + frameX, viewHeight - frameOffsetY, paint);

                // Update frame
                if (frameProgress > 1) {
                    // The frame has passed the right edge; the next tick loads the next frame.
                    frameProgress = 0;

                    frameIndex++;
                    if (frameIndex >= frameIds.size()) {
                        frameIndex = 0;
                    }
                } else {
                    // Stored as a fraction of frameDistance, so the next tick continues from the
                    // same pixel position.
                    frameProgress = frameX / frameDistance;
                }

                // Every canvas that was locked must be posted, or the surface stays locked.
                surfaceHolder.unlockCanvasAndPost(canvas);
            }
        }
    }

    /**
     * Stop the animation.
     */
    public synchronized void stop() {
        // Clearing running lets run() leave its loop; join then waits until it has, so nothing is
        // drawn after this returns. An interrupt ends the wait early.
        running = false;

        try {
            if (animationThread != null) {
                animationThread.join();
            }
        } catch (InterruptedException e) {

        }
    }

    /* Animation lifecycle*/

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        // Stores the new size first, because setFrames scales the frames and sets the speed from
        // it.
        viewWidth = w;
        viewHeight = h;

        setFrames(frameIds);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Clear canvas
        Canvas canvas = holder.lockCanvas();
        canvas.drawColor(getResources().getColor(R.color.white_or_background_2));
        surfaceHolder.unlockCanvasAndPost(canvas);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops the thread first so it cannot draw a bitmap that is being recycled.
        stop();

        if (frameBitmap != null && !frameBitmap.isRecycled()) {
            frameBitmap.recycle();
        }
    }
}
