/*
 * Goal row of a linear solver that holds a list of variables, each carrying a nine-entry
 * goalStrengthVector read from index 8 down. pickPivot scans that list for a pivot, updateFromRow
 * substitutes a defined row into the goal by scaling its variables' strengths, and addVariable and
 * removeVariable maintain the list and each variable's inGoal flag. The goalVariable holder is
 * scratch state that every method repoints at the variable being examined.
 */
package com.cyletec;

import java.util.Arrays;

public final class GoalRow extends ArrayRow {

    public SolverVariable[] variables;
    public SolverVariable[] tempVariables;
    /**
     * Number of live entries in variables; slots at and after size are not read.
     */
    public int size;
    public GoalVariableHolder goalVariable;

    /**
     * Returns the pivot candidate among the goal variables, skipping those whose id is set in
     * {@code avoid}. Strength vectors are compared from the highest strength down: the first
     * candidate must be negative there, and a later variable replaces it when it is smaller.
     * Returns null when there is no candidate.
     */
    @Override
    public final SolverVariable pickPivot(boolean[] avoid) {
        // Example at one level: A at -1 becomes the candidate, then B at -2 replaces it because -1
        // > -2, while C at 0 does not; the highest index where two vectors differ decides.
        int pivotCandidate = -1;
        for (int i = 0; i < size; i++) {
            SolverVariable var = variables[i];
            if (avoid[var.id]) {
                continue;
            }
            goalVariable.variable = var;
            if (pivotCandidate == -1) {
                for (int j = 8; j >= 0; j--) {
                    // A positive entry at the highest nonzero level rules a variable out as first
                    // candidate, and an all-zero vector is passed over too.
                    if (((SolverVariable) goalVariable.variable).goalStrengthVector[j] > 0) {
                        break;
                    }
                    if (((SolverVariable) goalVariable.variable).goalStrengthVector[j] < 0) {
                        pivotCandidate = i;
                        break;
                    }
                }
            } else {
                for (int j = 8; j >= 0; j--) {
                    if (variables[pivotCandidate].goalStrengthVector[j] > ((SolverVariable) goalVariable.variable).goalStrengthVector[j]) {
                        pivotCandidate = i;
                        break;
                    } else if (variables[pivotCandidate].goalStrengthVector[j] < ((SolverVariable) goalVariable.variable).goalStrengthVector[j]) {
                        break;
                    }
                }
            }
        }
        if (pivotCandidate == -1) {
            return null;
        }
        return variables[pivotCandidate];
    }

    @Override
    public final boolean isEmpty() {
        return size == 0;
    }

    public GoalRow(SolverCache variables) {
        super(variables);
    }

    /**
     * Add this variable to the goal row. Assumes the variable is not in basic form.
     *
     * @param variable variable to add
     */
    public final void addVariable(SolverVariable variable) {
        int count = size + 1;
        // When full, variables doubles in length before the new entry is stored.
        if (count > variables.length) {
            // grow the values/variables array.
            variables = Arrays.copyOf(variables, variables.length * 2);
            tempVariables = Arrays.copyOf(variables, variables.length * 2);
        }
        variables[size] = variable;
        size++;
        // Sorting runs only when the new id is below the previous last entry's id; adding ids 2, 5
        // then 3 copies the list to tempVariables, sorts it with the comparator and copies it
        // back.
        if (size > 1 && variables[size - 2].id > variable.id) {
            // sort
            for (int i = 0; i < size; i++) {
                tempVariables[i] = variables[i];
            }
            Arrays.sort(tempVariables, 0, size, new SortComparatorLayout(13));
            for (int i = 0; i < size; i++) {
                variables[i] = tempVariables[i];
            }
        }
        variable.inGoal = true;
        // Besides the inGoal flag, the variable also records this row.
        variable.addToRow(this);
    }

    public final void removeVariable(SolverVariable variable) {
        // remove the element by shifting all elements backward
        for (int i = 0; i < size; i++) {
            if (variables[i] == variable) {
                for (int j = i; j < size - 1; j++) {
                    variables[j] = variables[j + 1];
                }
                size--;
                variable.inGoal = false;
                return;
            }
        }
    }

    @Override
    public final void updateFromRow(LinearSolver linearSolver, ArrayRow row, boolean removeFromDefinition) {
        SolverVariable solverVariable = row.variable;
        // A row with no variable of its own has nothing to substitute and is ignored.
        if (solverVariable == null) {
            return;
        }
        RowVariables variables = row.rowVariables;
        int currentSize = variables.getCurrentSize();
        for (int j = 0; j < currentSize; j++) {
            SolverVariable variable = variables.getVariable(j);
            float value = variables.getVariableValue(j);
            goalVariable.variable = variable;
            if (((SolverVariable) goalVariable.variable).inGoal) {
                boolean mustRemove = true;
                // Each level gains value times the row variable's strength, e.g. 1 plus 2 × 3
                // gives 7; magnitudes under 0.0001 snap to 0, and a vector that ends all zero
                // drops the variable from the goal.
                for (int i = 0; i < 9; i++) {
                    ((SolverVariable) goalVariable.variable).goalStrengthVector[i] += value * solverVariable.goalStrengthVector[i];
                    if (Math.abs(((SolverVariable) goalVariable.variable).goalStrengthVector[i]) < 0.0001F) {
                        ((SolverVariable) goalVariable.variable).goalStrengthVector[i] = 0;
                    } else {
                        mustRemove = false;
                    }
                }
                if (mustRemove) {
                    ((GoalRow) goalVariable.row).removeVariable((SolverVariable) goalVariable.variable);
                }
            } else {
                // A variable new to the goal gets the row variable's vector scaled by value, with
                // the same 0.0001 snapping, before it is added.
                for (int i = 0; i < 9; i++) {
                    if (solverVariable.goalStrengthVector[i] != 0) {
                        float v = solverVariable.goalStrengthVector[i] * value;
                        if (Math.abs(v) < 0.0001F) {
                            v = 0;
                        }
                        ((SolverVariable) goalVariable.variable).goalStrengthVector[i] = v;
                    } else {
                        ((SolverVariable) goalVariable.variable).goalStrengthVector[i] = 0;
                    }
                }
                addVariable(variable);
            }
            // The row's constant is scaled and added once for each entry of its definition.
            constantValue += row.constantValue * value;
        }
        // The row's own variable is replaced by its definition, so it leaves the goal.
        removeVariable(solverVariable);
    }

    @Override
    public final String toString() {
        GoalVariableHolder gowi = goalVariable;
        // Lists the constant, then each variable as printed through the holder.
        String result = " goal -> (" + constantValue  + ") : ";
        for (int i = 0; i < size; i++) {
            gowi.variable = variables[i];
            result += gowi + " ";
        }
        return result;
    }
}
