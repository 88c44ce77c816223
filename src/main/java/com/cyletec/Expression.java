package com.cyletec;

import java.io.Serializable;

public abstract class Expression implements Serializable {

    public abstract Object getValue();

    public abstract Expression copyWith(Function3 replacer);
}
