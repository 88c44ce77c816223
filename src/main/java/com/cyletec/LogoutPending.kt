package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.Text

/**
 * A logout a feature holds back (EasyRide while checked in): LogoutCoordinator does not log out
 * and shows [message], the popup text the feature gives, instead.
 */
class LogoutPending(val message: Text)
