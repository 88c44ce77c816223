/*
 * Adapts a BaseUrlInterceptor to two callback interfaces. As a Consumer it passes a string to the
 * static setter chosen by mode. As Function2 it turns a list into the result of
 * formatAcceptLanguage.
 */
package com.cyletec;

import com.cyletec.internal.BaseUrlInterceptor;

import java.util.List;
import io.reactivex.rxjava3.functions.Consumer;

public final class StringDispatcher implements Function2, Consumer {
    public final int mode;
    public final BaseUrlInterceptor target;

    public StringDispatcher(BaseUrlInterceptor baseUrlInterceptor, int mode) {
        this.mode = mode;
        this.target = baseUrlInterceptor;
    }

    @Override
    public void accept(Object obj) {
        int i = this.mode;
        BaseUrlInterceptor baseUrlInterceptor = this.target;
        String str = (String) obj;
        // Mode 1 sets the language; every other mode value sets the time zone.
        switch (i) {
            case 1:
                BaseUrlInterceptor.setLanguageOf(baseUrlInterceptor, str);
                break;
            default:
                BaseUrlInterceptor.setTimeZoneOf(baseUrlInterceptor, str);
                break;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Ignores mode.
        return this.target.formatAcceptLanguage((List) obj);
    }
}
