/*
 * Shows a list of service links. Each link opens an external web page and records the click.
 * createBinding finds the seven link views and builds a ServicesBinding. onViewCreated then gives
 * each link its own ServicesClickListener. openLink turns a string resource into a URI, starts a
 * VIEW intent and tracks the click. onResume records the screen visit each time the fragment
 * resumes.
 */
package com.cyletec

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.views.ExternalLinkView
import android.widget.FrameLayout

import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.R.layout as LayoutRes
class ServicesFragment() : BaseBindingFragment<ServicesBinding>(LayoutRes.fragment_services) {
   /**
    * Computed once, on the first read of value, and then reused. openLink and onResume both cast
    * it to Tracker.
    */
   val tracker = lazy(ServicesLazyProvider(this, 7))

   /**
    * If no activity can handle the intent, startActivity throws before the click is tracked.
    */
   fun openLink(stringRes: Int, trackingClick: TrackingClick) {
      val text: String = this.getString(stringRes)
      // Drops surrounding whitespace and every double quote. A resource text of quoted, padded
      // words becomes just the words, so the scheme check below sees the bare text.
      val link: String = text.trim().replace("\"", "", false)
      // Links without a scheme are opened as web addresses.
      val uri: Uri = Uri.parse(if (!link.contains("://", false)) "http://" + link else link)
      this.startActivity(Intent("android.intent.action.VIEW", uri))
      (this.tracker.value as Tracker).trackClick(trackingClick)
   }

   /**
    * Runs on every resume, so returning to this screen records another visit.
    */
   override fun onResume() {
      super.onResume()
      val analyticsTracker = this.tracker.value as Tracker
      val screen = TrackingScreen("Shop & Services - Services")
      analyticsTracker.trackScreen(screen, null)
   }

   /**
    * The seven links get listeners with indexes 0 to 6. Each `!!` throws if viewBinding is still
    * null at this point.
    */
   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      (this.viewBinding!! as ServicesBinding).trainstationsLink.setOnClickListener(ServicesClickListener(this, 0))
      (this.viewBinding!! as ServicesBinding).railTrafficInfoLink.setOnClickListener(ServicesClickListener(this, 1))
      (this.viewBinding!! as ServicesBinding).lostPropertyLink.setOnClickListener(ServicesClickListener(this, 2))
      (this.viewBinding!! as ServicesBinding).cateringLink.setOnClickListener(ServicesClickListener(this, 3))
      (this.viewBinding!! as ServicesBinding).luggageLink.setOnClickListener(ServicesClickListener(this, 4))
      (this.viewBinding!! as ServicesBinding).bikeSelfLoadingLink.setOnClickListener(ServicesClickListener(this, 5))
      (this.viewBinding!! as ServicesBinding).delayConfirmationLink.setOnClickListener(ServicesClickListener(this, 6))
   }

   /**
    * Looks up the links in alphabetical order. Before each lookup, id is set to that view's ID, so
    * when one is missing the message names the first absent view.
    */
   public override fun createBinding(view: View): ServicesBinding? {
      var id = ViewIds.bikeSelfLoadingLink
      val bikeSelfLoadingLink = ViewBindings.findChildViewById(view, id) as ExternalLinkView?
      if (bikeSelfLoadingLink != null) {
         id = ViewIds.cateringLink
         val cateringLink = ViewBindings.findChildViewById(view, id) as ExternalLinkView?
         if (cateringLink != null) {
            id = ViewIds.delayConfirmationLink
            val delayConfirmationLink = ViewBindings.findChildViewById(view, id) as ExternalLinkView?
            if (delayConfirmationLink != null) {
               id = ViewIds.lostPropertyLink
               val lostPropertyLink = ViewBindings.findChildViewById(view, id) as ExternalLinkView?
               if (lostPropertyLink != null) {
                  id = ViewIds.luggageLink
                  val luggageLink = ViewBindings.findChildViewById(view, id) as ExternalLinkView?
                  if (luggageLink != null) {
                     id = ViewIds.railTrafficInfoLink
                     val railTrafficInfoLink = ViewBindings.findChildViewById(view, id) as ExternalLinkView?
                     if (railTrafficInfoLink != null) {
                        id = ViewIds.trainstationsLink
                        val trainstationsLink = ViewBindings.findChildViewById(view, id) as ExternalLinkView?
                        if (trainstationsLink != null) {
                           // The root view must be a FrameLayout, otherwise the cast throws.
                           return ServicesBinding(view as FrameLayout, bikeSelfLoadingLink, cateringLink, delayConfirmationLink, lostPropertyLink, luggageLink, railTrafficInfoLink, trainstationsLink)
                        }
                     }
                  }
               }
            }
         }
      }
      ErrorReporter2.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
      return null
   }

   companion object {
      val TAG: String = ServicesFragment::class.java.canonicalName

      fun newInstance(): ServicesFragment = ServicesFragment()
   }
}
