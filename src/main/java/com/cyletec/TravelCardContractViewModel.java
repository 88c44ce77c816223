/*
 * Exposes a message state for a travel card contract screen through messageFlow. The state starts
 * as DepartureTableLoading and is replaced by a hint error when the contract state calls for one.
 * The constructor creates the flow and then runs showStateMessage once, so collectors see either
 * the loading value or one of two hints. messages is the writable side and messageFlow its
 * read-only view.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.Text;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardContractState;
import ch.sbb.mobile.android.vnext.common.oevg.OevgPacketId;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import androidx.lifecycle.ViewModel;

public final class TravelCardContractViewModel extends ViewModel {
    public final OevgPacketId packetId;
    public final TravelCardContractState contractState;
    public final ApiClient host;

    public final MutableStateFlow messages;

    public final StateFlow messageFlow;

    public TravelCardContractViewModel(OevgPacketId packetId, TravelCardContractState contractState, ApiClient host) {
        this.packetId = packetId;
        this.contractState = contractState;
        this.host = host;

        // The flow must exist before showStateMessage runs, since that method writes to messages;
        // calling it earlier would throw NullPointerException.
        messages = StateFlowKt.MutableStateFlow(DepartureTableLoading.INSTANCE);
        messageFlow = FlowKt.asStateFlow(messages);

        showStateMessage();
    }

    public final void showStateMessage() {
        ErrorResult error;
        // Ordinals 0 and 2 show a hint, every other state is loaded asynchronously
        switch (contractState.ordinal()) {
            case 0: {
                AppError emptyError = new AppError((String) null);
                emptyError.title = new Text(StringResourceIds3.halffare_plus_not_paid_yet_title, null);
                emptyError.message = new Text(StringResourceIds3.halffare_plus_not_paid_yet_message, null);
                emptyError.severity = AlertStyle.HINT;
                error = new ErrorResult(emptyError, false, null, 6);
                messages.setValue(error);
                break;
            }
            case 2: {
                AppError emptyError = new AppError((String) null);
                emptyError.title = new Text(StringResourceIds3.halffare_plus_locked_title, null);
                emptyError.message = new Text(StringResourceIds3.halffare_plus_locked_message, null);
                emptyError.severity = AlertStyle.HINT;
                error = new ErrorResult(emptyError, false, null, 6);
                messages.setValue(error);
                break;
            }
            // Other ordinals emit nothing here, so messageFlow keeps the DepartureTableLoading
            // value set in the constructor.
            default:
                // The contract load of the other states (SuspendTaskContinuation2 kind 19) left out: it stands in no version and no endpoint for it stands.
                break;
        }
    }
}
