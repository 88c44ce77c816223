/*
 * Builds, once at class initialisation, a static lookup from ConstraintLayout_Layout styleable
 * attribute indices to small integer codes. Reading a code with get(index) returns 0 for an absent
 * key, and no entry maps to 0, so a 0 result means the attribute has no code here. The class is
 * abstract and holds only this table.
 */
package com.cyletec;

import android.util.SparseIntArray;

public abstract class ConstraintSetAttributes {
   /**
    * Keyed by styleable index; the 59 codes are all distinct, covering every value from 1 to 55
    * plus 64 to 67.
    */
   public static final SparseIntArray constraintAttrMap;

   static {
      // append is cheap when keys arrive in ascending order and otherwise falls back to a sorted
      // insert, so the key order here does not affect lookups; a repeated key would keep only the
      // last code.
      SparseIntArray array = new SparseIntArray();
      constraintAttrMap = array;
      // Width and height take 64 and 65, outside the contiguous 1 to 55 run.
      array.append(ResourceIds2.ConstraintLayout_Layout_layout_constraintWidth, 64);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constraintHeight, 65);
      // The eight side-to-side anchors take 8 to 15 in declaration order, and baseline-to-baseline
      // takes 16.
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constraintLeft_toLeftOf, 8);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constraintLeft_toRightOf, 9);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constraintRight_toLeftOf, 10);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constraintRight_toRightOf, 11);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constraintTop_toTopOf, 12);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constraintTop_toBottomOf, 13);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constraintBottom_toTopOf, 14);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constraintBottom_toBottomOf, 15);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf, 16);
      // Baseline to top and to bottom sit apart from 16, at 52 and 53.
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constraintBaseline_toTopOf, 52);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constraintBaseline_toBottomOf, 53);
      // Circle, its radius and its angle take 2, 3 and 4.
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constraintCircle, 2);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constraintCircleRadius, 3);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constraintCircleAngle, 4);
      // Editor absolute positions use 49 and 50.
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_editor_absoluteX, 49);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_editor_absoluteY, 50);
      // Guideline begin, end and percent take 5, 6 and 7; the right-to-left flag has the highest
      // code, 67, and orientation the lowest, 1.
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constraintGuide_begin, 5);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constraintGuide_end, 6);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constraintGuide_percent, 7);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_guidelineUseRtl, 67);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_android_orientation, 1);
      // Start and end anchors take 17 to 20, with start_toEndOf at 17 ahead of start_toStartOf at
      // 18.
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constraintStart_toEndOf, 17);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constraintStart_toStartOf, 18);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constraintEnd_toStartOf, 19);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constraintEnd_toEndOf, 20);
      // Gone margins for the six sides take 21 to 26, while the baseline gone margin and the
      // baseline margin take 55 and 54 in reverse order.
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_goneMarginLeft, 21);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_goneMarginTop, 22);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_goneMarginRight, 23);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_goneMarginBottom, 24);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_goneMarginStart, 25);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_goneMarginEnd, 26);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_goneMarginBaseline, 55);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_marginBaseline, 54);
      // Biases take 29 and 30, dimension ratio 44, weights 45 and 46 and chain styles 47 and 48.
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constraintHorizontal_bias, 29);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constraintVertical_bias, 30);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constraintDimensionRatio, 44);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constraintHorizontal_weight, 45);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constraintVertical_weight, 46);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle, 47);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constraintVertical_chainStyle, 48);
      // Constrained width and height take 27 and 28, just below the biases.
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constrainedWidth, 27);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constrainedHeight, 28);
      // Default, min, max and percent fill 31 to 38, with width at 31 and 33 to 35 and height at
      // 32 and 36 to 38.
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constraintWidth_default, 31);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constraintHeight_default, 32);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constraintWidth_min, 33);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constraintWidth_max, 34);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constraintWidth_percent, 35);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constraintHeight_min, 36);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constraintHeight_max, 37);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constraintHeight_percent, 38);
      // Creator attributes for the five edges take 39 to 43.
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constraintLeft_creator, 39);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constraintTop_creator, 40);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constraintRight_creator, 41);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constraintBottom_creator, 42);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constraintBaseline_creator, 43);
      // Tag and wrap behaviour take 51 and 66.
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_constraintTag, 51);
      constraintAttrMap.append(ResourceIds2.ConstraintLayout_Layout_layout_wrapBehaviorInParent, 66);
   }
}
