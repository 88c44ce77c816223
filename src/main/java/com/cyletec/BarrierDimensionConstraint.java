/*
 * Works out where a barrier widget's anchor sits from the anchors of the widgets it references.
 * The process has three steps. resolveTargets first wires the barrier's anchor into a dependency
 * graph: each referenced anchor becomes a target, and the barrier's own start and end anchors
 * become dependents. Once the targets hold values, applyConstraint resolves the anchor to their
 * minimum or maximum plus the margin. updateDimension then copies that value into the widget's
 * horizontal or vertical size.
 */
package com.cyletec;

import java.util.ArrayList;

public final class BarrierDimensionConstraint extends DimensionConstraintBase {

    public BarrierDimensionConstraint(ConstraintWidget widget) {
        super(widget);
    }

    @Override
    public void reset() {
        this.owner = null;
        this.anchor.reset();
    }

    @Override
    public boolean isResolvable() {
        return false;
    }

    @Override
    public void applyConstraint(Observer observer) {
        // Left and top barriers (types 0 and 2) sit at the smallest target value, and other types
        // at the largest. For targets 10, 40 and 25 with margin 8, type 0 resolves to 18 and type
        // 1 to 48. With no targets, min stays at its -1 start and max at 0, so type 0 gives margin
        // - 1 and type 1 gives margin.
        Barrier barrier = (Barrier) this.widget;
        int barrierType = barrier.barrierType;
        int max = 0;
        int min = -1;
        for (ConstraintAnchor2 target : (ArrayList<ConstraintAnchor2>) this.anchor.targets) {
            int value = target.value;
            if (min == -1 || value < min) {
                min = value;
            }
            if (max < value) {
                max = value;
            }
        }
        if (barrierType == 0 || barrierType == 2) {
            this.anchor.resolve(min + barrier.margin);
        } else {
            this.anchor.resolve(max + barrier.margin);
        }
    }

    @Override
    public void resolveTargets() {
        // Only Barrier widgets get links. The anchor is marked resolved before any links are made.
        // A barrierType outside 0 to 3 sets that flag and adds no links at all.
        ConstraintWidget constraintWidget = this.widget;
        if (constraintWidget instanceof Barrier) {
            this.anchor.resolved = true;
            Barrier barrier = (Barrier) constraintWidget;
            int barrierType = barrier.barrierType;
            boolean allowsGoneWidget = barrier.allowsGoneWidgets;
            int i = 0;
            // Types 0, 1, 2 and 3 map to the LEFT, RIGHT, TOP and BOTTOM sides, and take the
            // horizontal start, horizontal end, vertical start and vertical end anchor of each
            // referenced widget. A widget whose visibility is 8 is skipped unless
            // allowsGoneWidgets is set.
            if (barrierType == 0) {
                this.anchor.side = AnchorSide.LEFT;
                while (i < barrier.referencedCount) {
                    ConstraintWidget referenced = barrier.referencedWidgets[i];
                    if (allowsGoneWidget || referenced.visibility != 8) {
                        ConstraintAnchor2 constraintAnchor = referenced.horizontal.start;
                        constraintAnchor.dependents.add(this.anchor);
                        this.anchor.targets.add(constraintAnchor);
                    }
                    i++;
                }
                // The barrier's own start and end anchors are linked as dependents so that they
                // follow the resolved barrier position.
                addDependency(this.widget.horizontal.start);
                addDependency(this.widget.horizontal.end);
            } else if (barrierType == 1) {
                this.anchor.side = AnchorSide.RIGHT;
                while (i < barrier.referencedCount) {
                    ConstraintWidget referenced = barrier.referencedWidgets[i];
                    if (allowsGoneWidget || referenced.visibility != 8) {
                        ConstraintAnchor2 constraintAnchor = referenced.horizontal.end;
                        constraintAnchor.dependents.add(this.anchor);
                        this.anchor.targets.add(constraintAnchor);
                    }
                    i++;
                }
                addDependency(this.widget.horizontal.start);
                addDependency(this.widget.horizontal.end);
            } else if (barrierType == 2) {
                this.anchor.side = AnchorSide.TOP;
                while (i < barrier.referencedCount) {
                    ConstraintWidget referenced = barrier.referencedWidgets[i];
                    if (allowsGoneWidget || referenced.visibility != 8) {
                        ConstraintAnchor2 constraintAnchor = referenced.vertical.start;
                        constraintAnchor.dependents.add(this.anchor);
                        this.anchor.targets.add(constraintAnchor);
                    }
                    i++;
                }
                addDependency(this.widget.vertical.start);
                addDependency(this.widget.vertical.end);
            } else if (barrierType == 3) {
                this.anchor.side = AnchorSide.BOTTOM;
                while (i < barrier.referencedCount) {
                    ConstraintWidget referenced = barrier.referencedWidgets[i];
                    if (allowsGoneWidget || referenced.visibility != 8) {
                        ConstraintAnchor2 constraintAnchor = referenced.vertical.end;
                        constraintAnchor.dependents.add(this.anchor);
                        this.anchor.targets.add(constraintAnchor);
                    }
                    i++;
                }
                addDependency(this.widget.vertical.start);
                addDependency(this.widget.vertical.end);
            }
        }
    }

    /**
     * Makes a two-way link: the given anchor is added to this anchor's dependents, and this anchor
     * to the given anchor's targets.
     */
    public final void addDependency(ConstraintAnchor2 constraintAnchor) {
        this.anchor.dependents.add(constraintAnchor);
        constraintAnchor.targets.add(this.anchor);
    }

    @Override
    public void updateDimension() {
        // Types 0 and 1 write the resolved anchor value to horizontalSize, and any other type
        // writes it to verticalSize.
        ConstraintWidget constraintWidget = this.widget;
        if (constraintWidget instanceof Barrier) {
            int barrierType = ((Barrier) constraintWidget).barrierType;
            if (barrierType == 0 || barrierType == 1) {
                this.widget.horizontalSize = this.anchor.value;
            } else {
                this.widget.verticalSize = this.anchor.value;
            }
        }
    }
}
