/*
 * Error state for selected places that are not available. It carries the list of places and fills
 * the inherited AppError fields from the backend wrapper and the DTO.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.SelectedPlacesNotAvailableBackendErrorDto;
import ch.sbb.mobile.android.vnext.common.model.Text;

import java.util.List;

public final class SelectedPlacesNotAvailableState extends AppError {
    public final List places;

    public SelectedPlacesNotAvailableState(List list, BackendErrorWrapper backendErrorWrapper, SelectedPlacesNotAvailableBackendErrorDto selectedPlacesNotAvailableBackendErrorDto) {
        super(null);
        this.places = list;
        // Only the client error code is kept from the error that ErrorFactory builds from the
        // wrapper.
        clientErrorCode = ErrorFactory.fromThrowable(backendErrorWrapper).clientErrorCode;
        throwable = backendErrorWrapper;
        title = new Text(selectedPlacesNotAvailableBackendErrorDto.getTitle(), 6, null);
        message = new Text(selectedPlacesNotAvailableBackendErrorDto.getMessage(), 6, null);
        // Unlike the title and message, which come from the DTO, the hint is a fixed string
        // resource.
        hint = new Text(StringResourceIds3.graphical_reservation_missed_dialog_title, null);
        serviceErrorCode = selectedPlacesNotAvailableBackendErrorDto.getServiceErrorCode();
        hasRetry = selectedPlacesNotAvailableBackendErrorDto.getHasRetry();
    }
}
