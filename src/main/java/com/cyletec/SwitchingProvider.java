/*
 * Builds one of three objects on each get call, picked by the kind code set at construction; what
 * primary and secondary must be depends on that code. Kind 0 sorts a component's declared
 * dependencies into five type sets, wraps them with the setup manager in a RestrictedContainer and
 * has the component's factory create from it. Kind 1 makes a DataStore from a context and a name.
 * Any other kind builds a DataCollectionFlag whose enabled value comes from stored preferences,
 * then from manifest meta-data, and otherwise defaults to true.
 */
package com.cyletec;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class SwitchingProvider implements Provider4 {
  @Override
  public final Object get() {
    switch (kind) {
      case 0: {
          // These casts hold only if the constructor received the argument types this kind
          // expects; a mismatch throws ClassCastException here, not at construction.
          SetupManager setupManager = (SetupManager) primary;
          Component component = (Component) secondary;
          ComponentFactory factory = component.factory;
          RestrictedContainer container = new RestrictedContainer();
          HashSet<QualifiedType> directTypes = new HashSet<>();
          HashSet<QualifiedType> providerTypes = new HashSet<>();
          HashSet<QualifiedType> deferredTypes = new HashSet<>();
          HashSet<QualifiedType> setDirectTypes = new HashSet<>();
          HashSet<QualifiedType> setProviderTypes = new HashSet<>();
          Set dependencies = component.dependencies;
          Set publishedEvents = component.publishedEvents;
          // injection 0 is direct, 2 is deferred, anything else a provider; cardinality 2 marks a set
          for (Dependency dependency : (Set<Dependency>) dependencies) {
            int injection = dependency.injection;
            int cardinality = dependency.cardinality;
            QualifiedType target = dependency.target;
            if (injection == 0) {
              if (cardinality == 2) {
                setDirectTypes.add(target);
                continue;
              }
              directTypes.add(target);
              continue;
            }
            if (injection == 2) {
              deferredTypes.add(target);
              continue;
            }
            // Reached for injection values other than 0 and 2; for example a dependency with
            // injection 1 and cardinality 2 lands in setProviderTypes.
            if (cardinality == 2) {
              setProviderTypes.add(target);
              continue;
            }
            providerTypes.add(target);
          }
          // Any published events make EventPublisher a direct dependency as well, so the container
          // lists it even when no dependency declares it.
          if (!publishedEvents.isEmpty()) {
            directTypes.add(QualifiedType.of(EventPublisher.class));
          }
          // Each set is wrapped as unmodifiable before the factory sees it, so code reading the
          // sets through the container cannot add or remove types.
          container.directTypes = Collections.unmodifiableSet(directTypes);
          container.providerTypes = Collections.unmodifiableSet(providerTypes);
          container.deferredTypes = Collections.unmodifiableSet(deferredTypes);
          container.setDirectTypes = Collections.unmodifiableSet(setDirectTypes);
          container.setProviderTypes = Collections.unmodifiableSet(setProviderTypes);
          container.delegate = setupManager;
          return factory.create(container);
      }
      case 1:
          return new DataStore((Context) primary, (String) secondary);
      default: {
          AppContext appContext = (AppContext) primary;
          Context context = (Context) secondary;
          boolean enabled = true;
          String persistenceKey = appContext.getPersistenceKey();
          EventPublisher publisher = (EventPublisher) appContext.components.get(EventPublisher.class);
          DataCollectionFlag flag = new DataCollectionFlag();
          Context storageContext = context.createDeviceProtectedStorageContext();
          // Preferences are read from device-protected storage under a file name suffixed with the
          // app's persistence key, so each key has its own file.
          SharedPreferences sharedPreferences = storageContext.getSharedPreferences("com.google.firebase.common.prefs:"
                  .concat(persistenceKey), 0);
          if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
          } else {
            // Fall back to the manifest meta-data when no stored value exists
            try {
              PackageManager packageManager = storageContext.getPackageManager();
              if (packageManager != null) {
                // Flag 128 is PackageManager.GET_META_DATA, which is needed for
                // applicationInfo.metaData to be filled in.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(storageContext.getPackageName(),
                        128);
                if (applicationInfo != null) {
                  BaseBundle metaData = applicationInfo.metaData;
                  if (metaData != null
                          && metaData.containsKey("firebase_data_collection_default_enabled")) {
                    enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                  }
                }
              }
            } catch (PackageManager.NameNotFoundException e) {}
          }
          flag.enabled = enabled;
          return flag;
      }
    }
  }

  public SwitchingProvider(int id, Object primary, Object secondary) {
    this.kind = id;
    this.primary = primary;
    this.secondary = secondary;
  }

  public final int kind;
  public final Object primary;
  public final Object secondary;
}
