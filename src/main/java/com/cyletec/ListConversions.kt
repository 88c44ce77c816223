package com.cyletec

/**
 * Stand-in written from its caller (GraphicalPlaceSelectionDialog.buildResultBundle): the elements
 * copied into a new ArrayList, the list type Bundle.putParcelableArrayList takes.
 */
fun <T> Collection<T>.toArrayList(): ArrayList<T> = ArrayList(this)
