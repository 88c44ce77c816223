/*
 * One object plays three callback roles for a user-profile repository, and each role forwards to a
 * static repository method. Only apply() depends on kind, so one instance created with a given
 * kind can also serve as the error consumer and the visitor.
 */
package com.cyletec;

public final class DispatchingCallback implements ValueTransform, Function2, Visitor {
    public final UserProfileRepository owner;
    public final int kind;

    public DispatchingCallback(UserProfileRepository userProfileRepository, int i) {
        this.kind = i;
        this.owner = userProfileRepository;
    }

    @Override
    public final void accept(Object obj) {
        // Errors always go to the repository's error handler, whatever the kind.
        UserProfileRepository.handleError(this.owner, (Throwable) obj);
    }

    @Override
    public final Object apply(Object obj) {
        UserProfileRepository userProfileRepository = this.owner;
        // The argument is cast to the type the chosen method expects. A mismatched kind and
        // argument throws ClassCastException.
        switch (this.kind) {
            case 0:
                return UserProfileRepository.keyedStoreFor(userProfileRepository, (String) obj);
            case 1:
            // Kind 1 and any value outside 0 to 3 both save. For example, kind 7 behaves like kind
            // 1.
            default:
                return UserProfileRepository.deferredSaveFor(userProfileRepository, (UserSettings) obj);
            case 2:
                return UserProfileRepository.clearOnError(userProfileRepository, (Throwable) obj);
            case 3:
                return UserProfileRepository.deferredLoadFor(userProfileRepository, (UserSettings) obj);
        }
    }

    @Override
    public final void visit(DisposableSubscriber disposableSubscriber) {
        UserProfileRepository.bindEdit(this.owner, disposableSubscriber);
    }
}
