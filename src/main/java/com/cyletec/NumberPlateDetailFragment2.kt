/*
 * Hosts a number plate detail screen as a child fragment beneath a toolbar. createBinding checks
 * that the layout holds the content container, the header, both spaces and the toolbar, but binds
 * only the root and the toolbar. onCreate builds a NumberPlateDetailFragment from this fragment's
 * own arguments and adds it into the content container. onViewCreated then titles the toolbar
 * through the binding, and onBackPressed returns whatever tryPopChildFragment(0) reports.
 */
package com.cyletec
import androidx.viewbinding.ViewBinding

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Space

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView

import ch.sbb.mobile.android.vnext.common.views.SbbToolbar
import ch.sbb.mobile.android.vnext.common.views.profile.ProfileHeaderView
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.list.NumberPlateItem
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.model.NumberPlateModel

import androidx.viewbinding.ViewBindings
class NumberPlateDetailFragment2 : BaseBindingFragment<ConstraintToolbarBinding>(R.layout.fragment_number_plate_detail) {

    /**
     * At the first ID that cannot be found, this calls ErrorReporter2.fail with the resource name
     * and then returns null, so the checks after it never run.
     */
    override fun createBinding(view: View): ViewBinding? {
        val rootView = view

        let {
            val _id = android.R.id.content
            // The found view is discarded; the check only ensures the container exists, because
            // onCreate adds the child fragment into android.R.id.content.
            ViewBindings.findChildViewById<FragmentContainerView>(view, _id) ?: run {
                ErrorReporter2.fail("Missing required view with ID: ${view.resources.getResourceName(_id)}")
                return null
            }
        }

        let {
            val _id = R.id.header
            ViewBindings.findChildViewById<ProfileHeaderView>(view, _id) ?: run {
                ErrorReporter2.fail("Missing required view with ID: ${view.resources.getResourceName(_id)}")
                return null
            }
        }

        let {
            val _id = R.id.space
            ViewBindings.findChildViewById<Space>(view, _id) ?: run {
                ErrorReporter2.fail("Missing required view with ID: ${view.resources.getResourceName(_id)}")
                return null
            }
        }

        let {
            val _id = R.id.space2
            ViewBindings.findChildViewById<Space>(view, _id) ?: run {
                ErrorReporter2.fail("Missing required view with ID: ${view.resources.getResourceName(_id)}")
                return null
            }
        }

        val toolbar = let {
            val _id = R.id.toolbar
            ViewBindings.findChildViewById<SbbToolbar>(view, _id) ?: run {
                ErrorReporter2.fail("Missing required view with ID: ${view.resources.getResourceName(_id)}")
                return null
            }
        }

        // The cast requires the layout root to be a ConstraintLayout; any other root type throws
        // ClassCastException here instead of returning null.
        return ConstraintToolbarBinding(rootView as ConstraintLayout, toolbar)
    }

    override fun onBackPressed(): Boolean {
        return tryPopChildFragment(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a restore the child fragment manager recreates the child itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            val arguments = requireArguments()
            val beginTransaction = childFragmentManager.beginTransaction().apply {
                // Absent arguments fall back to defaults: an empty request code, an empty list of
                // existing plates and a logged-in flag of false.
                val fragment =
                    NumberPlateDetailFragment.newInstance(
                        arguments.getString("ARG_REQUEST_CODE", ""),
                        arguments.getParcelableCompat("ARG_NUMBER_PLATE_DETAIL", NumberPlateModel::class.java),
                        (if (Build.VERSION.SDK_INT >= 33) {
                            // The typed overload exists only from API 33; older levels take the
                            // untyped branch below.
                            arguments.getParcelableArrayList("ARG_EXISTING_NUMBER_PLATES", NumberPlateItem::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            arguments.getParcelableArrayList<NumberPlateItem>("ARG_EXISTING_NUMBER_PLATES")
                        }) ?: emptyList(),
                        arguments.getBoolean("ARG_IS_LOGGED_IN")
                    )
                // This is the same container ID that createBinding insists on.
                add(android.R.id.content, fragment)
            }
            beginTransaction.commit()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title = getString(R.string.label_number_plate)
    }

    companion object {
        /**
         * canonicalName is null only for local or anonymous classes, so the !! holds for this
         * named top-level class.
         */
        val TAG: String = NumberPlateDetailFragment2::class.java.canonicalName!!
    }
}
