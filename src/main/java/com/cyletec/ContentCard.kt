package com.cyletec

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A card of the info dialogs (written from its caller, GraphicalReservationInfoFragment): its
 * content on a card the width of the dialog, padded.
 */
@Composable
fun ContentCard(content: @Composable () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Box(Modifier.padding(16.dp)) { content() }
    }
}
