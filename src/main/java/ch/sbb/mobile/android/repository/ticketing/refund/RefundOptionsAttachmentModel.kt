/*
 * Describes one refund attachment: its local file, original file name and MIME type.
 */
package ch.sbb.mobile.android.repository.ticketing.refund

import java.io.File

class RefundOptionsAttachmentModel(
        val file: File,
        val originalFileName: String,
        val mimeType: String
)
