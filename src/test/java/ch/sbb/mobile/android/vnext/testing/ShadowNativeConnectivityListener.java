package ch.sbb.mobile.android.vnext.testing;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for MapLibre's native renderer library under Robolectric, which runs no native code:
 * the network listener that MapLibre.getInstance starts keeps its Java side, and its native
 * methods do nothing.
 */
@Implements(className = "org.maplibre.android.net.NativeConnectivityListener", isInAndroidSdk = false)
public class ShadowNativeConnectivityListener {

    @Implementation
    protected void initialize() {
    }

    @Implementation
    protected void nativeOnConnectivityStateChanged(boolean connected) {
    }

    @Implementation
    protected void finalize() {
    }
}
