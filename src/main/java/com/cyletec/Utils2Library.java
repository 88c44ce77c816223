package com.cyletec;

import com.google.android.gms.tasks.Task;

import java.util.HashSet;
import java.util.Set;
import kotlin.Unit;

/**
 * The library half of Utils2 moved out of it as it stands: the play-services task wrapper that
 * registers a completion callback on a holder (a coroutines task-await copy). Nothing in the app
 * calls it, so this file stays out of the build. Also moved here as they stand: EMPTY_ARRAY,
 * toSet, createStateHolder, packRange and the abstract weight accessors: their only callers (NullableDescriptor,
 * ServiceFactory7, ViewInputHelper, the *Property subclasses) are out of the set; Utils2 keeps newDateFragment.
 */
public abstract class Utils2Library {
    public static TaskResultHolder wrapTask(Task task) {
        TaskResultHolder holder = new TaskResultHolder();
        holder.task = task;
        // Registers a completion callback bound to the holder. The holder is returned without
        // waiting for the task.
        task.c(ImmediateExecutor.INSTANCE, new SampleLock(holder, 3));
        return holder;
    }

    public static final TypeDescriptor3[] EMPTY_ARRAY = new TypeDescriptor3[0];

    /**
     * Uses the descriptor's own name set when it provides one. Otherwise it builds a new set of
     * every element name, sized to the element count.
     */
    public static final Set toSet(TypeDescriptor3 typeDescriptor3) {
        typeDescriptor3.getClass();
        if (typeDescriptor3 instanceof ElementNamesHolder) {
            return ((ElementNamesHolder) typeDescriptor3).getElementNames();
        }
        HashSet hashSet = new HashSet(typeDescriptor3.getElementCount());
        int e = typeDescriptor3.getElementCount();
        for (int i = 0; i < e; i++) {
            hashSet.add(typeDescriptor3.getElementName(i));
        }
        return hashSet;
    }

    public static WritableValue createStateHolder() {
        return androidx.compose.runtime.d.h(Unit.INSTANCE, AppHelper.TYPE_6);
    }

    /** Packs start into the high and end into the low 32 bits. */
    public static final long packRange(int i, int i2) {
        if (i < 0 || i2 < 0) {
            ExceptionThrowers.throwIllegalArgument("start and end cannot be negative. [start: " + i + ", end: " + i2 + "]");
        }
        // The mask stops end from sign-extending into the start bits. For example, start 1 and end
        // 2 give 4294967296 + 2 = 4294967298.
        return (i2 & 4294967295L) | ((long) i << 32);
    }

    public abstract float getWeight(WeightTarget target);

    public abstract void setWeight(WeightTarget target, float f);
}
