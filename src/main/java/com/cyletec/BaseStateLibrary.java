package com.cyletec;

import android.content.Context;
import android.os.Build;
import androidx.room.RoomDatabase;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The Compose font-family resolver factory of BaseState (createFontFamilyResolver(context)) and
 * its copy of Room's rx flowable builder (createFlowable; the DAOs use ModelUtils.createFlowable),
 * moved out of it as they stand; nothing in the app calls them, so this file stays out of the build.
 */
public abstract class BaseStateLibrary {
   public static final TypefaceLoader createSupportInfo(Context context) {
      FontSource fontSource = new FontSource(0, context);
      int sdkInt = Build.VERSION.SDK_INT;
      int resolved;
      // API 31 and above resolve the value from the context. Older releases use 0.
      if (sdkInt >= 31) {
         ConfigurationReader reader = ConfigurationReader.INSTANCE;
         resolved = reader.resolveConfig(context);
      } else {
         resolved = 0;
      }

      FontSettings fontSettings = new FontSettings(resolved);
      return new TypefaceLoader(fontSource, fontSettings);
   }

   /**
    * Builds a flow from an ActionDispatcher over the given tables and maps it through callable.
    * Both subscription and observation use the database query executor.
    */
   public static final MappedFlow createFlowable(
      RoomDatabase database, String[] tableNames, Callable callable
   ) {
      Executor executor = database.getQueryExecutor();
      Scheduler scheduler = Schedulers.io();
      SchedulerWrapper wrapper = new SchedulerWrapper(executor, false, false);
      MaybeValue maybe = Maybe.fromCallable(callable);
      // The copy keeps later changes to the caller's array from altering the watched tables. A
      // null array throws here.
      String[] tables = (String[])Arrays.copyOf(tableNames, tableNames.length);
      ObservedFlow observed = Flows.create(new ActionDispatcher(22, database, tables), BackpressureStrategy.LATEST).observeOn(wrapper);
      return new ScheduledFlow(observed, wrapper, 8).subscribeOn(wrapper).map(new Wrapper3(maybe, 23));
   }
}
