package com.cyletec;

/**
 * Match-parent sizing step of the constraint-layout solver, kept beside MathAndXmlUtils; the app
 * itself uses constraintlayout-core as served.
 */
public abstract class MathAndXmlUtilsLayout {

   // pins match-parent children straight to the container edges unless the container wraps its content
   public static void applyMatchParentSizing(WidgetContainer container, SolverSystem system, mh1 widget) {
      widget.o = -1;
      ConstraintAnchor3 baseline = widget.M;
      SizeBehavior[] behaviors = widget.T;
      ConstraintAnchor3 bottom = widget.L;
      ConstraintAnchor3 top = widget.J;
      ConstraintAnchor3 right = widget.K;
      ConstraintAnchor3 left = widget.I;
      widget.p = -1;
      SizeBehavior[] containerBehaviors = container.T;
      SizeBehavior horizontal = containerBehaviors[0];
      SizeBehavior wrapContent = SizeBehavior.WRAP_CONTENT;
      // Acts only when the container does not wrap its content and the child matches its parent.
      // Example: margins 8 and 8 with q() returning 100 give 8..92 and size 84.
      if (horizontal != wrapContent && behaviors[0] == SizeBehavior.MATCH_PARENT) {
         int start = left.margin;
         int end = container.q() - right.margin;
         left.solverVariable = system.createVariable(left);
         right.solverVariable = system.createVariable(right);
         system.addEquality(left.solverVariable, start);
         system.addEquality(right.solverVariable, end);
         widget.o = 2;
         widget.Z = start;
         int width = widget.V = end - start;
         int minWidth = widget.c0;
         // Only the stored size is raised to the minimum. The anchor equalities already added stay
         // unchanged.
         if (width < minWidth) {
            widget.V = minWidth;
         }
      }

      if (containerBehaviors[1] != wrapContent && behaviors[1] == SizeBehavior.MATCH_PARENT) {
         int start = top.margin;
         int end = container.k() - bottom.margin;
         top.solverVariable = system.createVariable(top);
         bottom.solverVariable = system.createVariable(bottom);
         system.addEquality(top.solverVariable, start);
         system.addEquality(bottom.solverVariable, end);
         if (widget.b0 > 0 || widget.h0 == 8) {
            system.addEquality(baseline.solverVariable = system.createVariable(baseline), widget.b0 + start);
         }

         widget.p = 2;
         widget.a0 = start;
         int height = widget.W = end - start;
         int minHeight = widget.d0;
         if (height < minHeight) {
            widget.W = minHeight;
         }
      }
   }
}
