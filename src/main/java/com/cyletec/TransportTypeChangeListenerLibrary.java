package com.cyletec;
import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;
import android.os.Bundle;
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodRegistrationInfoDto;
import ch.sbb.mobile.android.vnext.common.model.AllowedPaymentMethodsPerRole;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;
import ch.sbb.mobile.android.vnext.common.model.Text;
import ch.sbb.mobile.android.vnext.common.model.UiError;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess.ParkAndRailLoggedInPurchaseProcessViewModel;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess.ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlinx.coroutines.flow.MutableStateFlow;

import android.content.Context;
import android.view.MotionEvent;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Library half of TransportTypeChangeListener: the RecyclerView child-bounds callback, the
 * CoordinatorLayout window-insets listener, the stream byte reader and resource loader factory of
 * the image loader, the appcompat menu presenter callback, and the datastore protobuf schema
 * factory that the int constructor built for its other kinds, and the ads SDK signal collection
 * (the (Context, SignalOptions, Settings2) constructor, getSignals, getViewSignals, recordTouch).
 * Same kind/target shape.
 * Moved here as they stand: the members of every role but kind 17 (the biometric purchase confirmation, auth dialogs, zipper, slot, calendar and state roles; no file of the set builds them).
 */
public final class TransportTypeChangeListenerLibrary implements PresenterCallback, MenuStateCallback, ByteReader, ChildBoundsCallback, InsetsListener, LoaderFactory, ScriptRunner, ValueTransform, InstanceSupplier, ValueConsumer, ChangeListener {
   public final int kind;
   public Object target;

   public static final BasicInfoFactory EMPTY_CHUNK = new BasicInfoFactory(1);

   public TransportTypeChangeListenerLibrary(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public TransportTypeChangeListenerLibrary(int kind) {
      this.kind = kind;
      // Kinds 5, 7, 20 and 21, moved from TransportTypeChangeListener's int constructor.
      switch (kind) {
         case 5:
            this.target = new AtomicReference(null);
            return;
         case 7:
            Calendar calendar = Calendar.getInstance();
            calendar.getClass();
            this.target = calendar;
            return;
         // Kind 20 leaves target null.
         case 20:
            return;
         case 21:
            this.target = androidx.compose.runtime.d.i(Boolean.FALSE);
            return;
      }
            ProtoRuntime runtime = ProtoRuntime.INSTANCE;
            ClassResolver descriptorResolver;
            try {
               descriptorResolver = (ClassResolver) Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance").invoke(null);
            } catch (Exception e) {
               // Descriptor support is optional; fall back to the empty factory
               descriptorResolver = EMPTY_CHUNK;
            }

            // BasicInfoFactory is listed first; the descriptor resolver, or EMPTY_CHUNK when
            // reflection fails, comes second.
            ClassResolver[] resolvers = new ClassResolver[]{BasicInfoFactory.INSTANCE, descriptorResolver};
            CompositeResolver composite = new CompositeResolver();
            composite.resolvers = resolvers;
            Charset utf8 = ProtoUtil.utf8Charset;
            this.target = composite;
   }

   @Override
   public View getChildAtPosition(int index) {
      return ((androidx.recyclerview.widget.RecyclerView.LayoutManager) this.target).u(index);
   }

   @Override
   public int getParentStart() {
      return ((androidx.recyclerview.widget.RecyclerView.LayoutManager) this.target).F();
   }

   @Override
   public int getScrollRange() {
      androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = (androidx.recyclerview.widget.RecyclerView.LayoutManager) this.target;
      return layoutManager.o - layoutManager.C();
   }

   @Override
   public int getBottomWithMargin(View view) {
      ViewGroup.MarginLayoutParams layoutParams = (InsetLayoutParams) view.getLayoutParams();
      // The bottom edge includes the decoration inset and the margin: bottom 100, inset 4 and
      // margin 8 give 112.
      return view.getBottom() + ((InsetLayoutParams) view.getLayoutParams()).decorationInsets.bottom + layoutParams.bottomMargin;
   }

   @Override
   public int getTopWithMargin(View view) {
      ViewGroup.MarginLayoutParams layoutParams = (InsetLayoutParams) view.getLayoutParams();
      // The top edge moves up by the inset and the margin: top 20, inset 4 and margin 8 give 8.
      return view.getTop() - ((InsetLayoutParams) view.getLayoutParams()).decorationInsets.top - layoutParams.topMargin;
   }

   @Override
   public WindowInsetsState applyWindowInsets(View view, WindowInsetsState insets) {
      InsetsImpl impl = insets.impl;
      CoordinatorLayout layout = (CoordinatorLayout) this.target;
      // Nothing happens when the insets are equal to the ones already stored.
      if (!Objects.equals(layout.n, insets)) {
         layout.n = insets;
         boolean hasTopInset;
         if (insets.systemWindowInsetTop() > 0) {
            hasTopInset = true;
         } else {
            hasTopInset = false;
         }

         layout.o = hasTopInset;
         // The layout draws only while there is a top inset or a background.
         layout.setWillNotDraw(!hasTopInset && layout.getBackground() == null);
         if (!impl.isConsumed()) {
            int childCount = layout.getChildCount();

            for (int i = 0; i < childCount; ++i) {
               View child = layout.getChildAt(i);
               if (child.getFitsSystemWindows() && ((ChildLayoutParams) child.getLayoutParams()).behavior != null && impl.isConsumed()) {
                  break;
               }
            }
         }

         layout.requestLayout();
      }

      return insets;
   }

   @Override
   public int readUnsignedByte() throws IOException {
      return ((InputStream) this.target).read();
   }

   @Override
   public int readUnsignedShort() throws IOException {
      InputStream stream = (InputStream) this.target;
      // Big-endian: bytes 0x12 then 0x34 give 0x1234.
      return stream.read() << 8 & '\uff00' | stream.read() & 255;
   }

   @Override
   public long skip(long count) throws IOException {
      InputStream stream = (InputStream) this.target;
      // A negative count skips nothing.
      if (count < 0L) {
         return 0L;
      } else {
         long remaining = count;

         // skip() may move less than asked. The loop keeps going until count bytes are gone or the
         // stream ends, and returns what was actually skipped: asking for 10 at 6 bytes from the
         // end returns 6.
         while (remaining > 0L) {
            long skipped = stream.skip(remaining);
            if (skipped <= 0L) {
               // skip() made no progress; fall back to reading a single byte
               if (stream.read() == -1) {
                  break;
               }

               skipped = 1L;
            }

            remaining -= skipped;
         }

         return count - remaining;
      }
   }

   @Override
   public AssetLoader createLoader(LoaderRegistry registry) {
      Resources resources = (Resources) this.target;
      return new ResourceAssetLoader(resources, registry.build(Uri.class, AssetFileDescriptor.class));
   }

    @Override
    public void expandMenu(MenuModel menu, boolean overflowOnly) {
        ((PanelHost) target).closePanel(menu);
    }

    @Override
    public boolean onOpenSubMenu(MenuModel menu) {
        Window.Callback callback = ((PanelHost) target).window.getCallback();
        if (callback != null) {
            // 108 is the support action bar feature id
            callback.onMenuOpened(108, menu);
        }
        // Always reports the submenu as handled, even with no window callback.
        return true;
    }

   /**
    * Pointing output.writer back at this instance sends nested group writes through
    * writeGroupField and the other field writers below.
    */
   public TransportTypeChangeListenerLibrary(MessageOutput output) {
      this.kind = 8;
      ProtoChecks.checkNotNull(output, "output");
      this.target = output;
      output.writer = this;
   }

    public ArrayList computeNearestSuggestions(int maxNumberOfSuggestions, HistoryEntry userHistoryEntry) {
        TransportTypeChangeListener lastEntryTime = userHistoryEntry.time;
        HistoryDataSet plans = (HistoryDataSet) target;
        // A data set must be set as target first; otherwise this fails with the message below.
        if (plans != null) {
            ArrayList oldDataPoints = new ArrayList();
            ArrayList oldTargets = new ArrayList();
            ArrayList entries = plans.entries;
            int numItems = entries.size();
            // targets is read at the same index as entries, so it must be at least as long.
            for (int i = 0; i < numItems; i++) {
                Object item1 = entries.get(i);
                item1.getClass();
                HistoryEntry entry = (HistoryEntry) item1;
                Object item2 = plans.targets.get(i);
                item2.getClass();
                SuggestionTarget suggestionTarget = (SuggestionTarget) item2;
                oldDataPoints.add(entry);
                oldTargets.add(suggestionTarget);
            }
            HashMap scoreGroups = new HashMap();
            int count = oldTargets.size();
            for (int i = 0; i < count; i++) {
                Object item = oldDataPoints.get(i);
                item.getClass();
                HistoryEntry entry = (HistoryEntry) item;
                TransportTypeChangeListener entryTime = entry.time;
                ArrayList<Double> weights = new ArrayList<>();
                int timeInSeconds = userHistoryEntry.secondOfDay();

                int secondsOfEntry = entry.secondOfDay();
                // Time of day is compared on a circle: 23:00 against 01:00 gives 7200 s, and 7200
                // / 43200 ≈ 0.167. Twelve hours apart gives 1.0.
                int distance = Math.min(
                        (timeInSeconds - secondsOfEntry + 24 * 3600) % (24 * 3600),
                        (secondsOfEntry - timeInSeconds + 24 * 3600) % (24 * 3600)
                );
                weights.add(((double) distance) / (24.0 * 3600.0 / 2.0) * 1.0);

                int dayOfLastEntry = ((Calendar) lastEntryTime.target).get(Calendar.DAY_OF_WEEK);
                int dayOfEntry = ((Calendar) entryTime.target).get(Calendar.DAY_OF_WEEK);
                // Day of week is compared on a circle too: Sunday (1) against Saturday (7) is 1
                // day, so 1 / 3 ≈ 0.333. The largest gap, 3 days, gives 1.0.
                weights.add(((double) Math.min(
                        (dayOfLastEntry - dayOfEntry + 7) % 7,
                        (dayOfEntry - dayOfLastEntry + 7) % 7
                )) / 3.0 * 1.0);
                // Location counts as a third weight only when both entries have coordinates, which
                // also changes the divisor in the score.
                if (userHistoryEntry.hasCoordinates() && entry.hasCoordinates()) {
                    if (!userHistoryEntry.hasCoordinates() || !entry.hasCoordinates()) {
                        Requirements.fail();
                        return null;
                    }
                    Coordinates coordinatesOfLastEntry = userHistoryEntry.coordinates;
                    if (coordinatesOfLastEntry == null) {
                        coordinatesOfLastEntry = new Coordinates(0.0, 0.0);
                    }
                    Coordinates coordinatesOfEntry = entry.coordinates;
                    if (coordinatesOfEntry == null) {
                        coordinatesOfEntry = new Coordinates(0.0, 0.0);
                    }
                    double latOfLastEntry = coordinatesOfLastEntry.latitude;
                    double lngOfLastEntry = coordinatesOfLastEntry.longitude;
                    double latOfEntry = coordinatesOfEntry.latitude;
                    double lngOfEntry = coordinatesOfEntry.longitude;
                    // Haversine distance in km, where 10 km counts as the full weight
                    double halfLatDistance = (latOfEntry - latOfLastEntry) * Math.PI / 180d / 2.0;
                    double latTerm = Math.sin(halfLatDistance) * Math.sin(halfLatDistance);
                    double cosProduct = Math.cos(latOfEntry * Math.PI / 180d) * Math.cos(latOfLastEntry * Math.PI / 180d);
                    double halfLngDistance = (lngOfEntry - lngOfLastEntry) * Math.PI / 180d / 2.0;
                    double a = Math.sin(halfLngDistance) * (Math.sin(halfLngDistance) * cosProduct) + latTerm;
                    weights.add(Math.min(Math.atan2(Math.sqrt(a), Math.sqrt(1.0 - a)) * 2.0 * 6371.0 / 10.0, 1.0) * 1.0);
                }

                // The age gap in whole days, divided by 100, capped at 1 and scaled by 0.9: 10
                // days gives 0.09, and 100 days or more gives 0.9.
                double clamped = Math.min(Math.abs(((Calendar) entryTime.target).getTimeInMillis() / 1000L / 60L / 60L / 24L
                        - ((Calendar) lastEntryTime.target).getTimeInMillis() / 1000L / 60L / 60L / 24L) / 100.0, 1.0) * 0.9;

                double sqErrorSum = 0;
                for (Double weight : weights) {
                    sqErrorSum += Math.pow(weight.doubleValue(), 2.0);
                }
                // With weights 0.167 and 0.333, the root of the squared sum is 0.373, and dividing
                // by 2 gives 0.186. With an age of 0.09, score = 1 − 0.814 × 0.91 ≈ 0.26.
                double score = 1.0 - (1.0 - Math.sqrt(sqErrorSum) / weights.size()) * (1.0 - clamped);
                // Targets are grouped by exactly equal double scores.
                List sameScore = (List) scoreGroups.get(score);
                if (sameScore == null) {
                    sameScore = new ArrayList();
                }

                Object targetItem = oldTargets.get(i);
                targetItem.getClass();
                sameScore.add(targetItem);
                scoreGroups.put(score, sameScore);
            }
            ArrayList oldResults = new ArrayList();
            List sortedGroups = CollectionsKt.sortedWith(MapConversions.toList(scoreGroups), new EntryComparator(14));
            for (Pair group : (List<Pair>) sortedGroups) {
                for (SuggestionTarget suggestionTarget : (List<SuggestionTarget>) group.getSecond()) {
                    oldResults.add(new WeightedValue(suggestionTarget, ((Number) group.getFirst()).doubleValue()));
                }
            }
            double offset = 1e-10;
            HashMap frequency = new HashMap();
            boolean needOffset = true;
            List bases = CollectionsKt.sortedWith(oldResults, new EntryComparator(12));

            int baseCount = bases.size();
            for (int i = 0; i < baseCount; i++) {
                WeightedValue item = (WeightedValue) bases.get(i);
                double base = item.weight;
                SuggestionTarget suggestionTarget = item.value;
                CardData place = suggestionTarget.origin;
                // Each place keeps the first weight it is seen with in the sorted order. Until the
                // first missing or repeated origin, the destination gets a weight 1e-10 higher
                // than its origin, so the two never tie.
                if (place != null && frequency.get(place) == null) {
                    frequency.put(place, base);
                    if (needOffset) {
                        base += offset;
                    }
                } else {
                    needOffset = false;
                }
                place = suggestionTarget.destination;
                if (place != null && frequency.get(place) == null) {
                    frequency.put(place, base);
                }
                // The limit is checked only after both places of an item are added, so the map can
                // end one over the limit. A limit of 0 or less stops after the first item.
                if (frequency.size() >= maxNumberOfSuggestions) {
                    break;
                }
            }

            List sortedPlaces = CollectionsKt.sortedWith(MapConversions.toList(frequency), new EntryComparator(13));
            ArrayList results = new ArrayList<Object>();
            for (Pair entry : (List<Pair>) sortedPlaces) {
                CardData cardData = (CardData) entry.getFirst();
                double key = ((Number) entry.getSecond()).doubleValue();
                results.add(new WeightedPlace(cardData, key));
            }
            // The capacity is sized from results, with 10 as the default.
            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(results, 10));
            for (WeightedPlace item : (ArrayList<WeightedPlace>) results) {
                arrayList3.add(new Suggestion(item.place, item.weight));
            }
            return arrayList3;
        }
        StateChecks.fail("Please provide a data set before calling");
        return null;
    }

    public void writeBytesField(int fieldNumber, ByteSequence bytes) {
        MessageOutput output = (MessageOutput) this.target;
        // wire type 2: length-delimited
        output.writeTag(fieldNumber, 2);
        output.writeVarint(bytes.size());
        // Only ArrayByteSequence is supported here; any other ByteSequence throws a
        // ClassCastException.
        ArrayByteSequence arrayBytes = (ArrayByteSequence) bytes;
        output.writeRaw(arrayBytes.bytes, arrayBytes.offset(), arrayBytes.size());
    }

    public void writeGroupField(int fieldNumber, Object value, MessageSchema schema) {
        MessageOutput output = (MessageOutput) this.target;
        MessageBase message = (MessageBase) value;
        // wire types 3 and 4: start and end of a group
        output.writeTag(fieldNumber, 3);
        schema.writeTo(message, output.writer);
        output.writeTag(fieldNumber, 4);
    }

    public void writeMessageField(int fieldNumber, Object value, MessageSchema schema) {
        MessageBase message = (MessageBase) value;
        MessageOutput output = (MessageOutput) this.target;
        output.writeTag(fieldNumber, 2);
        // The length has to be written before the body, so the size is computed first, and the
        // body is then written through this writer.
        output.writeVarint(message.serializedSize(schema));
        schema.writeTo(message, this);
    }

   public TransportTypeChangeListenerLibrary(Context context, SignalOptions options, Settings2 settings) {
      this.kind = 2;
      context.getClass();
      options.getClass();
      ListenerRegistry registry = new ListenerRegistry(options, context, settings);
      this.target = (ConfigSnapshot) ((DoubleCheckProvider) registry.resultListeners).get();
   }

   public final String getSignals(Context context) {
      ConfigSnapshot snapshot = (ConfigSnapshot) this.target;
      CompletionHook completionHook = snapshot.completionHook;
      EventReporter reporter = snapshot.reporter;
      long lastUpdateMs = snapshot.lastUpdateMs;
      // The cache counts as fresh only when caching is on and the last update is no older than the
      // TTL. For example, an update 10000 ms ago with a 60000 ms TTL passes, and the shorter cache
      // timeout applies below.
      boolean useCache = snapshot.cacheEnabled && System.currentTimeMillis() - lastUpdateMs <= snapshot.cacheTtlMs;

      ReportSession session = reporter.startSession(3);

      try {
         session.begin();
         ClientHolder client = snapshot.client;
         SignalFuture ready;
         // The ready future is read under the client's lock. A null future throws here, so the
         // catch-all marks the session failed and rethrows, and finally still runs.
         synchronized (client) {
            ready = client.readyFuture;
            if (ready == null) {
               throw new NullPointerException();
            }
         }

         // The returned strings are status codes: "17" for a timeout, "3" for a failed task and ""
         // after an interrupt. Callers must tell these apart from real signals.
         return (String) AppUtils2.catchingAsync(ready, new SignalTask(15, snapshot, context), DirectExecutor.INSTANCE)
                 .get(useCache ? snapshot.cachedTimeoutMs : snapshot.timeoutMs, TimeUnit.MILLISECONDS);
      } catch (TimeoutException e) {
         if (useCache) {
            // On a timeout with a fresh cache, the cached value for lastUpdateMs is returned, and
            // no timeout is reported.
            return ((SignalCache) snapshot.signalCache.get()).read(lastUpdateMs);
         }
         reporter.report(56);
         return Integer.toString(17);
      } catch (ExecutionException e) {
         Throwable cause = e.getCause();
         session.fail(cause != null ? cause : e);
         return Integer.toString(3);
      } catch (InterruptedException e) {
         // Restoring the interrupt flag lets callers further up still see the interruption.
         Thread.currentThread().interrupt();
         session.fail(e);
         return "";
      } catch (Throwable e) {
         session.fail(e);
         throw e;
      } finally {
         // Runs on every path, including the rethrow, so each session is ended and the completion
         // hook fires exactly once per call.
         session.end();
         completionHook.onComplete();
      }
   }

   /**
    * Works like getSignals, but always waits snapshot.timeoutMs, has no cache fallback and reports
    * 58 on a timeout.
    */
   public final String getViewSignals(Context context, View view, String request) {
      ConfigSnapshot snapshot = (ConfigSnapshot) this.target;
      CompletionHook completionHook = snapshot.completionHook;
      EventReporter reporter = snapshot.reporter;
      ReportSession session = reporter.startSession(5);

      try {
         session.begin();
         ClientHolder client = snapshot.client;
         SignalFuture ready;
         synchronized (client) {
            ready = client.readyFuture;
            if (ready == null) {
               throw new NullPointerException();
            }
         }

         return (String) AppUtils2.catchingAsync(ready, new ViewSignalTask(8, snapshot, context, view, request), DirectExecutor.INSTANCE)
                 .get(snapshot.timeoutMs, TimeUnit.MILLISECONDS);
      } catch (TimeoutException e) {
         reporter.report(58);
         return Integer.toString(17);
      } catch (ExecutionException e) {
         Throwable cause = e.getCause();
         session.fail(cause != null ? cause : e);
         return Integer.toString(3);
      } catch (InterruptedException e) {
         Thread.currentThread().interrupt();
         session.fail(e);
         return "";
      } catch (Throwable e) {
         session.fail(e);
         throw e;
      } finally {
         session.end();
         completionHook.onComplete();
      }
   }

   public final void recordTouch(MotionEvent event) {
      TouchTracker tracker = ((ConfigSnapshot) this.target).touchTracker;
      TouchRecorder recorder = (TouchRecorder) tracker.currentRecorder.get();
      // With no active recorder, the event is dropped and 54 is reported.
      if (recorder == null) {
         tracker.reporter.report(54);
         return;
      }
      recorder.record(event);
   }

   // Moved from TransportTypeChangeListener (members of roles that no file of the tree builds).
   public static TransportTypeChangeListener instance;
   public static final Object LOCK = new Object();

   public TransportTypeChangeListenerLibrary(ServiceHandle handle) {
      this.kind = 6;
      Guards.checkNotNull(handle);
      this.target = handle;
   }

   /**
    * Every entry is stored under the same key, RegisteredService.class, so each one replaces the
    * previous one: the map keeps only the last entry iterated, and an empty set leaves it empty.
    */
   public TransportTypeChangeListenerLibrary(Set entries) {
      this.kind = 0;
      this.target = new HashMap();

      for (ServiceEntry entry : (Set<ServiceEntry>) entries) {
         HashMap services = (HashMap) this.target;
         entry.getClass();
         services.put(RegisteredService.class, entry.instance);
      }

   }

   public TransportTypeChangeListenerLibrary(long timeMillis, String timeZoneId) {
      this.kind = 7;
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeZone(TimeZone.getTimeZone(timeZoneId));
      calendar.setTimeInMillis(timeMillis);
      this.target = calendar;
   }

   public TransportTypeChangeListenerLibrary(ArrayList items) {
      this.kind = 22;
      this.target = Collections.unmodifiableList(items);
   }

   public TransportTypeChangeListenerLibrary(int kind, Context context) {
      this.kind = kind;
      switch (kind) {
         case 26:
            // Mode 0 is MODE_PRIVATE. Every kind other than 26 gets a PreferenceStore instead.
            SharedPreferences preferences = context.getSharedPreferences("io.piano.android.consents", 0);
            preferences.getClass();
            this.target = preferences;
            return;
         default:
            PreferenceStore store = new PreferenceStore(context, false);
            this.target = store;
      }
   }


   @Override
   public void accept(Object value) {
      SlotOps.set((AtomicSlot) this.target, (Releasable) value);
   }

   @Override
   public Object apply(Object value) {
      switch (this.kind) {
         case 15:
            Object[] args = (Object[]) value;
            // Kind 15 needs exactly three arguments. Any other length is reported and yields null.
            if (args.length == 3) {
               value = ((TripleFunction) this.target).apply2(args[0], args[1], args[2]);
            } else {
               Logger4.reportSizeMismatch(args.length, "Array of size 3 expected but got ");
               value = null;
            }

            return value;
         case 16:
            List list = (List) value;
            // Sorts the caller's list in place and returns that same list.
            Collections.sort(list, (Comparator) this.target);
            return list;
         default:
            // The zipper gets the value wrapped in a one-element array, and a null result throws a
            // NullPointerException.
            Object result = ((ValueTransform) ((ZipSource) this.target).zipper).apply(new Object[]{value});
            Objects.requireNonNull(result, "The zipper returned a null value");
            return result;
      }
   }

   @Override
   public void confirmBiometricPurchase() {
      ParkAndRailLoggedInPurchaseProcessViewModel viewModel = ((PurchaseConfirmationFragment2) this.target).getViewModel();
      viewModel.logAction("confirmPurchaseBiometrically()");
      // The BiometricAuthentication step leaves the history before the state moves to Confirmed.
      viewModel.stateHistory.remove(ClassRefs.INSTANCE.kotlinClass(ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.BiometricAuthentication.class));
      viewModel.setState(ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Confirmed.INSTANCE);
   }

   @Override
   public Object get() {
      AppContext context = (AppContext) ((ServiceHolder) this.target).delegate;
      context.getClass();
      ServiceFactory factory = ServiceFactory.INSTANCE;
      return ServiceFactory.create(context);
   }

    @Override
    public void showAuthError(String errorMessage) {
        errorMessage.getClass();
        PurchaseConfirmationFragment2 fragment = (PurchaseConfirmationFragment2) this.target;
        // The resolvable variant (VXA-7021) has no cancel label. Both dialogs use the same request
        // key, so the same result handler receives them.
        FragmentUtils.addFragment(fragment, ErrorDialogFactory.create(PurchaseConfirmationFragment2.REQUEST_KEY_BIOMETRICS_ABORTED, new UiError(
                        new Text(StringResourceIds.label_auth_failed_resolvable, null),
                        new Text(errorMessage, 6, null),
                        "VXA-7021",
                        null,
                        112
                ),
                StringResourceIds.label_settings,
                0,
                0,
                null,
                null,
                null,
                false,
                null,
                null,
                8184
        ), ErrorDialogFragment.TAG);
    }

    @Override
    public void showAuthFailure(String errorMessage) {
        errorMessage.getClass();
        PurchaseConfirmationFragment2 fragment = (PurchaseConfirmationFragment2) this.target;
        FragmentUtils.addFragment(fragment, ErrorDialogFactory.create(PurchaseConfirmationFragment2.REQUEST_KEY_BIOMETRICS_ABORTED, new UiError(
                        new Text(StringResourceIds.label_auth_failed, null),
                        new Text(errorMessage, 6, null),
                        "VXA-7020",
                        null,
                        112
                ),
                StringResourceIds.label_settings,
                StringResourceIds.label_cancel,
                0,
                null,
                null,
                null,
                false,
                null,
                null,
                8176
        ), ErrorDialogFragment.TAG);
    }

    @Override
    public void showAvailablePaymentMethods() {
        PaymentMethodsFragment paymentMethodsFragment = (PaymentMethodsFragment) target;
        PaymentMethodRegistrationInfoDto info = paymentMethodsFragment.getViewModel().state.availablePaymentMethodsInfo;
        // The info must already be loaded; otherwise this throws the uninitialized-property error.
        if (info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("availablePaymentMethodsInfo");
            throw null;
        }
        List paymentMethods = info.paymentMethods;
        EmptyItems roles = EmptyItems.INSTANCE;
        // With an empty role list, the allowed card types come from the payment methods alone.
        ArrayList creditCardTypes = new AllowedPaymentMethodsPerRole(paymentMethods, roles).creditCardTypes();
        TicketPaymentFragment endView = new TicketPaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ARG_ALLOWED_CREDIT_CARD_TYPES", IndexedSet.toSerializable(creditCardTypes));
        endView.setArguments(bundle);
        FragmentUtils.addFragment(paymentMethodsFragment, endView, TicketPaymentFragment.TAG);
    }

    @Override
    public void setSelectedTypes(Set selectedTypes) {
        selectedTypes.getClass();
        DepartureTableDetailFragment departureTableDetailFragment = (DepartureTableDetailFragment) target;
        MutableStateFlow attachmentsState = departureTableDetailFragment.getViewModel().attachmentsState;
        attachmentsState.getClass();
        attachmentsState.setValue(selectedTypes);
    }
}
