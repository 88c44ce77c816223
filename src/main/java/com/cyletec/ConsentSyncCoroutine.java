/*
 * Runs one of two suspend lambdas, chosen by kind, that turn a ConsentState into an updated state
 * for a ConsentSync. create makes a fresh lambda bound to a new input state, and invoke runs
 * create and then invokeSuspend. invokeSuspend returns its result directly on both branches and
 * never suspends. Kind 0 copies the state with an empty value. Any other kind checks whether
 * stored consent still matches the policy and resets or refilters the stored map. When the session
 * changed or a reset happened, it also builds a new session and launches a session-start coroutine
 * on the evaluator's dispatcher.
 */
package com.cyletec;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.ArrayList;
import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;

public final class ConsentSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Kind 0 selects the empty-value copy; any other value selects the policy check.
    */
   public final int kind;
   public final ConsentSync sync;
   /**
    * Input state given to create; invokeSuspend casts it to ConsentState.
    */
   public Object state;

   public ConsentSyncCoroutine(ConsentSync sync, Continuation continuation, int kind) {
      super(2, continuation);
      this.kind = kind;
      this.sync = sync;
   }

   /**
    * Builds a new lambda with the same sync, storing the argument as its state. Any nonzero kind
    * collapses to 1, which runs the same branch.
    */
   @Override
   public final Continuation create(Object value, Continuation continuation) {
      int kind = this.kind;
      ConsentSync sync = this.sync;
      ConsentSyncCoroutine coroutine;
      switch(kind) {
      case 0:
         coroutine = new ConsentSyncCoroutine(sync, continuation, 0);
         coroutine.state = value;
         break;
      default:
         coroutine = new ConsentSyncCoroutine(sync, continuation, 1);
         coroutine.state = value;
      }

      return coroutine;
   }

   /**
    * Makes a new lambda through create and runs its body at once with Unit as the resume result,
    * so each call works on its own copy of the state.
    */
   @Override
   public final Object invoke(Object value, Object continuation) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      switch(kind) {
      case 0:
         value = ((ConsentSyncCoroutine)this.create(value, (Continuation)continuation)).invokeSuspend(unit);
         break;
      default:
         value = ((ConsentSyncCoroutine)this.create(value, (Continuation)continuation)).invokeSuspend(unit);
      }

      return value;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int kind = this.kind;
      ConsentSync sync = this.sync;
      ConsentState state;
      switch(kind) {
      case 0: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         // Rethrows if the resume result carries a failure.
         ResultKt.throwOnFailure(result);
         state = (ConsentState)this.state;
         // Null check on consentStore only; its value is not used further.
         sync.consentStore.getClass();
         return ConsentState.copy(state, (SessionDetails2)null, EmptyValue.empty(), (Map)null, 5);
      }
      default: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         state = (ConsentState)this.state;
         ConsentPolicy policy = sync.policy;
         boolean sessionChanged = sync.sessionChanged(state);
         Map values = state.values;
         int reset;
         // With no stored map there is nothing to compare, so stored consent is reset.
         if (values == null) {
            reset = 1;
         } else {
            policy.getClass();
            // An enabled policy keeps the stored values without comparing items; the new-session
            // path below sets this flag.
            if (policy.enabled) {
               reset = 0;
            } else {
               // Pairs each policy item with the stored entry under its id, dropping items that
               // have no stored entry.
               ArrayList items = CollectionsKt.toCollection(policy.items, new ArrayList());
               ArrayList matches = new ArrayList<>();
               for(Object element : items) {
                  PolicyItem item = (PolicyItem)element;
                  StoredItem stored = (StoredItem)values.get(item.id);
                  Pair entry;
                  if (stored != null) {
                     entry = new Pair(item, stored);
                  } else {
                     entry = null;
                  }
                  if (entry != null) {
                     matches.add(entry);
                  }
               }

               // Reset unless at least one stored entry still matches the policy.
               reset = 1;
               for(Object element : matches) {
                  Pair entry = (Pair)element;
                  PolicyItem item = (PolicyItem)entry.getFirst();
                  StoredItem stored = (StoredItem)entry.getSecond();
                  boolean isCurrent = Intrinsics.areEqual(policy.currentId(), item.id);
                  int version = item.version;
                  // An entry matches when its stored version equals the item version and, for the
                  // policy's current item only, the stored token also equals the policy token.
                  // Example: item version 3, stored version 3, not current: match, so reset
                  // becomes 0. With stored version 2 the entry is skipped.
                  if (isCurrent ? version != stored.version || !Intrinsics.areEqual((String)policy.token.getValue(), stored.token) : version != stored.version) {
                     continue;
                  }
                  reset = 0;
                  break;
               }
            }
         }

         // Read from the incoming state before any reset replaces its values.
         boolean needsRefresh = sync.needsRefresh(state);
         // A reset filters an empty map, so only what filterMap yields for empty input remains;
         // otherwise a due refresh refilters the kept map.
         if (reset != 0) {
            values = policy.filterMap(MapsKt.emptyMap());
         } else if (needsRefresh) {
            values = policy.filterMap(values);
         }

         SessionDetails2 session;
         // After a reset the old session is dropped, so the factory below receives null.
         if (reset != 0) {
            session = null;
         } else {
            session = state.session;
         }

         // Same session and no reset: the state is kept, or copied with a refiltered map when a
         // refresh is due.
         if (!sessionChanged && reset == 0) {
            if (needsRefresh) {
               state = ConsentState.copy(state, (SessionDetails2)null, (ConsentValues)null, policy.filterMap(values), 3);
            }
         } else {
            // Otherwise a new session is created and its start is launched without waiting. The
            // returned state holds that session, a null second field and the chosen map.
            session = sync.sessionFactory.create(session);
            PolicySyncCoroutine evaluator = sync.evaluator;
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(evaluator.dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SessionStartCoroutine(evaluator, session, null));
            policy.enabled = true;
            state = new ConsentState(session, (ConsentValues)null, values);
         }

         return state;
      }
      }
   }
}
