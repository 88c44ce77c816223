/*
 * Exposes a list dialog's picked item as observable LiveData, restricted to UiStringHolder types.
 */
package ch.sbb.mobile.android.vnext.common.ui.dialog.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ListDialogViewModel<T : UiStringHolder> : ViewModel() {
    val selectedItem: MutableLiveData<T> = MutableLiveData()
}
