package com.cyletec;

import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * The library half of ViewCompatUtils moved out of it as it stands: the vector path-data parser
 * (createPath, parsePathData, resizeFloats), the canvas reorder-barrier helper and the math
 * precondition checkNonNegative. Nothing in the app calls them, so this file stays out of the build.
 */
public abstract class ViewCompatUtilsLibrary {
    public static Method insertInorderBarrierMethod;
    public static Method insertReorderBarrierMethod;
    public static boolean barrierMethodsResolved;

    /**
     * Returns null after logging when the parsed nodes cannot be applied to a Path.
     */
    public static Path createPath(String pathData) {
        Path path = new Path();
        PathNode[] nodes = parsePathData(pathData);
        try {
            PathNode.applyToPath(nodes, path);
            return path;
        } catch (RuntimeException e) {
            Assertions.logError("Error in parsing ".concat(pathData), e);
            return null;
        }
    }

    /**
     * Truncates or zero-pads. With [1,2,3], length 2 gives [1,2] and length 5 gives [1,2,3,0,0].
     */
    public static float[] resizeFloats(float[] data, int newLength) {
        if (newLength < 0) {
            RangeErrors.negativeSize();
            return null;
        }
        float[] resized = new float[newLength];
        System.arraycopy(data, 0, resized, 0, Math.min(newLength, data.length));
        return resized;
    }

    /**
     * Splits path data into one node per command letter. "M1,2L3 4z" gives M[1,2], L[3,4] and z[].
     * Any malformed number makes the whole result null.
     */
    public static PathNode[] parsePathData(String pathData) {
        ArrayList list = new ArrayList();
        int start = 0;
        int end;
        // Scanning starts at 1 because the first character is the command of the first segment.
        for (end = 1; end < pathData.length(); end++) {
            // advance to the next command letter; 'e' and 'E' belong to exponents
            for (; end < pathData.length(); end++) {
                char ch = pathData.charAt(end);
                // (ch-'Z')*(ch-'A') <= 0 holds exactly for 'A'..'Z', and likewise for lowercase.
                // Exponent letters are excluded so "1e5" stays one number.
                if (((ch - 'Z') * (ch - 'A') <= 0 || (ch - 'z') * (ch - 'a') <= 0) && ch != 'e' && ch != 'E') {
                    break;
                }
            }
            String command = pathData.substring(start, end).trim();
            if (!command.isEmpty()) {
                float[] values;
                if (command.charAt(0) == 'z' || command.charAt(0) == 'Z') {
                    values = new float[0];
                } else {
                    try {
                        // Each number takes at least one character, so the command length bounds
                        // the count.
                        float[] parsed = new float[command.length()];
                        int length = command.length();
                        int count = 0;
                        // Starting at 1 skips the command letter.
                        int startPosition = 1;
                        while (startPosition < length) {
                            boolean prevIsExponent = false;
                            boolean seenDot = false;
                            boolean foundSeparator = false;
                            boolean endsWithNegOrDot = false;
                            int position;
                            // find the end of the current number
                            for (position = startPosition; position < command.length(); position++) {
                                char ch = command.charAt(position);
                                if (ch == ' ') {
                                    prevIsExponent = false;
                                    foundSeparator = true;
                                } else if (ch == 'E' || ch == 'e') {
                                    prevIsExponent = true;
                                } else {
                                    switch (ch) {
                                        case ',':
                                            prevIsExponent = false;
                                            foundSeparator = true;
                                            break;
                                        case '-':
                                            // A '-' after a number starts a new one, so "1-2"
                                            // gives 1 and -2. After an exponent it stays inside,
                                            // as in "1e-2".
                                            if (position != startPosition && !prevIsExponent) {
                                                prevIsExponent = false;
                                                foundSeparator = true;
                                                endsWithNegOrDot = true;
                                                break;
                                            }
                                            prevIsExponent = false;
                                            break;
                                        case '.':
                                            if (!seenDot) {
                                                prevIsExponent = false;
                                                seenDot = true;
                                                break;
                                            } else {
                                                prevIsExponent = false;
                                                foundSeparator = true;
                                                endsWithNegOrDot = true;
                                                break;
                                            }
                                        default:
                                            prevIsExponent = false;
                                            break;
                                    }
                                }
                                if (foundSeparator) {
                                    break;
                                }
                            }
                            // Empty tokens from adjacent separators such as ", " add no value.
                            if (startPosition < position) {
                                parsed[count] = Float.parseFloat(command.substring(startPosition, position));
                                count++;
                            }
                            // a '-' or second '.' starts the next number, so it is not skipped
                            if (endsWithNegOrDot) {
                                startPosition = position;
                            } else {
                                startPosition = position + 1;
                            }
                        }
                        values = resizeFloats(parsed, count);
                    } catch (NumberFormatException e) {
                        Assertions.logError("error in parsing \"" + command + '\"', e);
                        return null;
                    }
                }
                char commandChar = command.charAt(0);
                list.add(new PathNode(commandChar, values));
            }
            start = end;
        }
        // A one-letter command in the last position, as in "M1z", is never reached by the loop and
        // is added here. An empty string yields no nodes.
        if (end - start == 1 && start < pathData.length()) {
            char commandChar = pathData.charAt(start);
            float[] noValues = new float[0];
            list.add(new PathNode(commandChar, noValues));
        }
        return (PathNode[]) list.toArray(new PathNode[0]);
    }

    /**
     * API 29+ uses the public enableZ/disableZ. API 28 reports an illegal state. Older levels call
     * the hidden barrier methods through reflection.
     */
    public static void setDisplayListReorder(Canvas canvas, boolean enable) {
        if (Build.VERSION.SDK_INT >= 29) {
            if (enable) {
                CanvasApi29.enableZ(canvas);
                return;
            } else {
                CanvasApi29.disableZ(canvas);
                return;
            }
        }
        if (Build.VERSION.SDK_INT == 28) {
            ErrorReporter2.illegalState("This method doesn't work on Pie!");
            return;
        }
        if (!barrierMethodsResolved) {
            try {
                Method declaredMethod = Canvas.class.getDeclaredMethod("insertReorderBarrier", new Class[0]);
                insertReorderBarrierMethod = declaredMethod;
                declaredMethod.setAccessible(true);
                Method declaredMethod2 = Canvas.class.getDeclaredMethod("insertInorderBarrier", new Class[0]);
                insertInorderBarrierMethod = declaredMethod2;
                declaredMethod2.setAccessible(true);
            } catch (NoSuchMethodException unused) {
            }
            // This is set even when lookup fails, so reflection is tried only once. Null methods
            // make later calls no-ops.
            barrierMethodsResolved = true;
        }
        try {
            if (enable) {
                Method method = insertReorderBarrierMethod;
                if (method != null) {
                    method.invoke(canvas, new Object[0]);
                }
            }
            if (enable) {
                return;
            }
            Method method2 = insertInorderBarrierMethod;
            if (method2 != null) {
                method2.invoke(canvas, new Object[0]);
            }
        } catch (IllegalAccessException unused2) {
        } catch (InvocationTargetException e) {
            // Rethrows the underlying exception rather than the reflection wrapper.
            ArgumentChecker.rethrow(e.getCause());
        }
    }

    public static void checkNonNegative(long x, String s) {
        if (x < 0) {
            // For example, (-3, "n") throws "n (-3) must be >= 0".
            throw new IllegalArgumentException(s + " (" + x + ") must be >= 0");
        }
    }
}
