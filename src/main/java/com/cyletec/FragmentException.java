package com.cyletec;

public abstract class FragmentException extends RuntimeException {

    public final androidx.fragment.app.n fragment;

    public FragmentException(androidx.fragment.app.n fragment, String message) {
        super(message);
        this.fragment = fragment;
    }
}
