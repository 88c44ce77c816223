/*
 * One class implementing many unrelated interfaces: each constructor stores a type code and a
 * target object, and each interface method casts target to the kind it expects. Depending on
 * construction it forwards RecyclerView adapter notifications, reads views from a layout manager,
 * reads bytes from a ByteBuffer, edits a keyset builder, forwards Maybe events to an adapter's
 * downstream, fills a header map or lazily stores a timestamp. A method is only meaningful on an
 * instance built with a matching target; any other target fails at the cast. type picks the branch
 * in apply(Object) and toString.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.functions.Predicate;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import ch.sbb.mobile.android.vnext.common.views.DepDestView;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class ListUpdateCallback implements kb5, si1, mw1, qb5, Dispatcher, ValueTransform, Predicate, MaybeObserver, Combiner, ky4, gla, z48, RequestFactory4 {
    public static final Object SENTINEL = new Object();
    /**
     * Used as the descriptor factory when the reflective lookup in the int constructor fails.
     */
    public static final uu3 FALLBACK_INFO_FACTORY = new uu3(1);
    public final int type;
    /**
     * Delegate whose runtime type depends on the constructor used, for example an AtomicInteger
     * for type 4 or a ByteBuffer for type 5.
     */
    public Object target;

    @Override
    public Object apply(Object first, Object second) {
        // Hands second to the target's accept and returns first unchanged, so it can fold a value
        // through a chain of results.
        ResultObserver2 resultObserver2 = (ResultObserver2) second;
        ((ci1) target).accept(resultObserver2);
        return first;
    }

    /**
     * Type 24 targets the property reference used by getOrCreateTimestamp; owner is not stored.
     */
    public ListUpdateCallback(FieldPropertyReference fieldPropertyReference, ft8 owner) {
        this.type = 24;
        target = fieldPropertyReference;
    }

    /**
     * Type 18 copies every entry of source.a into a new LinkedHashMap, keeping the source's
     * iteration order, with each value converted by ny0.F0.
     */
    public ListUpdateCallback(e76 source) {
        this.type = 18;
        Map sourceValues = source.a;
        Map map = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) sourceValues.entrySet()) {
            map.put(entry.getKey(), ny0.F0((Collection) entry.getValue()));
        }
        target = map;
    }

    public ListUpdateCallback(Object obj, int i) {
        this.type = i;
        target = obj;
    }

    public ListUpdateCallback(EditText editText) {
        this.type = 8;
        target = new EventType(editText);
    }

    /**
     * Type 0: a null keysetName is rejected through ExceptionThrows.illegalArgument; with no
     * prefFileName the default shared preferences are opened, otherwise the named file in mode 0
     * (MODE_PRIVATE).
     */
    public ListUpdateCallback(b83 builder) {
        this.type = 0;
        Context context = (Context) builder.b;
        String keysetName = (String) builder.a;
        String prefFileName = (String) builder.c;
        if (keysetName == null) {
            ExceptionThrows.illegalArgument("keysetName cannot be null");
            throw null;
        }
        Context applicationContext = context.getApplicationContext();
        if (prefFileName == null) {
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        } else {
            applicationContext.getSharedPreferences(prefFileName, 0).edit();
        }
        this.target = (ListUpdateCallback) builder.g;
    }

    public ListUpdateCallback(ByteBuffer byteBuffer) {
        this.type = 5;
        target = byteBuffer;
        // Big-endian order applies to any multi-byte get on the buffer; j assembles its 16 bits
        // byte by byte.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * Types 4, 13, 27 and 28 get a zeroed AtomicInteger, a false AtomicBoolean, a jh2 or a zx1;
     * type 29 keeps a null target; every other code builds the composite factory below.
     */
    public ListUpdateCallback(int i) {
        this.type = i;
        switch (i) {
            case 4:
                target = new AtomicInteger(0);
                return;
            case 13:
                target = new AtomicBoolean(false);
                return;
            case 27:
                target = new jh2(0);
                return;
            case 28:
                target = new zx1();
                return;
            case 29:
                return;
            default:
                {
                    xl7 unusedSchemas = xl7.c;
                    qv5 descriptorFactory;
                    // The descriptor-based factory is optional and only present in the full protobuf runtime.
                    try {
                        descriptorFactory = (qv5) Class.forName("com.google.crypto.tink.shaded.protobuf.DescriptorMessageInfoFactory")
                                .getDeclaredMethod("getInstance", null).invoke(null, null);
                    } catch (Exception e) {
                        descriptorFactory = FALLBACK_INFO_FACTORY;
                    }
                    // uu3.b comes first, so it is consulted ahead of the descriptor-based factory.
                    qv5[] factories = {uu3.b, descriptorFactory};
                    bk5 compositeFactory = new bk5();
                    compositeFactory.a = factories;
                    Charset unusedCharset = oe4.a;
                    target = compositeFactory;
                    return;
                }
        }
    }

    public static q35 loadValue(ListUpdateCallback listUpdateCallback, int i) {
        n45 itemProvider = (n45) listUpdateCallback.target;
        // The read of itemProvider.f is bracketed by dod.h and dod.k, and the finally block
        // restores the previous state even if getValue throws.
        n19 currentSnapshot = dod.f();
        Function1 readObserver = currentSnapshot != null ? currentSnapshot.e() : null;
        n19 previousSnapshot = dod.h(currentSnapshot);
        i45 value;
        try {
            value = (i45) ((e29) itemProvider.f).getValue();
        } finally {
            dod.k(currentSnapshot, previousSnapshot, readObserver);
        }
        // The index, the read value's j and the provider's d_2 go to p.a, with an ry2 built from
        // the same index and value.
        return itemProvider.p.a(i, value.j, itemProvider.d_2, new ry2(i, value));
    }

    @Override
    public void F(u46 name, Object value) {}

    @Override
    public View G(int i) {
        return ((androidx.recyclerview.widget.RecyclerView.LayoutManager) target).u(i);
    }

    /**
     * Right edge of the child plus its b.right inset and right margin: right 100, inset 4 and
     * margin 8 give 112.
     */
    @Override
    public int I(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (my7) view.getLayoutParams();
        return view.getRight() + ((my7) view.getLayoutParams()).b.right + layoutParams.rightMargin;
    }

    /**
     * Returns the next byte sign-extended, -128 to 127, or -1 when no bytes remain; j masks the
     * result back to 0 to 255.
     */
    @Override
    public int J() {
        ByteBuffer byteBuffer = (ByteBuffer) target;
        if (byteBuffer.remaining() < 1) {
            return -1;
        }
        return byteBuffer.get();
    }

    @Override
    public void a(int i, int i9) {
        ((androidx.recyclerview.widget.RecyclerView.Adapter) target).notifyItemMoved(i, i9);
    }

    @Override
    public Object apply(Object obj) {
        // Type 11 adapts a two-argument Combiner to an array argument: an array of length 2 is
        // split into its elements, any other length is reported through zn3.b and yields null.
        switch (type) {
            case 11:
                {
                    Object[] objArr = (Object[]) obj;
                    Object result;
                    if (objArr.length == 2) {
                        result = ((Combiner) target).apply(objArr[0], objArr[1]);
                    } else {
                        zn3.b(objArr.length, "Array of size 2 expected but got ");
                        result = null;
                    }
                    return result;
                }
            default:
                {
                    // The default branch only rejects a null argument through getClass and returns
                    // target whatever the input.
                    obj.getClass();
                    return (uq5) target;
                }
        }
    }

    @Override
    public void b(int i, int i9) {
        ((androidx.recyclerview.widget.RecyclerView.Adapter) target).notifyItemRangeInserted(i, i9);
    }

    @Override
    public void c() {}

    @Override
    public void d(int i, int i9) {
        ((androidx.recyclerview.widget.RecyclerView.Adapter) target).notifyItemRangeRemoved(i, i9);
    }

    @Override
    public void e(int i) {
        ((DepDestView) ((sxc) target).b).adjustHeightBy(i);
    }

    @Override
    public int f(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (my7) view.getLayoutParams();
        // Mirror of I: left edge minus the b.left inset and left margin, so left 20, inset 4 and
        // margin 8 give 8.
        return view.getLeft() - ((my7) view.getLayoutParams()).b.left - layoutParams.leftMargin;
    }

    @Override
    public ly4 g(u46 name) {
        // Only the name "b" gets an lw7 handler; every other name gets null.
        if ("b".equals(name.b())) {
            return new lw7(this, 2);
        }
        return null;
    }

    @Override
    public void h(int i, int i9, Object payload) {
        ((androidx.recyclerview.widget.RecyclerView.Adapter) target).notifyItemRangeChanged(i, i9, payload);
    }

    @Override
    public ky4 i(gv0 classId, u46 name) {
        return null;
    }

    // Reads a big-endian unsigned 16-bit value.
    @Override
    public int j() {
        // The high byte is read first: bytes 0x12 then 0x34 give 0x1200 | 0x34 = 0x1234 (4660);
        // with no bytes left both reads return -1 and the result is 0xFFFF.
        int high = J() << 8 & 0xff00;
        return J() & 0xff | high;
    }

    @Override
    public wc0 k(String contents, k40 format, int width, int height, Map hints) {
        // UPC-A is encoded as EAN-13 with a leading "0"; any other format is reported through
        // zn3.c and yields null.
        if (format == k40.UPC_A) {
            return ((jh2) target).k(dl1.l("0", contents), k40.EAN_13, width, height, hints);
        }
        zn3.c(format, "Can only encode UPC-A, but got ");
        return null;
    }

    /**
     * Locks this, like containsKeyId and setPrimaryKey; the handle's key must be an ml0, a key ID
     * already in the keyset is rejected, and the new entry copies key data, ID, mapped status and
     * output prefix before being appended to the keyset builder.
     */
    public synchronized void addKey(sxc keyHandle) throws GeneralSecurityException {
        ml0 protoKey;
        try {
            protoKey = (ml0) keyHandle.b;
            boolean unusedFlag = protoKey.b;
        } catch (ClassCastException e) {
            throw new UnsupportedOperationException("KeyHandles which contain TinkKeys that are not ProtoKeys are not yet supported.",
                    e);
        }
        if (containsKeyId(keyHandle.c)) {
            throw new GeneralSecurityException("Trying to add a key with an ID already contained in the keyset.");
        }
        xu3 keysetBuilder = (uw4) this.target;
        xu3 keyBuilder = ww4.I();
        uv4 keyData = (uv4) protoKey.c;
        keyBuilder.e();
        ww4.z((ww4) keyBuilder.b, keyData);
        int keyId = keyHandle.c;
        keyBuilder.e();
        ww4.C((ww4) keyBuilder.b, keyId);
        wv4 status = (wv4) keyHandle.d;
        ew4 statusType;
        switch (status) {
            case ENABLED:
                statusType = ew4.ENABLED;
                break;
            case DISABLED:
                statusType = ew4.DISABLED;
                break;
            case DESTROYED:
                statusType = ew4.DESTROYED;
                break;
            default:
                throw new IllegalArgumentException("Unknown key status type.");
        }
        keyBuilder.e();
        ww4.B((ww4) keyBuilder.b, statusType);
        // Ordinals 0 to 3 map to TINK, LEGACY, RAW and CRUNCHY; any other ordinal is rejected.
        int ordinal = ((jw4) protoKey.d).ordinal();
        ov6 prefixType;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw new IllegalArgumentException("Unknown output prefix type");
                    }
                    prefixType = ov6.CRUNCHY;
                } else {
                    prefixType = ov6.RAW;
                }
            } else {
                prefixType = ov6.LEGACY;
            }
        } else {
            prefixType = ov6.TINK;
        }
        keyBuilder.e();
        ww4.A((ww4) keyBuilder.b, prefixType);
        ww4 key = (ww4) keyBuilder.b();
        keysetBuilder.e();
        xw4.A((xw4) keysetBuilder.b, key);
    }

    /**
     * Expects a type 28 target; each component of the packed velocity limit must be positive,
     * otherwise tb4.b is called with the formatted value, and the two components go to the
     * tracker's b and c and are packed again by wvf.a.
     */
    public long clampVelocity(long j2) {
        zx1 tracker = (zx1) this.target;
        tracker.getClass();
        if (!(dia.b(j2) > 0.0F) || !(dia.c(j2) > 0.0F)) {
            tb4.b("maximumVelocity should be a positive value. You specified=" + dia.g(j2));
        }
        return wvf.a(((hz7) tracker.b).c(dia.b(j2)), ((hz7) tracker.c).c(dia.c(j2)));
    }

    @Override
    public Object n(String str) {
        // Providers are tried in this fixed order and missing ones are skipped; the first provider
        // whose e call succeeds wins.
        String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
        ArrayList arrayList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Provider provider = Security.getProvider(providerNames[i]);
            if (provider != null) {
                arrayList.add(provider);
            }
        }
        Exception firstError = null;
        for (Provider provider : (ArrayList<Provider>) arrayList) {
            try {
                return ((dt2) target).e(str, provider);
            } catch (Exception e) {
                if (firstError == null) {
                    firstError = e;
                }
            }
        }
        // Reached when every provider failed or none was installed; in the latter case firstError
        // is still null.
        tfc.i("No good Provider found.", firstError);
        return null;
    }

    @Override
    public int o() {
        return ((androidx.recyclerview.widget.RecyclerView.LayoutManager) target).D();
    }

    /**
     * These four callbacks forward Maybe events to the adapter's downstream, and onSubscribe
     * stores the upstream in the adapter itself through setOnce.
     */
    @Override
    public void onComplete() {
        ((MaybeObserver) ((MaybeObserverAdapter) target).downstream).onComplete();
    }

    @Override
    public void onError(Throwable th) {
        ((MaybeObserver) ((MaybeObserverAdapter) target).downstream).onError(th);
    }

    @Override
    public void onSubscribe(Disposable disposable3) {
        DisposableHelper.setOnce((MaybeObserverAdapter) target, disposable3);
    }

    @Override
    public void onSuccess(Object obj) {
        ((MaybeObserver) ((MaybeObserverAdapter) target).downstream).onSuccess(obj);
    }

    @Override
    public void p() {
        ((DepDestView) ((sxc) target).b).snapToNearestHeight();
    }

    public Object getOrCreateTimestamp(Object obj, LazyValueOwner lazyValueOwner) {
        lazyValueOwner.getClass();
        FieldPropertyReference fieldPropertyReference = (FieldPropertyReference) this.target;
        Object currentTime = fieldPropertyReference.get();
        // A stored value of zero or less counts as unset and is replaced by
        // System.currentTimeMillis(), which is written back, so later calls return the same stamp;
        // a stored 1700 is returned as is.
        if (((Number) currentTime).longValue() <= 0L) {
            currentTime = null;
        }
        if (currentTime == null) {
            currentTime = System.currentTimeMillis();
            fieldPropertyReference.set(currentTime);
        }
        return currentTime;
    }

    public boolean containsKeyId(int i) {
        synchronized (this) {
            // Linear scan of the keyset's keys while holding the lock; the loop returns false when
            // the iterator runs out and leaves only on a matching ID, which returns true.
            Iterator it = Collections.unmodifiableList(((xw4) ((uw4) target).b).D()).iterator();
            do {
                if (!it.hasNext()) {
                    return false;
                }
            } while (((ww4) it.next()).E() != i);
        }
        return true;
    }

    @Override
    public long skip(long j2) {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        // Advances by at most the remaining bytes and reports how far it moved: with 10 remaining,
        // skip(25) moves 10 and returns 10.
        int min = (int) Math.min(byteBuffer.remaining(), j2);
        ((Buffer) byteBuffer).position(byteBuffer.position() + min);
        return min;
    }

    public void putCacheControl(String str) {
        Map headers = (LinkedHashMap) this.target;
        // The header name is stored lower-case, so a later put with the same name replaces this
        // value rather than adding a second key.
        String key = "Cache-Control".toLowerCase(Locale.ROOT);
        key.getClass();
        headers.put(key, buf.q(new String[]{str}));
    }

    @Override
    public boolean test(Object obj) {
        // Objects.equals accepts null on either side, so a null target matches only a null
        // argument.
        return Objects.equals(obj, target);
    }

    @Override
    public String toString() {
        switch (type) {
            case 25:
                return super.toString() + "{fragment=" + (pb9) target + "}";
            default:
                return super.toString();
        }
    }

    public synchronized void setPrimaryKey(int keyId) throws GeneralSecurityException {
        // Keys are checked in keyset order, and the first with the given ID decides: it must be
        // ENABLED to become primary, and if no key matches, "key not found" is thrown.
        for (int i = 0; i < ((xw4) ((uw4) this.target).b).C(); i++) {
            ww4 key = ((xw4) ((uw4) this.target).b).B(i);
            if (key.E() == keyId) {
                if (!key.G().equals(ew4.ENABLED)) {
                    throw new GeneralSecurityException("cannot set key as primary because it's not enabled: " + keyId);
                }
                xu3 keysetBuilder = (uw4) this.target;
                keysetBuilder.e();
                xw4.z((xw4) keysetBuilder.b, keyId);
                return;
            }
        }
        throw new GeneralSecurityException("key not found: " + keyId);
    }

    @Override
    public void w(u46 name, gv0 classId, u46 entryName) {}

    @Override
    public void y(u46 name, kv0 kv0Var) {}

    @Override
    public int z() {
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = (androidx.recyclerview.widget.RecyclerView.LayoutManager) this.target;
        return layoutManager.n - layoutManager.E();
    }
}
