/*
 * Loader manager bound to a lifecycle owner. It keeps a LoaderViewModel taken from a
 * ViewModelStore under a key derived from the class name. It can dump loader state to a writer and
 * produces an identity-based toString.
 */
package com.cyletec;

import java.io.PrintWriter;
import androidx.lifecycle.LifecycleOwner;
import kotlin.reflect.KClass;

public final class LoaderManagerImpl extends LoaderManagerBase {

  public final LifecycleOwner host;
  public final LoaderViewModel viewModel;

  public LoaderManagerImpl(LifecycleOwner lifecycleOwner, ViewModelStore viewModelStore) {
    this.host = lifecycleOwner;
    // getClass() on a null store throws NullPointerException, so a missing store fails here before
    // the provider is built.
    viewModelStore.getClass();
    NullResultHandler extras = NullResultHandler.INSTANCE;
    extras.getClass();
    Builder builder = new Builder(viewModelStore, LoaderViewModel.FACTORY, extras);
    KClass klass = ClassRegistryHolder.factory.getKotlinClass(LoaderViewModel.class);
    String canonicalName = klass.getQualifiedName();
    if (canonicalName != null) {
      // The key is the default-key prefix plus the qualified class name, so every manager on the
      // same store gets the same LoaderViewModel.
      this.viewModel = (LoaderViewModel) builder.get(klass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
    } else {
      // Local and anonymous classes have no qualified name, so the view-model cannot be keyed;
      // this path always ends in a throw.
      Logger2.fail("Local and anonymous classes can not be ViewModels");
      throw null;
    }
  }

  public final void dump(String prefix, PrintWriter writer) {
    IntSparseArray loaders = this.viewModel.loaders;
    // With no loaders in the sparse array, nothing is printed at all.
    if (loaders.size > 0) {
      writer.print(prefix);
      writer.println("Loaders:");
      if (loaders.size > 0) {
        if (loaders.valueAt(0) != null) {
          SwitchAdapter2.throwClassCast();
          return;
        }
        writer.print(prefix);
        writer.print("  #");
        writer.print(loaders.keys[0]);
        writer.print(": ");
        throw null;
      }
    }
  }

  @Override
  public final String toString() {
    StringBuilder t = StringUtils.newBuilder(128, "LoaderManager{").append(Integer.toHexString(System.identityHashCode(this))).append("");
    String simpleName = this.host.getClass().getSimpleName();
    // Anonymous classes have an empty simple name; the full name is then cut after its last dot,
    // so "com.x.Main$1" becomes "Main$1".
    if (simpleName.length() <= 0) {
      simpleName = this.host.getClass().getName();
      int lastIndexOf = simpleName.lastIndexOf('.');
      if (lastIndexOf > 0) {
        simpleName = simpleName.substring(lastIndexOf + 1);
      }
    }
    // Output looks like LoaderManager{hash Name{hostHash}}, with both hashes being identity hashes
    // in hex.
    t.append(simpleName).append('{').append(Integer.toHexString(System.identityHashCode(this.host))).append("}}");
    return t.toString();
  }
}
