package com.cyletec;

import androidx.lifecycle.ViewModel;

public final class DataProvider extends BaseRequest {
    public final String name;
    public final mo9 config;
    static {
        CheckOutDataRequest checkOutDataRequest = mo9.columns;
    }

    public DataProvider(String name, mo9 config) {
        super();
        // config must be non-null, and name may be null.
        config.getClass();
        this.name = name;
        this.config = config;
    }

    @Override
    public final ViewModel create() {
        return new ViewModelHolder(this.name, this.config);
    }
}
