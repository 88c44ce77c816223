package com.cyletec;

import com.cyletec.internal.NudgeDetailFragment;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.MaybeOnSubscribe;

/**
 * Stand-in for an R8-merged lambda class of NudgeDetailFragment, written from its callers: posts the
 * captured script to the fragment's web view, completing the Completable or emitting the Maybe's result.
 */
@SuppressWarnings("rawtypes")
public final class ScriptSubscription implements CompletableOnSubscribe, MaybeOnSubscribe {
    public final NudgeDetailFragment fragment;
    public final String script;

    public ScriptSubscription(NudgeDetailFragment fragment, String script) {
        this.fragment = fragment;
        this.script = script;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        NudgeDetailFragment.accessPostScript(fragment, script, emitter);
    }

    @Override
    public void subscribe(MaybeEmitter emitter) {
        NudgeDetailFragment.accessPostScriptForResult(fragment, script, emitter);
    }
}
