/*
 * Base unchecked exception that carries the fragment it concerns alongside the message, for
 * subclasses to specialise.
 */
package com.cyletec;

public abstract class FragmentException extends RuntimeException {

    public final androidx.fragment.app.Fragment fragment;

    public FragmentException(androidx.fragment.app.Fragment fragment, String message) {
        super(message);
        this.fragment = fragment;
    }
}
