package com.cyletec;

import com.cyletec.internal.RxHelper;
import com.cyletec.model.domain.context.UserStateInfo;
import com.cyletec.model.domain.journey.VibeJourneyIntent;
import com.cyletec.model.domain.journey.state.JourneyState;

import java.util.List;

/**
 * Each stream comes in two forms. The plain form goes through RxHelper.toFlowable. The form taking
 * an owner goes through LifecycleStreams.observe with that owner. The integer given to each
 * supplier is distinct per method, so changing it changes which stream is returned.
 */
public class JourneyStateRepository implements JourneyStateApi {
    private final UserStateSource userStateSource;
    private final JourneyIntentSource journeyIntentSource;
    private final JourneyStateManager journeyStateSource;

    public JourneyStateRepository(UserStateSource userStateSource, JourneyIntentSource journeyIntentSource, JourneyStateManager journeyStateManager) {
        this.userStateSource = userStateSource;
        this.journeyIntentSource = journeyIntentSource;
        this.journeyStateSource = journeyStateManager;
    }

    /**
     * Static entry point to the private getUserState.
     */
    public static rm7 getUserStateOf(JourneyStateRepository repository) {
        return repository.getUserState();
    }

    private rm7 getUserState() {
        return this.userStateSource.getUserState().i();
    }

    @Override // com.cyletec.JourneyStateApi
    public oc3<UserStateInfo> observeUserStateFor(s85 owner) {
        return LifecycleStreams.observe(new RepositorySupplier(this, 0), owner);
    }

    @Override // com.cyletec.JourneyStateApi
    public oc3<List<VibeJourneyIntent>> observeJourneyIntents() {
        return RxHelper.toFlowable(new ProviderSupplier(this.journeyIntentSource, 1));
    }

    @Override // com.cyletec.JourneyStateApi
    public oc3<JourneyStatus> observeJourneyStatus() {
        return RxHelper.toFlowable(new ProviderSupplier(this.journeyIntentSource, 0));
    }

    @Override // com.cyletec.JourneyStateApi
    public oc3<JourneyStatus> observeJourneyStatusFor(s85 owner) {
        return LifecycleStreams.observe(new RepositorySupplier(this, 4), owner);
    }

    @Override // com.cyletec.JourneyStateApi
    public oc3<UserStateInfo> observeUserState() {
        return RxHelper.toFlowable(new RepositorySupplier(this, 1));
    }

    @Override // com.cyletec.JourneyStateApi
    public oc3<JourneyState> observeJourneyStateFor(s85 owner) {
        return LifecycleStreams.observe(new RepositorySupplier(this, 3), owner);
    }

    @Override // com.cyletec.JourneyStateApi
    public oc3<List<VibeJourneyIntent>> observeJourneyIntentsFor(s85 owner) {
        return LifecycleStreams.observe(new RepositorySupplier(this, 2), owner);
    }

    @Override // com.cyletec.JourneyStateApi
    public oc3<JourneyState> observeJourneyState() {
        // Only this stream is built from journeyStateSource. The others use this repository or
        // journeyIntentSource.
        return RxHelper.toFlowable(new SwitchSupplier(this.journeyStateSource, 0));
    }
}
