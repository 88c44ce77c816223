package com.cyletec;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/** View binding of the dialog_dynamic_module_instance_list layout, written from the fragment that builds it. */
public final class DialogDynamicModuleInstanceListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton addDepartureTableButton;
    public final RecyclerView dynamicModuleInstanceList;

    public DialogDynamicModuleInstanceListBinding(ConstraintLayout rootView, MaterialButton addDepartureTableButton, RecyclerView dynamicModuleInstanceList) {
        this.rootView = rootView;
        this.addDepartureTableButton = addDepartureTableButton;
        this.dynamicModuleInstanceList = dynamicModuleInstanceList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
