/*
 * Adapts one UserStateRepository to three callback interfaces: the one-argument apply maps a
 * UserStateInfo through mapUserState, the two-argument apply merges two through combineUserStates,
 * and accept passes one to onUserState. Each argument is cast to UserStateInfo, so an argument of
 * any other type throws ClassCastException.
 */
package com.cyletec;

import com.cyletec.model.domain.context.UserStateInfo;
import io.reactivex.rxjava3.functions.Consumer;

public final class UserStateCallbacks implements Function2, Combiner, Consumer {
    public final UserStateRepository viewModel;

    public UserStateCallbacks(UserStateRepository userStateRepository) {
        this.viewModel = userStateRepository;
    }

    @Override
    public Object apply(Object context) {
        return UserStateRepository.mapUserState(this.viewModel, (UserStateInfo) context);
    }

    @Override
    public void accept(Object obj) {
        this.viewModel.onUserState((UserStateInfo) obj);
    }

    @Override
    public Object apply(Object context, Object obj2) {
        return UserStateRepository.combineUserStates(this.viewModel, (UserStateInfo) context, (UserStateInfo) obj2);
    }
}
