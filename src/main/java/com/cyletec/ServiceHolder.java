/*
 * One class implements many callback and factory interfaces around a single delegate object, with
 * a kind code that some constructors set. Each method casts the delegate to the type it needs, so
 * a method works only on a holder built for that role; a wrong delegate type throws
 * ClassCastException. The roles include cipher creation across security providers, JSON
 * serialization, toolbar insets and menu dispatch, and RecyclerView child removal. Others are
 * migration registration and a process-wide instance backed by FormatReader.
 */
package com.cyletec;

import coil.size.Dimension;
import androidx.datastore.core.CorruptionException;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.WindowInsetsCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import ch.sbb.mobile.android.vnext.common.model.ExtendedSearchConfig;
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.NoSuchPaddingException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import io.reactivex.rxjava3.core.Observer;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;

public final class ServiceHolder implements MenuCallback, ValueProvider, StreamSource, InstanceFactory, InsetsListener, Dispatcher, SelectionListener, ScriptRunner, Function2, ChildViewCallback, ComponentCreator {
    /**
     * Process-wide holder that getInstance creates under the class lock.
     */
    public static ServiceHolder instance;
    /**
     * Chooses the setup in the int constructor and the branch in get: 7 builds an AppServiceHub,
     * and other values return the delegate.
     */
    public final int kind;
    public Object delegate;

    /**
     * Reuses one shared FormatReader and creates it with 11 and the context on first use, then
     * initializes the app context.
     */
    public ServiceHolder(Context context) {
        this.kind = 0;
        if (FormatReader.instance == null) {
            FormatReader.instance = new FormatReader(11, context);
        }
        this.delegate = FormatReader.instance;
        AppContextInitializer.initialize(context);
    }

    public ServiceHolder(int enabled) {
        this.kind = enabled;
        // Kind 14 keeps no delegate. 25 picks Api28Impl on API 28 or later and ValueHolder5(2)
        // below it. 29 starts the empty LinkedHashMap that addEntry fills. Other kinds leave the
        // delegate null.
        switch (enabled) {
            case 14:
                this.delegate = null;
                return;
            case 25:
                this.delegate = Build.VERSION.SDK_INT >= 28 ? new Api28Impl() : new ValueHolder5(2);
                return;
            case 29:
                this.delegate = new LinkedHashMap();
                return;
            default:
                return;
        }
    }

    /** Tries the preferred security providers in turn, then falls back to the default one. */
    @Override
    public Object createEngine(String str) throws NoSuchAlgorithmException, NoSuchPaddingException {
        CipherFactory cipherFactory = (CipherFactory) this.delegate;
        // Providers are looked up by name, and a name that is not installed on the device is
        // skipped.
        String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL"};
        ArrayList<Provider> providers = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            Provider provider = Security.getProvider(providerNames[i]);
            if (provider != null) {
                providers.add(provider);
            }
        }
        Exception firstError = null;
        // Returns from the first provider whose getCipher succeeds; an exception moves on to the
        // next provider.
        for (Provider provider : providers) {
            try {
                return cipherFactory.getCipher(str, provider);
            } catch (Exception e) {
                if (firstError == null) {
                    firstError = e;
                }
            }
        }
        // Reached when every listed provider failed or none was installed; getCipher then gets a
        // null provider, and any exception it throws reaches the caller.
        return cipherFactory.getCipher(str, null);
    }

    public ServiceHolder(PostableLiveData postableLiveData, PendingValue value) {
        this.kind = 24;
        this.delegate = value;
    }

    /**
     * Kind 3 holds an AtomicBoolean seeded with the given value.
     */
    public ServiceHolder(boolean initialValue) {
        this.kind = 3;
        this.delegate = new AtomicBoolean(initialValue);
    }

    public ServiceHolder(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
    }

    /**
     * Forwards each value to the delegate, used as an Observer, through onNext.
     */
    @Override
    public void accept(Object obj) {
        ((Observer) this.delegate).onNext(obj);
    }

    @Override
    public void reset() {
    }

    @Override
    public Object create(CorruptionException mutationException) {
        return ((Function1) this.delegate).invoke(mutationException);
    }

    @Override
    public void onSelectionChanged(Set set) {
        ExtendedSearchConfig extendedSearchConfig = ((ExtendedSearchFragment) this.delegate).currentConfig;
        // currentConfig must already be set; if it is not, a Kotlin uninitialized-property
        // exception is thrown.
        if (extendedSearchConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentConfig");
            throw null;
        }
        ((ExtendedSearchFragment) this.delegate).currentConfig = ExtendedSearchConfig.copyWith(extendedSearchConfig, false, false, CollectionsKt.toList((Iterable) set), null, null, null, 59);
    }

    /**
     * Encodes obj as JSON into a string, using the encoders and the null-value setting from the
     * delegate config. On an IOException, the text written up to that point is returned.
     */
    public String serialize(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            JsonEncoderConfig config = (JsonEncoderConfig) this.delegate;
            JsonEncoderContext jsonGenerator = new JsonEncoderContext(stringWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
            jsonGenerator.add(obj);
            jsonGenerator.close();
            jsonGenerator.jsonWriter.flush();
        } catch (IOException unused) {
        }
        return stringWriter.toString();
    }

    @Override
    public Object read() {
        ByteBuffer byteBuffer = (ByteBuffer) this.delegate;
        ((Buffer) byteBuffer).position(0);
        return byteBuffer;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        SbbToolbar sbbToolbar = (SbbToolbar) this.delegate;
        // The insets are kept only when the toolbar fits system windows; otherwise null is stored.
        WindowInsetsCompat windowInsetsCompat2 = sbbToolbar.getFitsSystemWindows() ? windowInsetsCompat : null;
        // Work happens only when the kept insets change. The toolbar then draws only if it has an
        // inset foreground and a top inset above 0. The incoming insets are always returned
        // unchanged.
        if (!Objects.equals(sbbToolbar.lastInsets, windowInsetsCompat2)) {
            sbbToolbar.lastInsets = windowInsetsCompat2;
            sbbToolbar.setWillNotDraw(!(sbbToolbar.insetForeground != null && sbbToolbar.getTopInset() > 0));
            sbbToolbar.requestLayout();
        }
        return windowInsetsCompat;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menuBuilder) {
        // Forwards menu mode changes to the ActionMenuView's callback when one is set.
        MenuCallback callback = ((ActionMenuView) this.delegate).mMenuBuilderCallback;
        if (callback != null) {
            callback.onMenuModeChange(menuBuilder);
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        // The click listener's payload is used as the Toolbar. The result is false when no
        // listener is set or when nothing handles the item.
        MultiTypeHolder multiTypeHolder = ((ActionMenuView) this.delegate).mOnMenuItemClickListener;
        if (multiTypeHolder != null) {
            Toolbar toolbar = (Toolbar) ((ToolbarItemClickListener) multiTypeHolder).payload;
            Iterator it = toolbar.mMenuHostHelper.mMenuProviders.iterator();
            boolean handled;
            // Menu providers get the item first, then the toolbar's own listener.
            while (true) {
                if (!it.hasNext()) {
                    MenuItemClickListener listener = toolbar.mOnMenuItemClickListener;
                    handled = listener != null ? listener.onMenuItemClick(menuItem) : false;
                    break;
                }
                if (((MenuItemSelectionHandler) it.next()).onMenuItemSelected(menuItem)) {
                    handled = true;
                    break;
                }
            }
            if (handled) {
                return true;
            }
        }
        return false;
    }

    /**
     * Creates the shared instance on the first call; locking on the class makes concurrent first
     * calls get the same instance.
     */
    public static final ServiceHolder getInstance(Context context) {
        ServiceHolder serviceHolder;
        synchronized (ServiceHolder.class) {
            if (instance == null) {
                instance = new ServiceHolder(context);
            }
            serviceHolder = instance;
        }
        return serviceHolder;
    }

    public RectScorer wrapScorer(RectScorer flags) {
        // FractionOfMinSide scorers are returned unchanged. Others are wrapped with the negated
        // offset, so an offset of 4 gives a shift of -4.
        if (flags instanceof FractionOfMinSide) {
            return flags;
        }
        return new ShiftedScorer(-((ScoreOffset) this.delegate).getOffset(), flags);
    }

    public static ServiceHolder wrap(Object obj) {
        // A null argument is reported through ErrorReporter2 and null is returned; a non-null
        // object gets a holder of kind 17.
        if (obj != null) {
            return new ServiceHolder(obj, 17);
        }
        ErrorReporter2.reportNull("instance cannot be null");
        return null;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 7:
                return new AppServiceHub((Context) ((ContextRef) this.delegate).value, new ValueHolder5(11), new ServiceDefaults(9));
            default:
                return this.delegate;
        }
    }

    public void setFlag(int boolValue) {
        LocalStore localStore = (LocalStore) this.delegate;
        // Passes true only when the argument equals 36, together with the id of the session's
        // current state.
        localStore.listener.update(localStore.session.state.getId(), boolValue == 36);
    }

    public void removeViewAt(int index) {
        RecyclerView recyclerView = (RecyclerView) this.delegate;
        // The child is detached and its animation cleared before removal; an index with no child
        // goes straight to RecyclerView.removeViewAt.
        View childAt = recyclerView.getChildAt(index);
        if (childAt != null) {
            recyclerView.dispatchChildDetached(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }

    public void clearVendorGpid() {
        // Holds the class lock, the same one getInstance uses, while the id key and its
        // creation-time key are removed.
        synchronized (ServiceHolder.class) {
            FormatReader formatReader = (FormatReader) this.delegate;
            formatReader.remove("vendor_scoped_gpid_v2_id");
            formatReader.remove("vendor_scoped_gpid_v2_creation_time");
        }
    }

    public void addEntry(Migration migration) {
        // getClass works as a null check, so a null migration throws NullPointerException.
        migration.getClass();
        int i = migration.startVersion;
        int i2 = migration.endVersion;
        // Migrations are indexed by start version and then by end version in a sorted TreeMap. A
        // second migration with the same pair replaces the first, so two 1→2 entries leave the
        // later one.
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.delegate;
        Integer key = Integer.valueOf(i);
        Object obj = linkedHashMap.get(key);
        if (obj == null) {
            obj = new TreeMap();
            linkedHashMap.put(key, obj);
        }
        TreeMap treeMap = (TreeMap) obj;
        if (treeMap.containsKey(Integer.valueOf(i2))) {
            Objects.toString(treeMap.get(Integer.valueOf(i2)));
            migration.toString();
        }
        treeMap.put(Integer.valueOf(i2), migration);
    }
}
