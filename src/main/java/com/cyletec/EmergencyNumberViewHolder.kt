package com.cyletec

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Written from its caller (MultiTypeAdapter kind 5, the emergency numbers list of
 * EmergencyNumbersFragment): the row holders of that list, a section title and a number row.
 */
abstract class EmergencyNumberViewHolder(view: View) : RecyclerView.ViewHolder(view)

/** A section title row. */
class EmergencyNumberTitleViewHolder(val binding: TitleBinding) : EmergencyNumberViewHolder(binding.rootView)

/** A number row: its label and number, and the root that takes the click. */
class EmergencyNumberRowViewHolder(val binding: TitleRowBinding) : EmergencyNumberViewHolder(binding.root)
