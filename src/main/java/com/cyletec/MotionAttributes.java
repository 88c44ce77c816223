/*
 * Fills motion settings from XML attributes. The static attributeMap turns each styleable index
 * into a case number, and loadAttributes walks only the attributes present in the AttributeSet,
 * switching on that number to set a field. Each read passes the field's current value as its
 * default, so a field keeps its earlier value unless the XML supplies a new one.
 */
package com.cyletec;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;

public final class MotionAttributes {
    /**
     * Keys are attribute indexes from ResourceIds2 and values are the case numbers 1 to 10.
     * SparseIntArray.get returns 0 for a missing key, and no case matches 0, so unmapped
     * attributes are skipped.
     */
    public static final SparseIntArray attributeMap;
    public float pathRotate;
    public String quantizeInterpolatorString;
    public int pathMotionArc;
    public float motionStagger;
    public float quantizeMotionPhase;
    public int animateRelativeTo;
    public int animateCircleAngleTo;
    public int quantizeMotionSteps;
    public int quantizeInterpolatorId;

    static {
        SparseIntArray map = new SparseIntArray();
        map.append(ResourceIds2.Motion_motionPathRotate, 1);
        map.append(ResourceIds2.Motion_pathMotionArc, 2);
        map.append(ResourceIds2.Motion_transitionEasing, 3);
        map.append(ResourceIds2.Motion_drawPath, 4);
        map.append(ResourceIds2.Motion_animateRelativeTo, 5);
        map.append(ResourceIds2.Motion_animateCircleAngleTo, 6);
        map.append(ResourceIds2.Motion_motionStagger, 7);
        map.append(ResourceIds2.Motion_quantizeMotionSteps, 8);
        map.append(ResourceIds2.Motion_quantizeMotionPhase, 9);
        map.append(ResourceIds2.Motion_quantizeMotionInterpolator, 10);
        attributeMap = map;
    }

    public final void loadAttributes(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, ResourceIds2.Motion);
        // getIndexCount counts only the attributes actually set, so n is a position in that
        // shorter list and getIndex turns it back into the real index j used for every read.
        int i = typedArray.getIndexCount();

        for (int n = 0; n < i; ++n) {
            int j = typedArray.getIndex(n);
            switch (attributeMap.get(j)) {
                case 1: {
                    pathRotate = typedArray.getFloat(j, pathRotate);
                    continue;
                }
                case 2: {
                    pathMotionArc = typedArray.getInt(j, pathMotionArc);
                    continue;
                }
                case 3: {
                    // The easing is read but not stored.
                    if (typedArray.peekValue(j).type == 3) {
                        typedArray.getString(j);
                        continue;
                    }
                    // Any other value type is taken as an integer position in EASING_NAMES, so an
                    // integer outside that array's bounds throws ArrayIndexOutOfBoundsException.
                    String easing = CoroutineFileUtils.EASING_NAMES[typedArray.getInteger(j, 0)];
                    continue;
                }
                case 4: {
                    // The value is read and dropped, and no field holds it.
                    typedArray.getInt(j, 0);
                    continue;
                }
                case 5: {
                    animateRelativeTo = ConstraintSetBuilder.lookupId(typedArray, j, animateRelativeTo);
                    continue;
                }
                case 6: {
                    animateCircleAngleTo = typedArray.getInteger(j, animateCircleAngleTo);
                    continue;
                }
                case 7: {
                    motionStagger = typedArray.getFloat(j, motionStagger);
                    continue;
                }
                case 8: {
                    quantizeMotionSteps = typedArray.getInteger(j, quantizeMotionSteps);
                    continue;
                }
                case 9: {
                    quantizeMotionPhase = typedArray.getFloat(j, quantizeMotionPhase);
                    continue;
                }
                case 10: {
                    // The peeked type decides how the interpolator is read: type 1 gives a
                    // resource id, type 3 gives a string that may also name a resource, and any
                    // other type falls to the integer read below.
                    int type = typedArray.peekValue(j).type;
                    if (type == 1) {
                        this.quantizeInterpolatorId = typedArray.getResourceId(j, -1);
                        continue;
                    }

                    if (type == 3) {
                        quantizeInterpolatorString = typedArray.getString(j);
                        // indexOf > 0 needs a slash after the first character. "@anim/x" has it at
                        // position 5 and also sets quantizeInterpolatorId, while "linear" gives -1
                        // and "/x" gives 0, so both keep only the string.
                        if (quantizeInterpolatorString.indexOf("/") > 0) {
                            this.quantizeInterpolatorId = typedArray.getResourceId(j, -1);
                        }
                        continue;
                    }

                    // The integer is read with the current id as default, but the result is not
                    // stored, so quantizeInterpolatorId stays unchanged on this path.
                    typedArray.getInteger(j, this.quantizeInterpolatorId);
                    continue;
                }
            }
        }

        // recycle hands the TypedArray back to the system, so it must come after the last read,
        // and no access to typedArray is valid afterwards.
        typedArray.recycle();
    }
}
