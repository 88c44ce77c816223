/*
 * Session whose logout only clears the user's local login state.
 */
package com.zalririx.sdk.api

import com.zalririx.sdk.api.services.User

class SessionImpl(user: User) : Session(user) {
  override fun logout() {
    user.localLogout()
  }
}
