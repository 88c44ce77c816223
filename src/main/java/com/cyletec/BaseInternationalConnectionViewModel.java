package com.cyletec;

import androidx.lifecycle.ViewModel;

import java.time.LocalDateTime;

/**
 * Stand-in written from its subclass (InternationalConnectionViewModel2): the ViewModel base of the
 * international connection lists, keeping the search date-time they were opened with.
 */
public abstract class BaseInternationalConnectionViewModel extends ViewModel {

    public final LocalDateTime dateTime;

    protected BaseInternationalConnectionViewModel(InternationalConnectionSource connectionSource, LocalDateTime dateTime) {
        this.dateTime = dateTime;
    }
}
