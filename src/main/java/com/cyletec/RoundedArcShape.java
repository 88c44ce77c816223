/*
 * Builds one corner of a rounded shape as a quarter arc whose radius is size times relRadius,
 * starting at 180 degrees and sweeping 90.
 */
package com.cyletec;

public final class RoundedArcShape extends ResultUtils {

   @Override
   public final void buildPath(PathBuilder pathBuilder, float size, float relRadius) {
      final float cornerRadius = size * relRadius;
      pathBuilder.addArc(0F, cornerRadius, 180F, 90F);
      float diameter = cornerRadius * 2.0F;
      // The arc's bounding box runs from 0 to twice the radius on both axes.
      ArcOperation arc = new ArcOperation(0.0F, 0.0F, diameter, diameter);
      arc.startAngle = 180.0F;
      arc.sweepAngle = 90.0F;
      pathBuilder.operations.add(arc);
      ArcOperationWrapper wrapper = new ArcOperationWrapper(arc);
      pathBuilder.rotateTo(180.0F);
      pathBuilder.wrappedOperations.add(wrapper);
      pathBuilder.currentAngle = 270.0F;
      // End point lies on the arc's bounding circle at 270 degrees
      float center = (0.0F + diameter) * 0.5F;
      float radius = (diameter - 0.0F) / 2.0F;
      // Example: size 100 and relRadius 0.1 give a radius of 10 and a center of 10, so the end
      // point is about (10, 0).
      pathBuilder.endX = (float) Math.cos(Math.toRadians(270.0)) * radius + center;
      pathBuilder.endY = radius * (float) Math.sin(Math.toRadians(270.0)) + center;
   }
}
