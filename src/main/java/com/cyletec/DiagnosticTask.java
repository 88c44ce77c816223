/*
 * A Callable whose kind field decides which diagnostic value call produces. There are shared
 * instances for kinds 0, 2, 5 and 4. The int constructor accepts any kind, and the
 * IdentifierSignalSource constructor always sets kind 3. Several kinds read shared state from
 * CacheKeyFactory.INSTANCE and flag values from ClientFlags.INSTANCE.store at the moment call
 * runs.
 */
package com.cyletec;

import android.os.Build;
import android.os.Environment;

import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class DiagnosticTask implements Callable {

  public static final DiagnosticTask MOUNT_STATE = new DiagnosticTask(0);
  public static final DiagnosticTask SESSION_STATE = new DiagnosticTask(2);
  public static final DiagnosticTask FEATURE_FLAGS = new DiagnosticTask(5);
  public static final DiagnosticTask EXPERIMENT_FLAGS = new DiagnosticTask(4);

  public final int kind;

  public DiagnosticTask(int kind) {
    this.kind = kind;
  }

  public DiagnosticTask(IdentifierSignalSource source) {
    this.kind = 3;
  }

  @Override
  public final Object call() {
    // Kind 1 has no shared instance here and is reached only through the int constructor. Any kind
    // outside 0 to 5 returns null.
    switch (this.kind) {
      case 0:
        // True only when the external storage state is exactly "mounted". A read-only mount gives
        // a different string and therefore false.
        return Boolean.valueOf("mounted".equals(Environment.getExternalStorageState()));
      case 1: {
        final CacheKeyFactory factory = CacheKeyFactory.INSTANCE;
        // The difference between the current wall-clock milliseconds and lastUpdated. It goes
        // negative if the clock is behind that value.
        final long elapsed = System.currentTimeMillis() - factory.settingsHolder.getSettings().getAppSettings().lastUpdated;
        return new ElapsedTimeSignal(elapsed);
      }
      case 2: {
        final SessionState session = CacheKeyFactory.INSTANCE.sessionState;
        String sessionId;
        // The session id is read under the session's lock, but isActive is read separately
        // afterwards. The two values may therefore come from different moments.
        synchronized (session.lock) {
          sessionId = session.sessionId;
        }
        final boolean active = CacheKeyFactory.INSTANCE.sessionState.isActive();
        return new StatusSignal(sessionId, active, 1);
      }
      case 3: {
        final FlagKey enabledFlag = Flags.IDENTIFIER_SIGNAL_ENABLED;
        IdentifierSignal signal;
        // If the identifier flag is off, the signal carries null. If the cache flag is also on,
        // the identifier is fetched once and then reused from the static cachedIdentifier.
        // Otherwise it is fetched on every call.
        if ((Boolean) ClientFlags.INSTANCE.store.get(enabledFlag)) {
          final FlagKey cacheFlag = Flags.IDENTIFIER_CACHE_ENABLED;
          if ((Boolean) ClientFlags.INSTANCE.store.get(cacheFlag)) {
            if (IdentifierSignalSource.cachedIdentifier == null) {
              // getClass here only forces a NullPointerException when identifierProvider is null,
              // because getIdentifier is called statically.
              CacheKeyFactory.INSTANCE.identifierProvider.getClass();
              IdentifierSignalSource.cachedIdentifier = IdentifierProvider.getIdentifier();
            }
            signal = new IdentifierSignal(IdentifierSignalSource.cachedIdentifier, 3);
          }
          else {
            CacheKeyFactory.INSTANCE.identifierProvider.getClass();
            signal = new IdentifierSignal(IdentifierProvider.getIdentifier(), 3);
          }
        }
        else {
          signal = new IdentifierSignal(null, 3);
        }
        return signal;
      }
      case 4:
        return new JsonSignal(new JSONObject(), 2);
      case 5: {
        final HashMap features = new HashMap();
        final String names = (String) ClientFlags.INSTANCE.store.get(Flags.FEATURE_NAMES);
        // A missing or empty name list yields an empty map, and so does a device SDK below the
        // flag's minimum. Splitting with limit -1 keeps empty names, so "a,,b" adds the keys a, an
        // empty name and b.
        if (names != null && !names.isEmpty()) {
          if (Build.VERSION.SDK_INT >= ((Integer) ClientFlags.INSTANCE.store.get(Flags.FEATURE_MIN_SDK)).intValue()) {
            for (String name : names.split(",", -1)) {
              features.put(name, PropertyLookup.get(name));
            }
          }
        }
        return new FeatureMapSignal(features, 1);
      }
      default:
        return null;
    }
  }
}
