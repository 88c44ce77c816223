/*
 * MutableLiveData subclass with value and no-value constructors; postValue delegates unchanged to
 * the parent.
 */
package com.cyletec;

import androidx.lifecycle.MutableLiveData;

public class PostableLiveData<T> extends MutableLiveData<T> {

    public PostableLiveData(T value) {
        super(value);
    }

    public PostableLiveData() {
        super();
    }

    @Override public void postValue(T newValue) {
        super.postValue(newValue);
    }
}
