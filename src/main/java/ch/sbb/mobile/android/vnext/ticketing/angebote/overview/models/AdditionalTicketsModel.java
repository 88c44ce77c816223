/*
 * Holds the load state of the list item that offers further tickets; flipState steps it from
 * INITIAL to LOADING to LOADED, and each state supplies a label and a style resource.
 */
package ch.sbb.mobile.android.vnext.ticketing.angebote.overview.models;

import ch.sbb.mobile.android.vnext.R;
import ch.sbb.mobile.android.vnext.ticketing.angebote.overview.AngeboteViewItemModel;

public class AdditionalTicketsModel implements AngeboteViewItemModel {

	private State state = State.INITIAL;

	@Override
	public AngeboteViewItemType getItemType() {
		return AngeboteViewItemType.ADDITIONAL_TICKETS;
	}

	public State getState() {
		return state;
	}

	/**
	 * Steps one state forward; from LOADED it changes nothing.
	 */
	public void flipState() {
		switch (state) {
			case INITIAL:
				state = State.LOADING;
				break;
			case LOADING:
				state = State.LOADED;
				break;
		}
	}

	/**
	 * Has a side effect: from LOADED it moves back to LOADING, so it returns true in LOADING and
	 * LOADED and false only in INITIAL.
	 */
	public boolean shouldLoadAdditionalTickets() {
		if (state == State.LOADED) {
			state = State.LOADING;
		}
		return state == State.LOADING;
	}

	public enum State {
		INITIAL(R.string.label_show_further_tickets, R.style.Widget_TextView_Regular_Medium_RedOrWhite),
		LOADING(R.string.label_loading_further_tickets, R.style.Widget_TextView_Regular_Medium),
		/**
		 * LOADED carries no text or style, so both getters return 0 for it.
		 */
		LOADED;


		private final int mText, mStyle;

		State() {
			mText = 0;
			mStyle = 0;
		}

		State(int text, int style) {
			mText = text;
			mStyle = style;
		}

		public int getStyle() {
			return mStyle;
		}

		public int getText() {
			return mText;
		}
	}
}
