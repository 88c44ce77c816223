package com.cyletec;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;

import java.time.LocalDate;
import java.util.HashSet;
import java.util.Set;
import kotlin.Unit;

public abstract class Utils2 {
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

    /**
     * A null date or request key fails here, before any fragment is built.
     */
    public static BirthDatePickerDialogFragment newDateFragment(LocalDate localDate, String str) {
        localDate.getClass();
        str.getClass();
        BirthDatePickerDialogFragment birthDatePickerDialogFragment = new BirthDatePickerDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ARG_DATE", localDate);
        bundle.putString("ARG_REQUEST_KEY", str);
        birthDatePickerDialogFragment.setArguments(bundle);
        return birthDatePickerDialogFragment;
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
