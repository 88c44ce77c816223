package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.international.InternationalConnectionDto;

/**
 * Stand-in written from its implementer (InternationalConnectionViewModel2): turns one international
 * connection into its list item.
 */
public interface ConnectionViewModelContract {

    ConnectionItem toItem(InternationalConnectionDto dto);
}
