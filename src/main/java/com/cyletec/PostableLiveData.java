package com.cyletec;

import androidx.lifecycle.MutableLiveData;

public class PostableLiveData extends MutableLiveData {

    public PostableLiveData(Object value) {
        super(value);
    }

    public PostableLiveData() {
        super();
    }

    /**
     * Only delegates, so behavior is the same as in the base class.
     */
    @Override public void postValue(Object newValue) {
        super.postValue(newValue);
    }
}
