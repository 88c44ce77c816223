/*
 * Carries one offer: two models are equal only when they hold the identical offer instance;
 * getState builds a new OfferStateNode with it, and setState copies it into a given node and
 * invalidates it.
 */
package com.cyletec

class OfferStateModel(val offer: SwitchFunction2) : When() {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is OfferStateModel) return false
		if (offer !== other.offer) return false

		return true
	}

	override fun hashCode(): Int {
		return offer.hashCode()
	}

	override fun getState(): OpenAuthProvider {
		return OfferStateNode().apply { this.offer = this@OfferStateModel.offer }
	}

	override fun setState(fz: OpenAuthProvider) {
		(fz as OfferStateNode).offer = offer
		fz.invalidate()
	}
}
