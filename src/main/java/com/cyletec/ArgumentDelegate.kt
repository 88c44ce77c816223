package com.cyletec

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/**
 * Written from its callers (ConnectionDetailFragment's `by argument<DidComeFrom>()` properties,
 * whose arguments ViewFinder puts under the property's name): a fragment property read from the
 * fragment's arguments under the property's own name.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T> argument(): ReadOnlyProperty<Fragment, T> =
    ReadOnlyProperty { fragment, property -> fragment.arguments?.get(property.name) as T }
