/*
 * Groups unrelated static helpers with two abstract result hooks. encodeFields emits one layout
 * node into a Compose composition, and generateAesKey creates a 256-bit AES-GCM key in the Android
 * keystore under a given alias. logDebug writes a message only when a debug flag is on.
 * loadRegistry looks up an extension registry by reflection and merges several if more than one is
 * found, while subclasses supply onError and onResult.
 */
package com.cyletec;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import android.security.keystore.KeyGenParameterSpec;

import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.KeyGenerator;

public abstract class ExtensionRegistryLoader {
    public static final EcCurve moduleNotifier = new EcCurve("InvalidModuleNotifier", 6);

    public ExtensionRegistryLoader() {
    }

    public static final void encodeFields(Composer composer, Modifier modifier) {
        LayoutPolicyVariant layoutPolicyVariant = LayoutPolicyVariant.INSTANCE;
        Composer composerImpl = (Composer) composer;
        // The composite key hash is read before the node is emitted and is stored on it last, by
        // setHash.
        int iHashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
        Modifier modifierRememberCachedValueWithKey = ComposedModifierKt.materializeModifier(composer, modifier);
        CompositionLocalMap localValueMap = composerImpl.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion.getClass();
        Function0 nodeFactory = UiNodeSetters.constructor;
        Composer composerImpl2 = (Composer) composer;
        // Opens a reusable node: while inserting, a new node is built from the constructor
        // factory, otherwise the node already at this slot is reused. Every setter below must run
        // before endNode closes it.
        composerImpl2.startReusableNode();
        if (composerImpl2.getInserting()) {
            composerImpl2.createNode(nodeFactory);
        } else {
            composerImpl2.useNode();
        }
        // Measure policy, composition locals, the assertion, the materialized modifier and the key
        // hash are applied in that order to the open node.
        Updater.set(composer, UiNodeSetters.setMeasurePolicy, layoutPolicyVariant);
        Updater.set(composer, UiNodeSetters.setLocalMap, localValueMap);
        Updater.init(composer, UiNodeSetters.assertion);
        Updater.set(composer, UiNodeSetters.setModifier, modifierRememberCachedValueWithKey);
        Updater.setHash(composer, iHashCode, UiNodeSetters.setKeyHash);
        composerImpl2.endNode();
    }

    /**
     * Throws if the AES algorithm or the AndroidKeyStore provider is unavailable or the spec is
     * rejected; the alias str is the only handle to the generated key afterwards.
     */
    public static void generateAesKey(String str) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException,
            NoSuchProviderException {
        // purpose 3: encrypt and decrypt
        KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(str, 3).setKeySize(256).setBlockModes("GCM").setEncryptionPaddings("NoPadding").build();
        // The key material is created inside the Android keystore; GCM is a stream-like mode,
        // which is why the spec asks for no padding.
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        keyGenerator.init(spec);
        keyGenerator.generateKey();
    }

    public static void logDebug(String str) {
        // Messages are dropped unless the static debug flag reads true; the flag is read again on
        // every call.
        if (((Boolean) SafeBrowsingFlags.SAFE_BROWSING_DEBUG.get()).booleanValue()) {
            AdLogger.debug(str);
        }
    }

    public static LazySingleton loadRegistry() {
        // Lookups use this class's own loader so they see the same class path as this code.
        ClassLoader classLoader = ExtensionRegistryLoader.class.getClassLoader();
        if (LazySingleton.class.equals(LazySingleton.class)) {
            Class<?> loaderClass = null;
            try {
                // Initialize is true, so the class's static initializer runs on lookup; a missing
                // class is ignored.
                loaderClass = Class.forName("com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader", true, classLoader);
            } catch (ClassNotFoundException unused) {
            }
            if (loaderClass != null) {
                Object loader;
                try {
                    loader = loaderClass.getConstructor(null).newInstance(null);
                } catch (ReflectiveOperationException e) {
                    // Reflection failures while constructing the loader surface as
                    // IllegalStateException.
                    throw new IllegalStateException(e);
                }
                if (loader != null) {
                    throw new ClassCastException();
                }
                throw new NullPointerException();
            }
        }
        Iterator it;
        try {
            it = Arrays.asList(new ExtensionRegistryLoader[0]).iterator();
        } catch (Throwable th) {
            // Any failure while building the iterator is reported as ServiceConfigurationError.
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        ArrayList arrayList = new ArrayList();
        while (it.hasNext()) {
            try {
                if (it.next() != null) {
                    throw new ClassCastException();
                }
            } catch (ServiceConfigurationError e2) {
                // A broken entry is logged at SEVERE and skipped, so one bad provider doesn't stop
                // the scan.
                Logger.getLogger(RegistryLoader.class.getName()).logp(Level.SEVERE, "com.google.protobuf.GeneratedExtensionRegistryLoader", "load", "Unable to load ".concat(LazySingleton.class.getSimpleName()), (Throwable) e2);
                continue;
            }
            throw new NullPointerException();
        }
        // Exactly one registry is returned as is, none gives null, and several are merged through
        // a static combine(Collection) method looked up by reflection.
        if (arrayList.size() == 1) {
            return (LazySingleton) arrayList.get(0);
        }
        if (arrayList.size() == 0) {
            return null;
        }
        try {
            return (LazySingleton) LazySingleton.class.getMethod("combine", new Class[]{Collection.class}).invoke(null, arrayList);
        } catch (ReflectiveOperationException e3) {
            // Reflection failures from the combine call are handed to rethrow; null is returned
            // only if that call returns.
            AesSivKeyManager.rethrow(e3);
            return null;
        }
    }

    /**
     * Hooks a subclass implements, one for a failure and one for a result.
     */
    public abstract void onError(Throwable th);

    public abstract void onResult(FlowScope flowScope);
}
