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

/**
 * Kind 2 of ComponentFactory3 (the SavedStateContainer of the feedback form, with its (owner, File,
 * ApiClient, HashMap) constructor), moved out as it stands: its only
 * builder, FragmentLazyProvider2, is out with FeedbackFormFragment. This file stays out of the build.
 */
final class ComponentFactory3Library extends AbstractViewModelFactory {
    public final int kind;
    public final Object repository;
    public final ApiClient repositoryImpl;
    public final Object stateHolder;

    /**
     * Kind 2: repository holds the File and stateHolder holds the map.
     */
    ComponentFactory3Library(SavedStateRegistryOwner viewModelOwner, File file, ApiClient backendServiceClient, HashMap hashMap) {
        super(viewModelOwner, null);
        this.kind = 2;
        this.repository = file;
        this.repositoryImpl = backendServiceClient;
        this.stateHolder = hashMap;
    }

    @Override
    public ViewModel createViewModel(SavedStateHandle stateHandle) {
        Object stateHolder = this.stateHolder;
        ApiClient repositoryImpl = this.repositoryImpl;
        Object repository = this.repository;
        switch (this.kind) {
            case 2:
                return new SavedStateContainer(stateHandle, (File) repository, repositoryImpl, (Map) stateHolder);
            default:
                throw new IllegalStateException("ComponentFactory3Library kind " + this.kind);
        }
    }
}
