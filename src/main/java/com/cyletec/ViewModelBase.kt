package com.cyletec

import androidx.lifecycle.ViewModel

/**
 * Stand-in for the common base of the view models that extend it: an androidx [ViewModel]
 * (viewModelScope, onCleared). Its subclasses pass it the services they are built with
 * (repositories, user info, tracking); the base itself reads none of them.
 */
abstract class ViewModelBase() : ViewModel() {

    constructor(vararg services: Any?) : this()
}
