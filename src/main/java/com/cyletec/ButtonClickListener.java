package com.cyletec;

import android.view.View;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * One listener is shared by several buttons, and action picks the branch. 0 runs a
 * SystemReportTask on the IO dispatcher in the view model's scope, 1 opens the EasyRide log, and 2
 * or any other value reads a status flow.
 */
public final class ButtonClickListener implements View.OnClickListener {
        public final int action;
        public final SystemReportFragment host;

        @Override // android.view.View.OnClickListener
        public final void onClick(View v) {
            int i = this.action;
            SystemReportFragment systemReportFragment = this.host;
            switch (i) {
                case 0:
                    SystemReportViewModel viewModel = systemReportFragment.viewModel.getValue();
                    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                    BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SystemReportTask(viewModel, null, 27));
                    return;
                case 1:
                    FragmentUtils.showDialog(systemReportFragment, new EasyRideLogDialogFragment(), EasyRideLogDialogFragment.Companion.getCanonicalName());
                    return;
                case 2:
                    if (systemReportFragment.firstStatusFlow.getValue() != null) {
                        SwitchAdapter2.throwClassCast();
                    }
                    return;
                default:
                    if (systemReportFragment.secondStatusFlow.getValue() != null) {
                        SwitchAdapter2.throwClassCast();
                    }
                    return;
            }
        }

        public ButtonClickListener(SystemReportFragment systemReportFragment, int i) {
            this.action = i;
            this.host = systemReportFragment;
        }

    }
