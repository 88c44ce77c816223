package com.cyletec;

import androidx.lifecycle.LifecycleOwner;

import com.cyletec.model.domain.context.UserStateInfo;
import com.cyletec.model.domain.journey.VibeJourneyIntent;
import com.cyletec.model.domain.journey.state.JourneyState;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Stand-in for the journey state API, written from its implementer (JourneyStateRepository): each
 * stream plain or bound to a lifecycle owner.
 */
public interface JourneyStateApi {
    Flowable<UserStateInfo> observeUserState();

    Flowable<UserStateInfo> observeUserStateFor(LifecycleOwner owner);

    Flowable<List<VibeJourneyIntent>> observeJourneyIntents();

    Flowable<List<VibeJourneyIntent>> observeJourneyIntentsFor(LifecycleOwner owner);

    Flowable<JourneyStatus> observeJourneyStatus();

    Flowable<JourneyStatus> observeJourneyStatusFor(LifecycleOwner owner);

    Flowable<JourneyState> observeJourneyState();

    Flowable<JourneyState> observeJourneyStateFor(LifecycleOwner owner);
}
