/*
 * View model factory backed by a saved-state owner that builds one of three view models. The
 * constructor used fixes kind at 0, 1 or 3 and stores its three dependencies in shared untyped
 * fields. createViewModel casts them back according to kind. What each field holds differs by
 * kind: for example, repository holds a TravelerDatabase for kind 0, FeatureSettings for kind 1
 * and an OevgActivationModel for kind 3.
 */
package com.cyletec;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel;
import ch.sbb.mobile.android.vnext.common.oevg.activation.OevgActivationModel;
import ch.sbb.mobile.android.vnext.main.plan.explore.home.ExploreHomeViewModel;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class ComponentFactory3 extends AbstractViewModelFactory {
    public final int kind;
    public final Object repository;
    public final ApiClient repositoryImpl;
    public final Object stateHolder;

    /**
     * Kind 0 stores the client in repositoryImpl, the TravelerDatabase in repository and the
     * TravelerModel in stateHolder.
     */
    public ComponentFactory3(SavedStateRegistryOwner owner, ApiClient repository, TravelerDatabase eventDispatcher, TravelerModel externalAuthTriggers) {
        super(owner, null);
        this.kind = 0;
        this.repositoryImpl = repository;
        this.repository = eventDispatcher;
        this.stateHolder = externalAuthTriggers;
    }

    public ComponentFactory3(OevgActivationModel oevgActivationModel, ApiClient backendServiceClient, AccountManager accountManager, SavedStateRegistryOwner viewModelOwner) {
        super(viewModelOwner, null);
        // Kind 3 has no case of its own in createViewModel. It is served by the default branch.
        this.kind = 3;
        this.repository = oevgActivationModel;
        this.repositoryImpl = backendServiceClient;
        this.stateHolder = accountManager;
    }

    public ComponentFactory3(ApiClient repository, FeatureSettings authenticationStateHolder, Analytics sharedPreferences, SavedStateRegistryOwner scope) {
        super(scope, null);
        this.kind = 1;
        this.repositoryImpl = repository;
        // For kind 1, repository receives the FeatureSettings and stateHolder receives the
        // Analytics.
        this.repository = authenticationStateHolder;
        this.stateHolder = sharedPreferences;
    }

    @Override
    public ViewModel createViewModel(SavedStateHandle stateHandle) {
        // kind is final and set by the constructor, so each branch's casts match what that
        // constructor stored.
        Object stateHolder = this.stateHolder;
        ApiClient repositoryImpl = this.repositoryImpl;
        Object repository = this.repository;
        switch (this.kind) {
            case 0:
                return new FareNetworkViewModel(repositoryImpl, (TravelerDatabase) repository, (TravelerModel) stateHolder, stateHandle);
            case 1:
                return new ExploreHomeViewModel((FeatureSettings) repository, repositoryImpl, (Analytics) stateHolder, stateHandle);
            // Reached for kind 3, built by the OevgActivationModel constructor.
            default:
                return new OevgActivationViewModel((OevgActivationModel) repository, repositoryImpl, (AccountManager) stateHolder, stateHandle);
        }
    }

}
