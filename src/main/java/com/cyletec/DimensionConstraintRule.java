/*
 * Places a single-position widget along one axis of its parent. applyConstraints links this rule's
 * start node to the parent's start or end on the axis chosen by orientation. update turns a
 * percent into a position once its target is known, and resolveDimension writes the result into x
 * or y. Orientation 1 uses the horizontal runs and x; any other value uses the vertical runs and
 * y.
 */
package com.cyletec;

public final class DimensionConstraintRule extends DimensionConstraintBase {
    @Override
    public final void update(Observer observer) {
        ConstraintAnchor2 constraintAnchor2 = this.start;
        if (constraintAnchor2.readyToSolve) {
            if (!constraintAnchor2.resolved) {
                // Rounds to the nearest value by adding 0.5 before truncating. Example: a target
                // at 1000 with relativePercent 0.25 gives 250.5, stored as 250.
                constraintAnchor2.resolve((int) ((((float) ((ConstraintAnchor2) constraintAnchor2.targets.get(0)).value) * ((DimensionParams) this.widget).relativePercent) + 0.5f));
            }
        }
    }

    @Override
    public final void applyConstraints() {
        int i = ((DimensionParams) this.widget).relativeBegin;
        int i2 = ((DimensionParams) this.widget).relativeEnd;
        if (((DimensionParams) this.widget).orientation == 1) {
            // -1 marks an unset offset, and the begin offset wins over the end offset. The end
            // offset is stored negated, so relativeEnd 30 gives margin -30. With neither offset
            // set, the position comes from the percent, measured against the parent's end.
            if (i != -1) {
                this.start.targets.add(this.widget.parent.horizontalRun.start);
                this.widget.parent.horizontalRun.start.dependencies.add(this.start);
                this.start.margin = i;
            } else if (i2 != -1) {
                this.start.targets.add(this.widget.parent.horizontalRun.end);
                this.widget.parent.horizontalRun.end.dependencies.add(this.start);
                this.start.margin = -i2;
            } else {
                this.start.delegateToWidgetRun = true;
                this.start.targets.add(this.widget.parent.horizontalRun.end);
                this.widget.parent.horizontalRun.end.dependencies.add(this.start);
            }
            // The widget's own run start and run end both take the start node as their target.
            addDependency(this.widget.horizontalRun.start);
            addDependency(this.widget.horizontalRun.end);
            return;
        }
        if (i != -1) {
            this.start.targets.add(this.widget.parent.verticalRun.start);
            this.widget.parent.verticalRun.start.dependencies.add(this.start);
            this.start.margin = i;
        } else if (i2 != -1) {
            this.start.targets.add(this.widget.parent.verticalRun.end);
            this.widget.parent.verticalRun.end.dependencies.add(this.start);
            this.start.margin = -i2;
        } else {
            this.start.delegateToWidgetRun = true;
            this.start.targets.add(this.widget.parent.verticalRun.end);
            this.widget.parent.verticalRun.end.dependencies.add(this.start);
        }
        addDependency(this.widget.verticalRun.start);
        addDependency(this.widget.verticalRun.end);
    }

    @Override
    public final void resolveDimension() {
        if (((DimensionParams) this.widget).orientation == 1) {
            this.widget.x = this.start.value;
        } else {
            this.widget.y = this.start.value;
        }
    }

    @Override
    public final void reset() {
        this.start.clear();
    }

    @Override
    public final boolean isTerminal() {
        return false;
    }

    // Links the start node and the given node in both directions.
    public final void addDependency(ConstraintAnchor2 node) {
        ConstraintAnchor2 start = this.start;
        start.dependencies.add(node);
        node.targets.add(start);
    }

    public DimensionConstraintRule(ConstraintWidget constraintWidget) {
        super(constraintWidget);
    }
}
