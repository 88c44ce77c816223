/*
 * Drives a tree of animations between two values. The settled value lives in
 * parentSlot.currentState, the value being moved toward lives in currentValue, and targetSegment
 * holds both as a pair. animateTo, called from composition, sets new targets through updateTarget
 * unless seek has taken over. onFrame advances every unfinished AnimationValue and every
 * sub-transition that has not settled, then calls onTransitionEnd once all are done, which commits
 * the target. Sub-transitions take their play time from the root, and startTime holds
 * Long.MIN_VALUE while no run has started.
 */
package com.cyletec;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.EffectsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TransitionState {
    public final DispatchHolder parentSlot;
    public final TransitionState parent;
    public final String label;
    public final MutableState currentValue;
    public final MutableState targetSegment;
    public final MutableLongState playTimeNanos;
    public final MutableLongState startTime;
    public final MutableState isSeeking;
    public final SnapshotStateList animations;
    public final SnapshotStateList subTransitions;
    public final MutableState hasTargetChanged;

    public TransitionState(DispatchHolder dispatchHolder, TransitionState transitionState, String str) {
        this.parentSlot = dispatchHolder;
        this.parent = transitionState;
        this.label = str;
        this.currentValue = SnapshotStateKt.mutableStateOf(getCurrentState(), SnapshotStateKt.structuralEqualityPolicy());
        this.targetSegment = SnapshotStateKt.mutableStateOf(new TransitionPair(getCurrentState(), getCurrentState()), SnapshotStateKt.structuralEqualityPolicy());
        this.playTimeNanos = SnapshotLongStateKt.mutableLongStateOf(0L);
        this.startTime = SnapshotLongStateKt.mutableLongStateOf(Long.MIN_VALUE);
        Boolean bool = Boolean.FALSE;
        this.isSeeking = SnapshotStateKt.mutableStateOf(bool, SnapshotStateKt.structuralEqualityPolicy());
        this.animations = new SnapshotStateList();
        this.subTransitions = new SnapshotStateList();
        this.hasTargetChanged = SnapshotStateKt.mutableStateOf(bool, SnapshotStateKt.structuralEqualityPolicy());
        SnapshotStateKt.derivedStateOf(new DeferredCheck(this, 1));
    }

    public final void animateTo(Object obj, Composer composer, int i) {
        int i2;
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1493585151);
        // When bits 6 of i are clear, obj's change state is worked out here: 4 if it differs from
        // the last call, 2 if not, using changedInstance when bit 8 is set. Bits 48 are handled
        // the same way for this, giving 32 or 16.
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? composerImpl.changed(obj) : composerImpl.changedInstance(obj)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerImpl.changed(this) ? 32 : 16;
        }
        boolean z = true;
        // 18 is 2 | 16, meaning both arguments are unchanged. For example, i = 0 with the same obj
        // and this yields i2 = 18, and unless shouldExecute still asks for it, the body is skipped
        // through skipToGroupEnd.
        if (composerImpl.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            // Once seek has set hasTargetChanged, composition no longer passes targets to
            // updateTarget.
            if (!isTargetChanged()) {
                composerImpl.startReplaceGroup(466062241);
                updateTarget(obj);
                int i3 = i2 & 112;
                boolean z2 = i3 == 32;
                Object remembered = composerImpl.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                // The derived state is rebuilt on the first run or when this changed (i3 == 32),
                // and its value decides whether the effect chain below is remembered.
                if (z2 || remembered == empty) {
                    remembered = SnapshotStateKt.derivedStateOf(new DeferredCheck(this, 0));
                    composerImpl.updateRememberedValue(remembered);
                }
                if (((Boolean) ((State) remembered).getValue()).booleanValue()) {
                    composerImpl.startReplaceGroup(466470356);
                    // Each rememberedValue call reads the next slot in order, so the number and
                    // order of remember calls in each branch must stay fixed between
                    // recompositions. The startReplaceGroup keys keep the branches from sharing
                    // slots.
                    Object rememberedScope = composerImpl.rememberedValue();
                    if (rememberedScope == empty) {
                        rememberedScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
                        composerImpl.updateRememberedValue(rememberedScope);
                    }
                    CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
                    if (i3 != 32) {
                        z = false;
                    }
                    boolean h = composerImpl.changedInstance(coroutineScope) | z;
                    Object rememberedEffect = composerImpl.rememberedValue();
                    // The TransitionEffect is recreated when the coroutine scope instance or this
                    // changed, and the SubscriptionHolder wrapping it is recreated when either of
                    // them changed.
                    if (h || rememberedEffect == empty) {
                        rememberedEffect = new TransitionEffect(0, coroutineScope, this);
                        composerImpl.updateRememberedValue(rememberedEffect);
                    }
                    Function1 effect = (Function1) rememberedEffect;
                    boolean f = composerImpl.changed(coroutineScope) | composerImpl.changed(this);
                    Object rememberedHolder = composerImpl.rememberedValue();
                    if (f || rememberedHolder == empty) {
                        rememberedHolder = new SubscriptionHolder(effect);
                        composerImpl.updateRememberedValue(rememberedHolder);
                    }
                    SubscriptionHolder holder = (SubscriptionHolder) rememberedHolder;
                } else {
                    composerImpl.startReplaceGroup(416369985);
                }
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(416369985);
            }
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A non-null restart scope is given a DispatchLambda carrying this, obj and i, for when
        // this group is recomposed on its own.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DispatchLambda(this, obj, i, 17));
        }
    }

    public final long getTotalDurationNanos() {
        // Takes the longest duration among this transition's animations and, recursively, all
        // sub-transitions, or 0 when both lists are empty. For example, animations of 300 and 500
        // ms with a child of 800 ms give 800 ms.
        SnapshotStateList snapshotStateList = this.animations;
        int size = snapshotStateList.size();
        long j = 0;
        for (int i = 0; i < size; i++) {
            j = Math.max(j, ((AnimationValue) snapshotStateList.get(i)).durationNanos.getLongValue());
        }
        SnapshotStateList snapshotStateList2 = this.subTransitions;
        int size2 = snapshotStateList2.size();
        for (int i2 = 0; i2 < size2; i2++) {
            j = Math.max(j, ((TransitionState) snapshotStateList2.get(i2)).getTotalDurationNanos());
        }
        return j;
    }

    public final Object getCurrentState() {
        return ((MutableState) this.parentSlot.currentState).getValue();
    }

    public final boolean hasRunningChildren() {
        SnapshotStateList snapshotStateList = this.animations;
        int size = snapshotStateList.size();
        for (int i = 0; i < size; i++) {
            ((AnimationValue) snapshotStateList.get(i)).getClass();
        }
        SnapshotStateList snapshotStateList2 = this.subTransitions;
        int size2 = snapshotStateList2.size();
        for (int i2 = 0; i2 < size2; i2++) {
            if (((TransitionState) snapshotStateList2.get(i2)).hasRunningChildren()) {
                return true;
            }
        }
        return false;
    }

    public final long getPlayTimeNanos() {
        // A sub-transition always reports the root's play time; only the root's own playTimeNanos
        // is read here, and only the root resets it in onTransitionEnd.
        TransitionState transitionState = this.parent;
        if (transitionState != null) {
            return transitionState.getPlayTimeNanos();
        }
        return this.playTimeNanos.getLongValue();
    }

    public final TransitionPair getSegment() {
        return (TransitionPair) ((MutableState) this.targetSegment).getValue();
    }

    public final boolean isTargetChanged() {
        return ((Boolean) ((MutableState) this.hasTargetChanged).getValue()).booleanValue();
    }

    public final void onFrame(long j, boolean z) {
        long j2;
        DispatchHolder dispatchHolder = this.parentSlot;
        MutableState writableValue = (MutableState) dispatchHolder.running;
        MutableLongState mutableNumericState = this.startTime;
        Boolean bool = Boolean.FALSE;
        // Long.MIN_VALUE marks a run that has not started: the first frame records j as the start
        // time and sets running, and later frames set running again only if it was cleared.
        if (mutableNumericState.getLongValue() == Long.MIN_VALUE) {
            mutableNumericState.setLongValue(j);
            ((MutableState) dispatchHolder.running).setValue(Boolean.TRUE);
        } else {
            if (!((Boolean) ((MutableState) writableValue).getValue()).booleanValue()) {
                ((MutableState) writableValue).setValue(Boolean.TRUE);
            }
        }
        ((MutableState) this.isSeeking).setValue(bool);
        boolean z2 = true;
        SnapshotStateList snapshotStateList = this.animations;
        int size = snapshotStateList.size();
        for (int i = 0; i < size; i++) {
            AnimationValue av = (AnimationValue) snapshotStateList.get(i);
            MutableState fin = av.finished;
            MutableState fin2 = av.finished;
            if (!((Boolean) ((MutableState) fin).getValue()).booleanValue()) {
                // With z set, the animation is evaluated at its full duration, which snaps it to
                // the end; otherwise j is passed on directly as the play time.
                if (z) {
                    j2 = av.getAnimation().getDurationNanos();
                } else {
                    j2 = j;
                }
                Object h = av.getAnimation().getValueFromNanos(j2);
                ((MutableState) av.value).setValue(h);
                av.velocity = av.getAnimation().getVelocityFromNanos(j2);
                if (av.getAnimation().isFinishedFromNanos(j2)) {
                    ((MutableState) fin2).setValue(Boolean.TRUE);
                }
            }
            // fin and fin2 are the same state, read again after the update, so an animation that
            // finishes on this frame already counts as done. One that is still unfinished keeps z2
            // false and the transition running.
            if (!((Boolean) ((MutableState) fin2).getValue()).booleanValue()) {
                z2 = false;
            }
        }
        SnapshotStateList snapshotStateList2 = this.subTransitions;
        int size2 = snapshotStateList2.size();
        for (int i2 = 0; i2 < size2; i2++) {
            TransitionState sub = (TransitionState) snapshotStateList2.get(i2);
            // A sub-transition receives the frame only while its target differs from its settled
            // value, and it counts as done once the two match.
            if (!Intrinsics.areEqual(((MutableState) sub.currentValue).getValue(), sub.getCurrentState())) {
                sub.onFrame(j, z);
            }
            if (!Intrinsics.areEqual(((MutableState) sub.currentValue).getValue(), sub.getCurrentState())) {
                z2 = false;
            }
        }
        // For example, with two animations, one finished earlier and one reaching its end now, and
        // no sub-transitions, z2 stays true and the transition ends.
        if (z2) {
            onTransitionEnd();
        }
    }

    public final void onTransitionEnd() {
        // Restoring the sentinel makes the next run record a fresh start; the target is then
        // committed as the settled value, and every sub-transition down the tree is ended as well.
        this.startTime.setLongValue(Long.MIN_VALUE);
        ((MutableState) this.parentSlot.currentState).setValue(((MutableState) this.currentValue).getValue());
        if (this.parent == null) {
            this.playTimeNanos.setLongValue(0L);
        }
        ((MutableState) this.parentSlot.running).setValue(Boolean.FALSE);
        SnapshotStateList snapshotStateList = this.subTransitions;
        int size = snapshotStateList.size();
        for (int i = 0; i < size; i++) {
            ((TransitionState) snapshotStateList.get(i)).onTransitionEnd();
        }
    }

    public final void seek(Object obj, Object obj2) {
        this.startTime.setLongValue(Long.MIN_VALUE);
        ((MutableState) this.parentSlot.running).setValue(Boolean.FALSE);
        // The state is rewritten unless seek is already active on exactly the pair (obj, obj2);
        // start and running are reset in every case.
        boolean isTargetChanged = isTargetChanged();
        MutableState writableValue = this.currentValue;
        if (!isTargetChanged || !Intrinsics.areEqual(getCurrentState(), obj) || !Intrinsics.areEqual(((MutableState) writableValue).getValue(), obj2)) {
            if (!Intrinsics.areEqual(getCurrentState(), obj)) {
                ((MutableState) this.parentSlot.currentState).setValue(obj);
            }
            ((MutableState) writableValue).setValue(obj2);
            ((MutableState) this.hasTargetChanged).setValue(Boolean.TRUE);
            ((MutableState) this.targetSegment).setValue(new TransitionPair(obj, obj2));
        }
        // Sub-transitions in seek mode are seeked again to their own current pair, which also
        // resets their start and running state; every animation's update() is called afterwards.
        SnapshotStateList snapshotStateList = this.subTransitions;
        int size = snapshotStateList.size();
        for (int i = 0; i < size; i++) {
            TransitionState sub = (TransitionState) snapshotStateList.get(i);
            sub.getClass();
            if (sub.isTargetChanged()) {
                sub.seek(sub.getCurrentState(), ((MutableState) sub.currentValue).getValue());
            }
        }
        SnapshotStateList snapshotStateList2 = this.animations;
        int size2 = snapshotStateList2.size();
        for (int i2 = 0; i2 < size2; i2++) {
            ((AnimationValue) snapshotStateList2.get(i2)).update();
        }
    }

    public final void updateTarget(Object obj) {
        MutableState writableValue = this.currentValue;
        MutableState current = (MutableState) writableValue;
        // Nothing happens when obj equals the present target, so repeated recompositions with the
        // same value leave a running transition untouched.
        if (!Intrinsics.areEqual(current.getValue(), obj)) {
            ((MutableState) this.targetSegment).setValue(new TransitionPair(current.getValue(), obj));
            // The old target becomes the start of the new segment and, if it differs, also the
            // settled value, so a target that changes mid-run starts from the previous target.
            if (!Intrinsics.areEqual(getCurrentState(), current.getValue())) {
                ((MutableState) this.parentSlot.currentState).setValue(current.getValue());
            }
            ((MutableState) writableValue).setValue(obj);
            // isSeeking is set only when no run has started, and the next onFrame clears it.
            if (this.startTime.getLongValue() == Long.MIN_VALUE) {
                ((MutableState) this.isSeeking).setValue(Boolean.TRUE);
            }
            SnapshotStateList snapshotStateList = this.animations;
            int size = snapshotStateList.size();
            for (int i = 0; i < size; i++) {
                ((AnimationValue) snapshotStateList.get(i)).scale.setFloatValue(-2.0f);
            }
        }
    }

    @Override
    public final String toString() {
        SnapshotStateList snapshotStateList = this.animations;
        int size = snapshotStateList.size();
        String str = "Transition animation values: ";
        // Each entry is followed by ", ", so the text ends with a separator; with no animations
        // only the prefix is returned.
        for (int i = 0; i < size; i++) {
            str = str + ((AnimationValue) snapshotStateList.get(i)) + ", ";
        }
        return str;
    }
}
