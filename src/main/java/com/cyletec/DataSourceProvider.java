package com.cyletec;

public interface DataSourceProvider extends Encoder {
}
