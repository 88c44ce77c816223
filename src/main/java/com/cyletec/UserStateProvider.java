/*
 * Reads and writes the user's state through a GraphProvider of UserStateRecord. An update wraps
 * the info in a new record and puts it. A read fetches with GraphRequest(23) and maps the result
 * through UserStateMappers(11).
 */
package com.cyletec;

import com.cyletec.model.domain.context.UserStateInfo;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public final class UserStateProvider implements UserStateSource {
    /**
     * Shared default with status AWAITING_DATA; getInitialState returns this same instance on
     * every call.
     */
    private static final UserStateInfo INITIAL_INFO = new UserStateInfo.UserStateInfoBuilder().status(VibeUserStatus.AWAITING_DATA).build();
    private static final UserStateRecord INITIAL_STATE = new UserStateRecord(INITIAL_INFO);
    private final GraphProvider<UserStateRecord> stateSource;

    @Override
    public Completable updateUserState(UserStateInfo userStateInfo) {
        return this.stateSource.put(new UserStateRecord(userStateInfo));
    }

    @Override
    public Single<UserStateInfo> getUserState() {
        return new SwitchingEmitter(this.stateSource.read(new GraphRequest(23)), new UserStateMappers(11), 1);
    }

    public UserStateProvider(GraphProvider<UserStateRecord> graphProvider) {
        this.stateSource = graphProvider;
    }

    public static UserStateRecord getInitialState() {
        return initialState();
    }

    private static UserStateRecord initialState() {
        return INITIAL_STATE;
    }
}
