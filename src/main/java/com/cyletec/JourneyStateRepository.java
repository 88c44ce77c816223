/*
 * Exposes user state, journey intents, journey status and journey state as RxJava Flowables. Each
 * stream has a plain form and a form bound to a LifecycleOwner. Plain forms pass a supplier to
 * RxHelper.toFlowable. Lifecycle forms pass a RepositorySupplier wrapping this repository,
 * together with the owner, to LifecycleStreams.observe. The RepositorySupplier and
 * ProviderSupplier instances differ only in the integer they are built with.
 */
package com.cyletec;

import androidx.lifecycle.LifecycleOwner;

import com.cyletec.internal.RxHelper;
import com.cyletec.model.domain.context.UserStateInfo;
import com.cyletec.model.domain.journey.VibeJourneyIntent;
import com.cyletec.model.domain.journey.state.JourneyState;

import java.util.List;
import io.reactivex.rxjava3.core.Flowable;

public class JourneyStateRepository implements JourneyStateApi {
    private final UserStateSource userStateSource;
    private final JourneyIntentSource journeyIntentSource;
    private final JourneyStateManager journeyStateSource;

    /**
     * The third argument is stored in journeyStateSource, and only observeJourneyState reads it.
     */
    public JourneyStateRepository(UserStateSource userStateSource, JourneyIntentSource journeyIntentSource, JourneyStateManager journeyStateManager) {
        this.userStateSource = userStateSource;
        this.journeyIntentSource = journeyIntentSource;
        this.journeyStateSource = journeyStateManager;
    }

    /**
     * Static bridge to the private getUserState, so that code outside the class holding a
     * repository can reach the raw user-state stream.
     */
    public static Flowable getUserStateOf(JourneyStateRepository repository) {
        return repository.getUserState();
    }

    private Flowable getUserState() {
        // Takes the source's user-state Flowable and returns the result of its i() call.
        return this.userStateSource.getUserState().i();
    }

    @Override // com.cyletec.JourneyStateApi
    public Flowable<UserStateInfo> observeUserStateFor(LifecycleOwner owner) {
        return LifecycleStreams.observe(new RepositorySupplier(this, 0), owner);
    }

    @Override // com.cyletec.JourneyStateApi
    public Flowable<List<VibeJourneyIntent>> observeJourneyIntents() {
        return RxHelper.toFlowable(new ProviderSupplier(this.journeyIntentSource, 1));
    }

    @Override // com.cyletec.JourneyStateApi
    public Flowable<JourneyStatus> observeJourneyStatus() {
        return RxHelper.toFlowable(new ProviderSupplier(this.journeyIntentSource, 0));
    }

    @Override // com.cyletec.JourneyStateApi
    public Flowable<JourneyStatus> observeJourneyStatusFor(LifecycleOwner owner) {
        return LifecycleStreams.observe(new RepositorySupplier(this, 4), owner);
    }

    @Override // com.cyletec.JourneyStateApi
    public Flowable<UserStateInfo> observeUserState() {
        return RxHelper.toFlowable(new RepositorySupplier(this, 1));
    }

    @Override // com.cyletec.JourneyStateApi
    public Flowable<JourneyState> observeJourneyStateFor(LifecycleOwner owner) {
        return LifecycleStreams.observe(new RepositorySupplier(this, 3), owner);
    }

    @Override // com.cyletec.JourneyStateApi
    public Flowable<List<VibeJourneyIntent>> observeJourneyIntentsFor(LifecycleOwner owner) {
        return LifecycleStreams.observe(new RepositorySupplier(this, 2), owner);
    }

    @Override // com.cyletec.JourneyStateApi
    public Flowable<JourneyState> observeJourneyState() {
        // Unlike the other plain streams, this one wraps the journey state manager in a
        // SwitchSupplier instead of going through the repository or the intent source.
        return RxHelper.toFlowable(new SwitchSupplier(this.journeyStateSource, 0));
    }
}
