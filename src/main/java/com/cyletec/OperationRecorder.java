/*
 * Records tree edits as a compact program and later replays it on a NodeApplier. Each recording
 * method appends an opcode and then its int arguments to intOps, and appends its object arguments
 * to objectOps. applyChanges walks intOps, takes objects from objectOps in the same order, and
 * calls the matching applier method. The lists are cleared only after a full replay; on failure
 * they are kept and passed to FlowErrorException with the failing int index. The applier's
 * onEndChanges runs whether replay succeeds or not.
 */
package com.cyletec;

import kotlin.jvm.functions.Function2;

public final class OperationRecorder implements Constraints2 {
    /**
     * Opcodes 0 to 8, each followed by zero to three int arguments. Example: appendNode(a),
     * setIntPair(3, 4), advance() records 1, 2, 3, 4, 0 here and only a in objectOps.
     */
    public final IntArrayList intOps = new IntArrayList();
    public final ObjectArrayList objectOps = new ObjectArrayList();
    /**
     * Returned by getRoot and not read during replay.
     */
    public final Object root;

    public OperationRecorder(Object root) {
        this.root = root;
    }

    public final void applyChanges(NodeApplier applier, MeasureContext measureContext) {
        IntArrayList intOps = this.intOps;
        int size = intOps.size;
        // Nodes removed by opcode 8 during this replay; used only to report them if replay fails.
        ObjectArrayList removed = new ObjectArrayList();
        ObjectArrayList objectOps = this.objectOps;
        int objectIndex = 0;
        // Index just past the last int read; used to report where a failure happened.
        int cursor = 0;
        try {
            try {
                while (cursor < size) {
                    int op = cursor;
                    cursor++;
                    switch (intOps.get(op)) {
                        case 0:
                            applier.advance();
                            break;
                        case 1:
                            applier.appendNode(objectOps.get(objectIndex));
                            objectIndex++;
                            break;
                        case 2: {
                            // cursor is bumped for every argument as well as the opcode, so a
                            // failure while reading an argument or calling the applier still
                            // reports the right index.
                            cursor++;
                            int first = intOps.get(op + 1);
                            cursor++;
                            applier.setIntPair(first, intOps.get(op + 2));
                            break;
                        }
                        case 3: {
                            cursor++;
                            int first = intOps.get(op + 1);
                            cursor++;
                            int second = intOps.get(op + 2);
                            cursor++;
                            applier.moveNodes(first, second, intOps.get(op + 3));
                            break;
                        }
                        case 4:
                            applier.up();
                            break;
                        case 5:
                            cursor++;
                            applier.updateNodeValue(intOps.get(op + 1), objectOps.get(objectIndex));
                            objectIndex++;
                            break;
                        case 6: {
                            cursor++;
                            int index = intOps.get(op + 1);
                            PendingNode pending = (PendingNode) objectOps.get(objectIndex);
                            objectIndex++;
                            applier.updateIntObject(index, pending);
                            break;
                        }
                        case 7: {
                            // Takes two objects: the function at objectIndex and its argument just
                            // after it. Example: with objectIndex 0, the function is at 0, the
                            // argument at 1, and objectIndex ends at 2.
                            Object function = objectOps.get(objectIndex);
                            function.getClass();
                            ParcelWriter2.checkFunction(2, function);
                            Function2 binaryFunction = (Function2) function;
                            objectIndex += 2;
                            applier.recordState(binaryFunction, objectOps.get(objectIndex - 1));
                            break;
                        }
                        case 8: {
                            // The current node is released first only if it is Startable and the
                            // forgetting set's remove reports it was present. A node already taken
                            // out of that set is removed from the tree without being released
                            // again.
                            Object current = applier.current;
                            if (current instanceof Startable) {
                                Startable startable = (Startable) current;
                                if (((TrackedSet) measureContext.forgetting).remove(startable)) {
                                    startable.release();
                                }
                            }
                            removed.add(current);
                            applier.remove();
                            break;
                        }
                        default:
                            break;
                    }
                }
                // Every recorded object must have been consumed; a mismatch means the int and
                // object streams fell out of step, and it goes to Preconditions.fail.
                if (objectIndex != objectOps.size) {
                    Preconditions.fail("Applier operation size mismatch");
                }
                // Clearing happens only here, so a failed batch stays in the lists given to
                // FlowErrorException.
                objectOps.clear();
                intOps.size = 0;
            } catch (Exception e) {
                // cursor - 1 is the index of the last int read, meaning the opcode or argument
                // being handled when the exception arose.
                throw new FlowErrorException(objectOps, removed, intOps, cursor - 1, e);
            }
        } finally {
            // Runs even when replay throws, so the applier always gets its end-of-changes call.
            applier.onEndChanges();
        }
    }

    @Override
    public final void updateNodeValue(int i, Object obj) {
        this.intOps.add(5);
        this.intOps.add(i);
        this.objectOps.add(obj);
    }

    @Override
    public final void appendNode(Object obj) {
        this.intOps.add(1);
        this.objectOps.add(obj);
    }

    /**
     * Records opcode 8, which applyChanges replays as removal of the applier's current node.
     */
    @Override
    public final void endGroup() {
        this.intOps.add(8);
    }

    @Override
    public final void moveNodes(int i, int i2, int i3) {
        this.intOps.add(3);
        this.intOps.add(i);
        this.intOps.add(i2);
        this.intOps.add(i3);
    }

    @Override
    public final void setIntPair(int i, int i2) {
        this.intOps.add(2);
        this.intOps.add(i);
        this.intOps.add(i2);
    }

    @Override
    public final void advance() {
        this.intOps.add(0);
    }

    /**
     * The function must be added before its argument, matching the order opcode 7 reads them back.
     */
    @Override
    public final void recordState(Function2 binaryFunction, Object obj) {
        this.intOps.add(7);
        this.objectOps.add(binaryFunction);
        this.objectOps.add(obj);
    }

    @Override
    public final void updateIntObject(int i, Object obj) {
        this.intOps.add(6);
        this.intOps.add(i);
        this.objectOps.add(obj);
    }

    @Override
    public final Object getRoot() {
        return this.root;
    }
}
