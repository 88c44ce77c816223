/*
 * Fragment manager subclass with no members of its own, so it behaves exactly like
 * FragmentManager.
 */
package com.cyletec;

public final class AppFragment extends androidx.fragment.app.FragmentManager {
}
