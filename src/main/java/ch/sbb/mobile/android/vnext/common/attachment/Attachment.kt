/*
 * Parcelable file attachment: the file, its original name, MIME type and a paper-ticket flag.
 */
package ch.sbb.mobile.android.vnext.common.attachment

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import java.io.File

@Parcelize
data class Attachment(
    val file: File,
    val originalFileName: String,
    val mimeType: String,
    val paperTicket: Boolean,
) : Parcelable
