/*
 * One anchor of a layout widget in a constraint solver. It points at a target anchor and keeps a
 * normal margin and a gone margin, and the target records it in its dependents set so that each
 * link is known from both ends. connectWithMargins checks compatibility through canConnect before
 * it links, and reset undoes both ends of the link. getMargin chooses between the two margins from
 * widget visibility. The solver variable is created on first use and reset on later uses.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ConstraintAnchor3 {
  public final ConstraintWidget owner;
  public final Alignment type;
  /**
   * Anchors whose target is this one; null until the first connection and set back to null when it
   * empties.
   */
  public HashSet dependents = null;
  public ConstraintAnchor3 target;
  /**
   * Valid only while hasFinalMargin is true; getFinalMargin returns 0 otherwise.
   */
  public int finalMargin;
  public boolean hasFinalMargin;
  public int margin = 0;

  /**
   * Integer.MIN_VALUE means no gone margin is set, so getMargin falls back to margin.
   */
  public int goneMargin = Integer.MIN_VALUE;
  public SolverVariable solverNode;

  public ConstraintAnchor3(ConstraintWidget constraintWidget, Alignment type2) {
    this.owner = constraintWidget;
    this.type = type2;
  }

  /**
   * Links with no gone margin and with the compatibility check applied.
   */
  public final void connect(ConstraintAnchor3 constraintAnchor3, int i) {
    connectWithMargins(constraintAnchor3, i, Integer.MIN_VALUE, false);
  }

  /**
   * A null target clears the link and still returns true. When z is true the canConnect check is
   * skipped. The method returns false only when canConnect rejects the target, and in that case
   * nothing changes.
   */
  public final boolean connectWithMargins(
      ConstraintAnchor3 constraintAnchor3, int i, int i2, boolean z) {
    if (constraintAnchor3 == null) {
      reset();
      return true;
    } else if (z || canConnect(constraintAnchor3)) {
      this.target = constraintAnchor3;
      if (constraintAnchor3.dependents == null) {
        constraintAnchor3.dependents = new HashSet();
      }
      HashSet hashSet = this.target.dependents;
      if (hashSet != null) {
        hashSet.add(this);
      }
      this.margin = i;
      this.goneMargin = i2;
      return true;
    } else {
      return false;
    }
  }

  /**
   * For each anchor that targets this one, passes its owning widget to
   * WidgetGroupHelper.findDependents with the same id, group and result list.
   */
  public final void updateDependents(int i, WidgetGroup widgetGroup, ArrayList arrayList) {
    HashSet hashSet = this.dependents;
    if (hashSet != null) {
      Iterator it = hashSet.iterator();
      while (it.hasNext()) {
        WidgetGroupHelper.findDependents(
            ((ConstraintAnchor3) it.next()).owner, i, arrayList, widgetGroup);
      }
    }
  }

  public final int getFinalMargin() {
    return !this.hasFinalMargin ? 0 : this.finalMargin;
  }

  /**
   * Example with margin 8 and goneMargin 4: when the target's widget is gone the result is 4,
   * otherwise it is 8. When this anchor's own widget is gone the result is 0.
   */
  public final int getMargin() {
    ConstraintAnchor3 constraintAnchor3;
    // Visibility 8 marks a gone widget.
    if (this.owner.visibility == 8) {
      return 0;
    }
    if (this.goneMargin == Integer.MIN_VALUE
        || (constraintAnchor3 = this.target) == null
        || constraintAnchor3.owner.visibility != 8) {
      return this.margin;
    }
    return this.goneMargin;
  }

  /**
   * Returns the opposite anchor on the same widget: ordinal 1 gives the right anchor, 2 the
   * bottom, 3 the left and 4 the top. Ordinals 0 and 5 to 8 have no opposite anchor and yield
   * null.
   */
  public final ConstraintAnchor3 resolveOwnerAnchor() {
    switch (this.type.ordinal()) {
      case 0:
      case 5:
      case 6:
      case 7:
      case 8:
        return null;
      case 1:
        return this.owner.rightAnchor;
      case 2:
        return this.owner.bottomAnchor;
      case 3:
        return this.owner.leftAnchor;
      case 4:
        return this.owner.topAnchor;
      default:
        Logger2.fail(this.type.name());
        return null;
    }
  }

  /**
   * Expects every dependent to have an opposite anchor, because the result of resolveOwnerAnchor
   * is used without a null check.
   */
  public final boolean hasConnectedDependents() {
    HashSet hashSet = this.dependents;
    if (hashSet == null) {
      return false;
    }
    Iterator it = hashSet.iterator();
    while (it.hasNext()) {
      if (((ConstraintAnchor3) it.next()).resolveOwnerAnchor().isConnected()) {
        return true;
      }
    }
    return false;
  }

  public final boolean isConnected() {
    return this.target != null;
  }

  /**
   * Anchors of the same type always connect, except that baseline anchors need a baseline on both
   * widgets. For different types the rule depends on this anchor's ordinal. Ordinals 0, 7 and 8
   * refuse. Ordinals 1 and 3 accept LEFT or RIGHT, plus CENTER_X when the target widget is a
   * DimensionParams. Ordinals 2 and 4 accept TOP or BOTTOM, plus CENTER_Y in the same case.
   * Ordinal 5 rejects only LEFT and RIGHT, and ordinal 6 rejects BASELINE, CENTER_X and CENTER_Y.
   */
  public final boolean canConnect(ConstraintAnchor3 constraintAnchor3) {
    if (constraintAnchor3 == null) {
      return false;
    }
    ConstraintWidget constraintWidget = constraintAnchor3.owner;
    Alignment type2 = constraintAnchor3.type;
    Alignment type3 = this.type;
    if (type2 == type3) {
      if (type3 == Alignment.BASELINE) {
        return constraintWidget.hasBaseline && this.owner.hasBaseline;
      }
      return true;
    } else {
      switch (type3.ordinal()) {
        case 0:
        case 7:
        case 8:
          return false;
        case 1:
        case 3:
          {
            boolean z =
                type2 == Alignment.LEFT
                    || type2 == Alignment.RIGHT;
            if (constraintWidget instanceof DimensionParams) {
              return z || type2 == Alignment.CENTER_X;
            }
            return z;
          }
        case 2:
        case 4:
          {
            boolean z2 =
                type2 == Alignment.TOP
                    || type2 == Alignment.BOTTOM;
            if (constraintWidget instanceof DimensionParams) {
              return z2 || type2 == Alignment.CENTER_Y;
            }
            return z2;
          }
        case 5:
          return type2 != Alignment.LEFT
              && type2 != Alignment.RIGHT;
        case 6:
          return type2 != Alignment.BASELINE
              && type2 != Alignment.CENTER_X
              && type2 != Alignment.CENTER_Y;
        default:
          Logger2.fail(type3.name());
          return false;
      }
    }
  }

  /**
   * Removes this anchor from its target's dependents and drops that set once it is empty. It then
   * clears its own dependents, link and margins. Anchors that still target this one keep their
   * target field.
   */
  public final void reset() {
    ConstraintAnchor3 constraintAnchor3 = this.target;
    if (constraintAnchor3 != null) {
      HashSet hashSet = constraintAnchor3.dependents;
      if (hashSet != null) {
        hashSet.remove(this);
        if (this.target.dependents.size() == 0) {
          this.target.dependents = null;
        }
      }
    }
    this.dependents = null;
    this.target = null;
    this.margin = 0;
    this.goneMargin = Integer.MIN_VALUE;
    this.hasFinalMargin = false;
    this.finalMargin = 0;
  }

  /**
   * Creates the solver variable on first use and resets it on later calls, so the same object is
   * reused.
   */
  public final void ensureSolverNode() {
    SolverVariable solverVariable = this.solverNode;
    if (solverVariable == null) {
      this.solverNode = new SolverVariable(VariableType.UNRESTRICTED);
    } else {
      solverVariable.reset();
    }
  }

  /**
   * Marks the margin as resolved; until this is called, and again after reset, getFinalMargin
   * returns 0.
   */
  public final void setFinalMargin(int i) {
    this.finalMargin = i;
    this.hasFinalMargin = true;
  }

  public final String toString() {
    return this.owner.debugName + ":" + this.type.toString();
  }
}
