package ch.sbb.mobile.android.vnext.testing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The shown row of [list] whose texts hold [text] (the account's card "Visa" among the payment
 * methods, below the account's Half-Fare PLUS contract), once the list has laid it out.
 */
fun AppStart.row(list: RecyclerView, text: String): View {
    fun holds(view: View): Boolean = view is TextView && text in view.text.toString() ||
        view is ViewGroup && (0 until view.childCount).any { holds(view.getChildAt(it)) }
    fun row() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.isShown && holds(it) }
    idleUntil("the row $text") { row() != null }
    return row()!!
}
