/*
 * Modifier node that gives a child's layout data a vertical cross-alignment built from its bias.
 * It reuses existing RowColumnLayoutData or creates new data.
 */
package com.cyletec;

public final class HeaderAttachingFunction extends ModifierNode implements LayoutDataModifier {
   public VerticalBias context;

   @Override
   public final Object modifyLayoutData(ScreenDensity density, Object match) {
      RowColumnLayoutData layoutData;
      if (match instanceof RowColumnLayoutData) {
         layoutData = (RowColumnLayoutData) match;
      } else {
         layoutData = null;
      }

      if (layoutData == null) {
         layoutData = new RowColumnLayoutData();
      }

      VerticalBias context = this.context;
      VerticalCrossAlignment variant = new VerticalCrossAlignment(context);
      // Replaces any crossAlignment already set on reused data.
      layoutData.crossAlignment = variant;
      return layoutData;
   }
}
