/*
 * Runs a side-scrolling game on a SurfaceView in which the player jumps over obstacles, with
 * drawing done on its own game thread. Surface callbacks on the UI thread record the view size and
 * set running, which lets run() leave its wait, build the bitmaps, paints, player and background
 * layers, and then loop update() and draw() until the state becomes EXIT or the surface is
 * destroyed; release() frees the bitmaps at the end. startGame() resets the timers and obstacles
 * and switches to PLAYING, and a touch makes the player jump. A collision in update() pauses the
 * game, stores the score and reports it to the GameListener. In any state other than PLAYING,
 * including the initial null state, only the background layers keep moving and being drawn.
 */
package ch.sbb.mobile.android.vnext.featureeasteregg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.core.content.res.ResourcesCompat;

import ch.sbb.mobile.android.vnext.common.AdvertisementHelperProvider;
import ch.sbb.mobile.android.vnext.common.AppComponent;

import textutil.StringUtils;
import uiutil.DimensionUtils;
import game.BitmapDecoder;
import ch.sbb.mobile.android.vnext.featureeasteregg.GameListener;
import ch.sbb.mobile.android.vnext.featureeasteregg.Obstacle;
import highscore.HighScoreStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.ListIterator;
import java.util.Random;

public class GameView extends SurfaceView implements Runnable, SurfaceHolder.Callback {

    /**
     * EXIT ends the game loop; only PLAYING moves, draws and scores obstacles and the player.
     */
    public enum GameState {
        EXIT, PLAYING, PAUSED
    }

    /**
     * Static so that getObstacleBitmaps() can share it; initGraphics() fills it, and release()
     * recycles it and sets it to null.
     */
    private static Bitmap[] obstacleBitmaps;
    final AppComponent serviceLocator = AdvertisementHelperProvider.getComponent();
    private Context context;
    private SurfaceHolder surfaceHolder;
    private Thread gameThread;
    private int viewWidth;
    private int viewHeight;
    /**
     * Minimum overlap area, in square pixels, that counts as a hit.
     */
    private int collisionThreshold;
    /**
     * Shared between the game thread and the public setters, so it is volatile.
     */
    private volatile GameState state;
    /**
     * Set to true by surfaceChanged and to false by surfaceDestroyed; it gates both the start and
     * the end of the loop in run().
     */
    private volatile boolean running;
    /**
     * Y coordinate of the top edge of the ground bitmap, which is the line the train stands on.
     */
    private int baseLine;
    /**
     * Obstacle gap to avoid when spawning, scaled from 300 px at a view width of 1450 px.
     */
    private int spacing;
    private long lastSpawnTime;
    private Bitmap trainBitmap;
    private Bitmap coupleBitmap;
    private Bitmap skyBitmap;
    private long startTime;
    /**
     * Holds Long.MAX_VALUE while a game runs, so getScore() uses the current time; gameOver() sets
     * it to the crash time.
     */
    private long endTime;
    private Random random;
    private String highScoreText;
    private ArrayList<Obstacle> obstacles;
    private Player player;
    private Cloud cloudLayer;
    private Scenery sceneryLayer;
    private Bird birdLayer;
    /**
     * Goes up by one for every 10 s of play and is passed to each new Obstacle.
     */
    int speedLevel;
    /**
     * Starts at 0.75 and drops by 0.1 per level; here it only stretches the spawn delay.
     */
    private float speed;
    private Paint bitmapPaint;
    private Paint scorePaint;
    private Paint highScorePaint;
    private Canvas canvas;
    private Rect scoreBounds = new Rect();
    private GameListener gameListener;

    public GameView(Context context, AttributeSet set) {
        super(context, set);
        random = new Random();
        obstacles = new ArrayList<>();
        this.context = context;
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
    }

    /**
     * Draws one frame on the game thread, skipping the frame when the surface is invalid or no
     * canvas can be locked; each canvas that is locked is posted back.
     */
    private void draw() {

        if (surfaceHolder.getSurface().isValid()) {
            canvas = surfaceHolder.lockCanvas();
            if (canvas == null) {
                return;
            }

            // Bitmaps drawn later in this sequence paint over earlier ones, so the obstacles,
            // player and texts end up on top.
            canvas.drawBitmap(coupleBitmap, 0, baseLine, bitmapPaint);
            canvas.drawBitmap(skyBitmap, 0, 0, bitmapPaint);
            cloudLayer.draw(canvas);
            birdLayer.draw(canvas);
            sceneryLayer.draw(canvas);
            canvas.drawBitmap(trainBitmap, viewWidth - trainBitmap.getWidth(), baseLine - trainBitmap.getHeight(), bitmapPaint);

            if (state == GameState.PLAYING) {
                for (Obstacle obstacle : obstacles) {
                    obstacle.draw(canvas);
                }

                player.draw(canvas);

                String highScore = getHighScoreText();
                highScorePaint.getTextBounds(highScore, 0, highScore.length(), scoreBounds);
                // Both texts are right-aligned with a 20 px margin, and the score baseline sits
                // one text height plus 20 px below the high-score baseline.
                canvas.drawText(highScore, viewWidth - scoreBounds.width() - 20, scoreBounds.height() + 20, highScorePaint);
                highScore = getScoreText();
                scorePaint.getTextBounds(highScore, 0, highScore.length(), scoreBounds);
                canvas.drawText(getScoreText(), viewWidth - scoreBounds.width() - 20, scoreBounds.height() + scoreBounds.height() + 40, scorePaint);
            }
            surfaceHolder.unlockCanvasAndPost(canvas);
        }
    }

    /**
     * Needs viewWidth and viewHeight from surfaceChanged. The ground bitmap must be decoded first,
     * because baseLine and the sky height depend on its height.
     */
    private void initGraphics() {

        bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        scorePaint = new Paint();
        highScorePaint = new Paint();
        scorePaint.setColor(Color.BLACK);
        highScorePaint.setColor(Color.BLACK);
        scorePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics()));
        highScorePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics()));
        Typeface typeface = ResourcesCompat.getFont(context, R.font.sbbweb_bold);
        scorePaint.setTypeface(typeface);
        highScorePaint.setTypeface(typeface);
        // These fixed 50 px sizes replace the dp-based sizes set just above.
        scorePaint.setTextSize(50);
        highScorePaint.setTextSize(50);

        // Scaled to the full view width; its height then places baseLine at the bottom of the
        // view.
        coupleBitmap = decodeBitmap(R.drawable.easter_egg_couple, viewWidth);
        baseLine = viewHeight - coupleBitmap.getHeight();
        // A 1450 px wide view gives 300, and a 1080 px wide view gives about 223.
        spacing = (int) ((viewWidth / 1450f) * 300);

        player = new Player(this);
        cloudLayer = new Cloud(this, viewWidth, viewHeight);
        birdLayer = new Bird(this, viewWidth, viewHeight, random);
        sceneryLayer = new Scenery(this, viewWidth, viewHeight);

        obstacleBitmaps = new Bitmap[]{decodeBitmap(R.drawable.easter_egg_taube, dpToPx(30)),
                decodeBitmap(R.drawable.easter_egg_basketball, dpToPx(30)),
                decodeBitmap(R.drawable.easter_egg_hund, dpToPx(50)),
                decodeBitmap(R.drawable.easter_egg_koffer, dpToPx(30)),
                decodeBitmap(R.drawable.easter_egg_hydrant, dpToPx(30)),
                decodeBitmap(R.drawable.easter_egg_wagon, dpToPx(40)),
                decodeBitmap(R.drawable.easter_egg_kaktus, dpToPx(20)),
                decodeBitmap(R.drawable.easter_egg_trex, dpToPx(50)),
                decodeBitmap(R.drawable.easter_egg_velo, dpToPx(55)),
                decodeBitmap(R.drawable.easter_egg_ubique, dpToPx(30)),
                decodeBitmap(R.drawable.easter_egg_tree, dpToPx(30))};
        // The sky is scaled by height to fill the view from the top down to baseLine.
        skyBitmap = decodeScaledBitmap(R.drawable.easter_egg_himmel, baseLine);
        trainBitmap = decodeBitmap(R.drawable.easter_egg_train_end, dpToPx(120));

        // 20 % of the player size, squared: a 150 px player gives 30 × 30 = 900 square pixels of
        // overlap tolerated before a hit.
        collisionThreshold = (int) Math.pow(player.getSize() * .2, 2);
    }

    /**
     * Computes the width and height of the overlapping rectangle, each clamped to 0 when the rects
     * do not overlap, and reports a hit only when the area exceeds collisionThreshold. Example:
     * horizontal spans 0–100 and 80–180 give x = 100 − 80 = 20; with a vertical overlap of 40, the
     * area is 800, which is below a threshold of 900, so there is no hit.
     */
    private boolean collides(Rect player, Rect other) {

        int x = Math.max(0, Math.min(player.right, other.right) - Math.max(player.left, other.left));
        int y = Math.max(0, Math.min(player.bottom, other.bottom) - Math.max(player.top, other.top));
        int a = x * y;
        boolean result = a > collisionThreshold;
        return result;
    }

    /**
     * Returns null before initGraphics() and after release().
     */
    public static Bitmap[] getObstacleBitmaps() {
        return obstacleBitmaps;
    }

    /**
     * Called both by run() and by startGame(). Setting lastSpawnTime to 0 makes the next PLAYING
     * update spawn an obstacle at once.
     */
    private void reset() {

        obstacles.clear();
        lastSpawnTime = 0;
        startTime = System.currentTimeMillis();
        endTime = Long.MAX_VALUE;
        speedLevel = 0;
        speed = 0.75f;
    }

    /**
     * Runs on the game thread from update(), so gameListener must be set before a game can end.
     * Freezing endTime makes both getScore() calls return the same value, and clearing
     * highScoreText makes the next read pick up the score just saved.
     */
    private void gameOver() {

        state = GameState.PAUSED;
        endTime = System.currentTimeMillis();
        highScoreText = null;
        int score = getScore();
        ((HighScoreStore) serviceLocator.getService(2)).saveHighScore(score);
        gameListener.onGameOver(getHighScore(), getScore());
    }

    /**
     * Advances one frame using wall-clock time. While PLAYING, it checks collisions and moves
     * obstacles first, then raises the level, moves the background and player, and finally spawns.
     */
    private void update() {

        long currentTimeMillis = System.currentTimeMillis();

        if (state == GameState.PLAYING) {
            ListIterator<Obstacle> i = obstacles.listIterator();
            Rect playerRect = player.getBounds();

            while (i.hasNext()) {
                Obstacle obstacle = i.next();
                // Each obstacle is tested at its previous-frame position before it moves; a hit
                // returns at once, so nothing else in this frame is updated.
                if (collides(playerRect, obstacle.getBounds())) {
                    // collision :(
                    gameOver();
                    return;
                }
                obstacle.update(currentTimeMillis);

                // Removed once its right edge has passed the left edge of the view; removing
                // through the iterator keeps the loop valid.
                if (obstacle.getX() + obstacle.getWidth() < 0) {
                    i.remove();
                }
            }

            // Level n is reached after n × 10 s of play, and the level rises by at most one per
            // frame.
            if (currentTimeMillis - startTime > (speedLevel + 1) * 10 * 1000) {
                speedLevel++;
                // Speed steps through 0.75, 0.65 and so on down to about 0.05, then stays there.
                if (speed > .1) {
                    speed -= .1;
                }
            }

            cloudLayer.update(currentTimeMillis);
            birdLayer.update(currentTimeMillis);
            player.update(currentTimeMillis);
            sceneryLayer.update(currentTimeMillis);

            // The delay is 800 × (1 − 0.75) = 200 at the start and about 760 at the lowest speed.
            // With a Gaussian sample of 0, the next spawn needs more than 2000 + 200 × 0.5 = 2100
            // ms; samples below −0.5 push the gap under 2000 ms.
            double delay = 800f * (1 - speed);
            if (currentTimeMillis - lastSpawnTime > 2000 + delay * (0.5 + random.nextGaussian())) {
                Obstacle obstacle = new Obstacle(this, viewWidth, viewHeight, speedLevel, random);
                obstacles.add(obstacle);
                Collections.sort(obstacles);

                // After sorting, the entry just before the new obstacle is its neighbour in
                // Obstacle's own ordering.
                int indexOf = obstacles.indexOf(obstacle);
                if (indexOf > 0) {
                    Obstacle previous = obstacles.get(indexOf - 1);
                    int diff = obstacle.getX() - previous.getX();
                    // If the gap to that neighbour is within one player size of spacing, the new
                    // obstacle is shifted by one player size to a random side.
                    if (Math.abs(spacing - diff) < player.getSize()) {
                        obstacle.setOffset(random.nextBoolean() ? -player.getSize() : player.getSize());
                    }
                }

                lastSpawnTime = currentTimeMillis;
            }
        } else {
            // Obstacles and the player stay frozen here and are not drawn.
            cloudLayer.update(currentTimeMillis);
            birdLayer.update(currentTimeMillis);
            sceneryLayer.update(currentTimeMillis);
        }
    }

    public int dpToPx(int dp) {
        return DimensionUtils.dpToPx(dp, getResources());
    }

    public Bitmap decodeScaledBitmap(int bmpResId, int height) {
        return BitmapDecoder.decodeScaled(getResources(), bmpResId, height);
    }

    public Bitmap decodeBitmap(int bmpResId, int width) {
        return BitmapDecoder.decode(getResources(), bmpResId, width);
    }

    /**
     * Sets EXIT and waits until the game thread has left run(), including its release() call. It
     * is synchronized with startThread() so that gameThread is not replaced during the join.
     */
    public synchronized void stopThread() {
        state = GameState.EXIT;
        try {
            if (null != gameThread && gameThread.isAlive()) {
                gameThread.join();
            }
        } catch (InterruptedException e) {
            Log.e("GameView", e.getMessage(), e);
        }
    }

    public int getBaseLine() {
        return baseLine;
    }

    public Paint getBitmapPaint() {
        return bitmapPaint;
    }

    /**
     * Reads the store on every call, without caching.
     */
    public int getHighScore() {
        return ((HighScoreStore) serviceLocator.getService(2)).getHighScore();
    }

    public String getHighScoreText() {
        if (StringUtils.isNotEmpty(highScoreText)) {
            return highScoreText;
        }

        int highScore = getHighScore();
        // A score of 0 counts as no high score and gives empty text. Empty text is not cached, so
        // the store is read again on each frame until a score exists.
        if (highScore != 0) {
            highScoreText = "Highscore: " + highScore;
        } else {
            highScoreText = "";
        }
        return highScoreText;
    }

    public int getScore() {
        // The score is in tenths of a second played, so 12,345 ms gives 123.
        return (int) (Math.min(endTime, System.currentTimeMillis()) - startTime) / 100;
    }

    public String getScoreText() {
        return String.valueOf(getScore());
    }

    /**
     * Every null and recycled check also covers the case where the thread was stopped before
     * initGraphics() ran.
     */
    public void release() {
        if (null != trainBitmap && !trainBitmap.isRecycled()) {
            trainBitmap.recycle();
        }

        if (null != skyBitmap && !skyBitmap.isRecycled()) {
            skyBitmap.recycle();
        }

        if (null != coupleBitmap && !coupleBitmap.isRecycled()) {
            coupleBitmap.recycle();
        }

        if (null != obstacleBitmaps) {
            for (Bitmap bitmap : obstacleBitmaps) {
                if (null != bitmap && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            obstacleBitmaps = null;
        }

        if (null != sceneryLayer) {
            sceneryLayer.release();
        }

        if (null != player) {
            player.release();
        }

        if (null != cloudLayer) {
            cloudLayer.release();
        }

        if (null != birdLayer) {
            birdLayer.release();
        }
    }

    /**
     * Also restarts a PAUSED game, with reset() clearing obstacles and restarting the clock before
     * PLAYING is set.
     */
    public void startGame() {
        reset();
        state = GameState.PLAYING;
    }

    /**
     * Each call creates and starts a new thread, and run() waits for the surface before drawing.
     */
    public synchronized void startThread() {
        gameThread = new Thread(this);
        gameThread.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_MASK strips the pointer index, so only the first finger going down makes the
        // player jump; returning true for every event keeps the rest of the gesture coming to this
        // view.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                if (state == GameState.PLAYING && player != null) {
                    player.jump();
                }
                break;
        }
        return true;
    }

    @Override
    public void run() {

        // wait until the surface is ready or the game is stopped
        GameState currentState;
        // Polls every 100 ms. Copying state into currentState lets the check below tell whether
        // the wait ended because of EXIT.
        while ((currentState = state) != GameState.EXIT && !running) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Log.e("GameView", e.getMessage(), e);
            }
        }
        // After EXIT the graphics are never built, the loop below is skipped, and release() copes
        // with the null fields.
        if (currentState != GameState.EXIT) {
            initGraphics();
        }

        // Starts the clock before any startGame() call; until PLAYING is set, draw() shows only
        // the background.
        reset();

        // Runs frames as fast as update() and draw() allow, without sleeping; movement is driven
        // by the timestamps passed to each update.
        while (state != GameState.EXIT && running) {
            update();
            draw();
        }

        release();
    }

    public void setGameListener(GameListener gameListener) {
        this.gameListener = gameListener;
    }

    public void setState(GameState state) {
        this.state = state;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Width and height are written before the volatile running flag, so the game thread sees
        // them once it sees running as true.
        surfaceHolder = holder;
        viewWidth = width;
        viewHeight = height;
        running = true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        // Fills the new surface with the window background before the game thread draws its first
        // frame.
        Canvas canvas = holder.lockCanvas();
        int backgroundColor = getResources().getColor(R.color.windowBackground);
        canvas.drawColor(backgroundColor);
        surfaceHolder.unlockCanvasAndPost(canvas);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Ends the loop in run(), after which the game thread releases the bitmaps.
        running = false;
    }
}
