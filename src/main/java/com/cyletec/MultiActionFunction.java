/*
 * A one-argument Kotlin function whose behaviour is chosen by an integer tag fixed at
 * construction, paired with a captured target object. invoke switches on the tag, casts both the
 * argument and the target to the types that branch expects, and either performs a side effect or
 * returns a derived value. The tag and target never change after construction, so each instance
 * always takes the same branch.
 */
package com.cyletec;

import androidx.lifecycle.MutableLiveData;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.Public.DataModel.OTCustomConfigurator;
import com.lansano.otpublishers.headless.Public.DataModel.OTProxyType;

import java.lang.reflect.Method;
import java.net.URL;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

public final class MultiActionFunction extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke; tags without their own case, such as 2 or 7, fall through to
     * the default branch.
     */
    public final int classId;
    /**
     * Cast to a different type in each branch, so a tag paired with the wrong kind of target
     * throws ClassCastException only when invoked.
     */
    public final Object target;

    public MultiActionFunction(Object target, int classId) {
        super(1);
        this.classId = classId;
        this.target = target;
    }

    /**
     * Fixes the tag to 6 and stores only typedColumn; the other three arguments are not kept.
     */
    public MultiActionFunction(TypedColumn typedColumn, ColumnSource columnSource, Type type, Options options) {
        super(1);
        this.classId = 6;
        this.target = typedColumn;
    }

    @Override
    public final Object invoke(Object obj) {
        int classId = this.classId;
        // Returned by the sentinel branches when the argument is the captured object itself.
        String str = "(this)";
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.target;
        switch (classId) {
            case 1: {
                Event event = (Event) obj;
                Handler handler = (Handler) obj2;
                handler.handle(event);
                return Boolean.TRUE;
            }
            case 3:
                // Uses identity, not equals, so an equal but distinct object is still rendered
                // through String.valueOf.
                return obj != (SentinelA) obj2 ? String.valueOf(obj) : str;
            case 4:
                return obj != (SentinelB) obj2 ? String.valueOf(obj) : str;
            case 5: {
                Collector collector = (Collector) obj2;
                // getClass on a null argument throws NullPointerException, so null never reaches
                // the collector.
                obj.getClass();
                collector.add(obj);
                return unit;
            }
            case 6: {
                ((Node) obj).getClass();
                TypedColumns.ensure((TypedColumn) obj2);
                return null;
            }
            case 8:
                return obj != (SentinelC) obj2 ? String.valueOf(obj) : str;
            case 9:
                Applier.apply((Slot) obj, ((Target) obj2).value);
                return unit;
            case 10:
                ((List) obj).add((Float) ((FloatSupplier) obj2).invoke());
                return true;
            case 12: {
                FieldSelection fieldSelection = (FieldSelectionImpl) obj;
                fieldSelection.getClass();
                // Uses the index held in the captured FieldRef; an index outside fields() makes
                // get throw.
                TypeBase type = ((FieldRef) fieldSelection.fields().get(((FieldRef) obj2).index)).getType();
                type.getClass();
                return type;
            }
            case 14: {
                Throwable error = (Throwable) obj;
                Continuation continuation2 = (Continuation) obj2;
                CancellableTask pending = continuation2.pending;
                // The pending task is cancelled with the incoming error only if one exists, and
                // the slot is then cleared, so a repeat call cancels nothing.
                if (pending != null) {
                    pending.cancel(error);
                }
                continuation2.pending = null;
                return unit;
            }
            case 16: {
                ((String) obj).getClass();
                // Returns the value before incrementing, so a counter starting at 0 yields 0, then
                // 1, then 2 across calls.
                return ((AtomicInteger) ((GoalVariableHolder) obj2).counter).getAndIncrement();
            }
            case 17:
            // Tag 17 and any unmatched tag reject a null argument and then return the captured
            // target.
            default: {
                ((TypeNode) obj).getClass();
                return (TypeBase) obj2;
            }
        }
    }
}
