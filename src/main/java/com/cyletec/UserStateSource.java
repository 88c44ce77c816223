package com.cyletec;

import com.cyletec.model.domain.context.UserStateInfo;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * Written from its implementor UserStateProvider and its callers (ServiceLocator4,
 * JourneyStateRepository): stores and reads the user state info.
 */
public interface UserStateSource {

    Completable updateUserState(UserStateInfo userStateInfo);

    Single<UserStateInfo> getUserState();
}
