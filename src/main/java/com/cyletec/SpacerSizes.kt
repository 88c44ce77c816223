package com.cyletec

/**
 * Written from its callers (SpacerViewHolder, ThemedItemViewHolder): the height and top padding
 * that a spacer row's item view is given.
 */
class SpacerSizes(
    val height: Int,
    val paddingTop: Int
)
