package com.cyletec

/**
 * The application as a component: what presenters and view model factories receive from it.
 */
interface AppComponent
