/*
 * Serves one of two uses, chosen by the constructor's mode. Mode 1 holds an 8-byte buffer for
 * reading big-endian integers; any other mode turns Android MotionEvents into per-pointer records.
 * In pointer mode, data maps each Android pointer id to a long id drawn from nextId, extra marks
 * mouse or hovering pointers, and list gets one rb7 per pointer on each convertEvent. Methods cast
 * the fields to their own mode's types, so calling them in the other mode throws
 * ClassCastException.
 */
package com.cyletec;

import android.os.Build;
import android.util.SparseBooleanArray;
import android.util.SparseLongArray;
import android.view.MotionEvent;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;

public final class PointerTracker {
    /**
     * Only increases and is never reset when the maps clear, so a new pointer never reuses an
     * earlier id.
     */
    public long nextId;
    // mode 0: pointer id -> assigned id; mode 1: 8-byte read buffer
    public final Cloneable data;
    // mode 0: ids of hovering or mouse pointers
    public final Cloneable extra;
    /**
     * The same list is cleared and refilled by every convertEvent and passed into the returned
     * ed6.
     */
    public final Object list;
    public Object state;
    /**
     * toolType and source hold the last single-pointer event's tool and source; starting at -1
     * makes the first such event count as a change.
     */
    public int toolType;
    public int source;

    // mode 1 reads big-endian values, any other mode tracks pointers
    public PointerTracker(int mode) {
        switch (mode) {
            case 1:
                this.data = new byte[8];
                this.extra = new ArrayDeque<>();
                this.list = new krc();
                return;
            default:
                this.data = new SparseLongArray();
                this.extra = new SparseBooleanArray();
                this.list = new ArrayList();
                this.state = new ai5(null);
                this.toolType = -1;
                this.source = -1;
                return;
        }
    }

    /**
     * ACTION_DOWN (0) and ACTION_POINTER_DOWN (5) register the pointer at the action index,
     * marking it in extra when its tool is TOOL_TYPE_MOUSE (3). ACTION_HOVER_ENTER (9) registers
     * pointer 0 without marking it. Known pointers keep their id.
     */
    public void trackPointerDown(MotionEvent e) {
        SparseLongArray map = (SparseLongArray) this.data;
        int action = e.getActionMasked();
        if (action != 0 && action != 5) {
            if (action == 9) {
                int id = e.getPointerId(0);
                if (map.indexOfKey(id) < 0) {
                    map.put(id, this.nextId++);
                }
            }
            return;
        }
        int index = e.getActionIndex();
        int id = e.getPointerId(index);
        if (map.indexOfKey(id) < 0) {
            map.put(id, this.nextId++);
            if (e.getToolType(index) == 3) {
                ((SparseBooleanArray) extra).put(id, true);
            }
        }
    }

    /**
     * A single-pointer event with a different tool type or source clears both maps; multi-pointer
     * events change nothing, and nextId keeps counting.
     */
    public void resetOnToolChange(MotionEvent event) {
        if (event.getPointerCount() != 1) {
            return;
        }
        int tt = event.getToolType(0);
        int src = event.getSource();
        if (tt == toolType && src == source) {
            return;
        }
        toolType = tt;
        source = src;
        ((SparseBooleanArray) extra).clear();
        ((SparseLongArray) data).clear();
    }

    public ed6 convertEvent(MotionEvent event, qh view) {
        SparseLongArray map = (SparseLongArray) this.data;
        ArrayList list = (ArrayList) this.list;
        SparseBooleanArray mouseIds = (SparseBooleanArray) this.extra;

        int action = event.getActionMasked();
        // ACTION_CANCEL and ACTION_OUTSIDE drop every tracked pointer, and the method then returns
        // null.
        switch (action) {
            case 3:  // ACTION_CANCEL
            case 4:  // ACTION_OUTSIDE
                map.clear();
                mouseIds.clear();
                break;
            default:
                resetOnToolChange(event);
                trackPointerDown(event);
                // The hover actions HOVER_MOVE (7), HOVER_ENTER (9) and HOVER_EXIT (10) mark the
                // acting pointer as hovering and report all pointers as not down. ACTION_SCROLL
                // (8) reports pointers as down only while a button is held.
                boolean isScrollAction = action == 9 || action == 7 || action == 10;
                boolean isScroll = action == 8;
                if (isScrollAction) {
                    mouseIds.put(event.getPointerId(event.getActionIndex()), true);
                }
                int ignoredIndex = -1;
                // The lifted pointer is reported as not down: index 0 for ACTION_UP (1), and the
                // action index for ACTION_POINTER_UP (6). The default of -1 matches no index.
                if (action == 1) {
                    ignoredIndex = 0;
                } else if (action == 6) {
                    ignoredIndex = event.getActionIndex();
                }
                list.clear();
                int count = event.getPointerCount();
                for (int i = 0; i < count; i++) {
                    boolean down;
                    if (isScrollAction) {
                        down = false;
                    } else {
                        down = i != ignoredIndex && (!isScroll || event.getButtonState() != 0);
                    }
                    int rawPointerId = event.getPointerId(i);
                    long id;
                    // A pointer seen without an earlier down, such as after a reset, gets a fresh
                    // id here.
                    int idx = map.indexOfKey(rawPointerId);
                    if (idx >= 0) {
                        id = map.valueAt(idx);
                    } else {
                        id = this.nextId++;
                        map.put(rawPointerId, id);
                    }
                    float tilt = event.getPressure(i);
                    float x = event.getX(i);
                    float y = event.getY(i);
                    long packedPos = Float.floatToRawIntBits(x);
                    // Packs x's float bits into the high 32 bits and y's into the low 32 bits, so
                    // x 1.0 and y 0.0 give 0x3F80000000000000. The mask stops a negative y from
                    // filling the high half with sign bits.
                    long raw = (packedPos << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
                    long touchMajor = dq6.a(3, raw);
                    long rawPos;
                    long localPos;
                    // Pointer 0 uses the event's raw coordinates, mapped to local ones by view.B.
                    // Below API 29, other pointers keep the local position and view.p derives the
                    // raw one; from API 29, wg.X supplies it.
                    if (i == 0) {
                        float rx = event.getRawX();
                        float ry = event.getRawY();
                        long rp = Float.floatToRawIntBits(rx);
                        long rawAbs = (rp << 32) | (Float.floatToRawIntBits(ry) & 0xFFFFFFFFL);
                        rawPos = rawAbs;
                        localPos = view.B(rawAbs);
                    } else if (Build.VERSION.SDK_INT < 29) {
                        rawPos = view.p(raw);
                        localPos = raw;
                    } else {
                        rawPos = wg.X(event, i);
                        localPos = view.B(rawPos);
                    }
                    int apiTool = event.getToolType(i);
                    int daliTool;
                    // Android tool types are renumbered: FINGER 1 stays 1, STYLUS 2 becomes 3,
                    // MOUSE 3 becomes 2, ERASER 4 stays 4, and UNKNOWN or any other value becomes
                    // 0.
                    switch (apiTool) {
                        case 0:
                        default:
                            daliTool = 0;
                            break;
                        case 1:
                            daliTool = 1;
                            break;
                        case 2:
                            daliTool = 3;
                            break;
                        case 3:
                            daliTool = 2;
                            break;
                        case 4:
                            daliTool = 4;
                            break;
                    }
                    int historySize = event.getHistorySize();
                    ArrayList historical = new ArrayList(historySize);
                    int histCount = event.getHistorySize();
                    for (int h = 0; h < histCount; h++) {
                        float hx = event.getHistoricalX(i, h);
                        float hy = event.getHistoricalY(i, h);
                        int projXInt = Float.floatToRawIntBits(hx);
                        int finiteX = projXInt & 0x7fffffff;
                        // A sample is kept only when both coordinates are finite: with the sign
                        // bit masked, values of 0x7f800000 or more are infinities or NaN (for
                        // example NaN's 0x7fc00000). Each kept sample stores the packed position
                        // twice with its own time.
                        if (finiteX < 0x7f800000 && (Float.floatToRawIntBits(hy) & 0x7fffffff) < 0x7f800000) {
                            long p = ((long) Float.floatToRawIntBits(hx)) << 32
                                    | (Float.floatToRawIntBits(hy) & 0xFFFFFFFFL);
                            long hTime = event.getHistoricalEventTime(h);
                            historical.add(new t44(hTime, p, p));
                        }
                    }
                    long scroll;
                    if (event.getActionMasked() != 8) {
                        scroll = 0L;
                    } else {
                        float sx10 = event.getAxisValue(10);
                        float sy9 = event.getAxisValue(9);
                        long ax = Float.floatToRawIntBits(sx10);
                        // Packs the horizontal axis high and the negated vertical axis low; adding
                        // 0.0f turns -0.0 into +0.0, so zero vertical scroll packs as zero bits.
                        scroll = (ax << 32) | (Float.floatToRawIntBits(-sy9 + 0.0f) & 0xFFFFFFFFL);
                    }
                    boolean isInHover = mouseIds.get(event.getPointerId(i), false);
                    long et = event.getEventTime();
                    list.add(new rb7(id, et, rawPos, localPos, down, tilt, daliTool, isInHover, historical, scroll, touchMajor));
                }
                // Stale ids are removed only after the records are built, so a lifted pointer
                // still appears in this event with down false.
                removeStalePointers(event);
                long et = event.getEventTime();
                return new ed6(4, list, event);
        }
        return null;
    }

    /**
     * On ACTION_UP or ACTION_POINTER_UP, the lifted pointer's id is forgotten unless extra marks
     * it, so a mouse keeps its id between clicks. If more ids are mapped than the event has
     * pointers, each mapped id absent from the event is removed.
     */
    public void removeStalePointers(MotionEvent e) {
        SparseBooleanArray hoverIds = (SparseBooleanArray) this.extra;
        SparseLongArray map = (SparseLongArray) this.data;
        int action = e.getActionMasked();
        if (action == 1 || action == 6) {
            int id = e.getPointerId(e.getActionIndex());
            if (!hoverIds.get(id, false)) {
                map.delete(id);
                hoverIds.delete(id);
            }
        }
        if (map.size() <= e.getPointerCount()) {
            return;
        }
        // Walks backwards so that removeAt does not shift entries still to be checked.
        for (int mapIndex = map.size() - 1; -1 < mapIndex; mapIndex--) {
            int androidId = map.keyAt(mapIndex);
            int pointerCount = e.getPointerCount();
            boolean found = false;
            for (int pi = 0; pi < pointerCount; pi++) {
                if (e.getPointerId(pi) == androidId) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                map.removeAt(mapIndex);
                hoverIds.delete(androidId);
            }
        }
    }

    /**
     * Mode 1 only: reads length bytes through extractorInput.u and folds them most significant
     * first, so 0x01 0x02 gives 258. length 0 returns 0, and length must not exceed 8, the buffer
     * size.
     */
    public long readBigEndianLong(unc extractorInput, int length) throws IOException {
        byte[] tmp = (byte[]) this.data;
        extractorInput.u(0, tmp, length);
        long value = 0;
        for (int i = 0; i < length; i++) {
            value = (value << 8) | (tmp[i] & 0xFF);
        }
        return value;
    }
}
