/*
 * Keeps a list of file attachments as a ViewModel state flow, restoring it from a saved-state
 * bundle along with a pending-delete index and a name counter, and registering StateBundleSaver
 * under the same key. createChooserIntent offers a document picker plus a camera capture whose
 * output file is named by nextPhotoFileName. onPhotoResult then copies the returned content into
 * photoDirectory, or takes the camera file when no URI comes back, and appends an Attachment.
 * deletePendingAttachment removes the chosen entry and its file. Every change copies the list and
 * sets a new value, so collectors of attachmentsObserver receive a fresh list rather than an
 * in-place mutation.
 */
package com.cyletec;
import files.DocumentHelper;
import files.FileUtils;
import androidx.lifecycle.SavedStateHandle;

import androidx.lifecycle.ViewModel;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import ch.sbb.mobile.android.vnext.common.attachment.Attachment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class AttachmentPhotoBase extends ViewModel {

    /**
     * Holds a List of Attachment; it is replaced by a new list on each change and never mutated in
     * place.
     */
    public final MutableStateFlow attachmentsState;
    /**
     * Read-only view of attachmentsState for observers.
     */
    public final StateFlow attachmentsObserver;
    /**
     * Destination for both copied picks and camera captures; each attachment file is created as a
     * direct child of it.
     */
    public final File photoDirectory;
    /**
     * Numbers the next camera file name. It starts at 1 and rises only after an attachment is
     * actually added.
     */
    public int attachmentIdCount;
    /**
     * Index into the attachment list to remove on the next deletePendingAttachment; null means
     * nothing is pending.
     */
    public Integer pendingDeleteIndex;

    public AttachmentPhotoBase(SavedStateHandle savedStateHandle, File file) {
        List<Attachment> list;
        // Acts as a null check: a null directory throws NullPointerException before any state is
        // built.
        file.getClass();
        this.photoDirectory = file;
        Bundle bundle = (Bundle) savedStateHandle.get("ATTACHMENTS_SAVED_STATE_PROVIDER");
        if (bundle == null) {
            list = null;
        } else if (Build.VERSION.SDK_INT >= 33) {
            list = bundle.getParcelableArrayList("KEY_ATTACHMENTS", Attachment.class);
        } else {
            list = bundle.getParcelableArrayList("KEY_ATTACHMENTS");
        }
        // A missing bundle or missing key yields an empty list, so the flow value is never null.
        if (list == null) {
            list = new ArrayList<>();
        }
        this.attachmentsState = (StateFlowKt.MutableStateFlow(list));
        this.attachmentsObserver = FlowKt.asStateFlow(attachmentsState);
        // getInt without a default returns 0 for an absent key, so once a bundle is restored this
        // index is non-null even if none was saved.
        pendingDeleteIndex = (bundle == null) ? null : bundle.getInt("KEY_ATTACHMENT_TO_DELETE");
        attachmentIdCount = (bundle == null) ? 1 : bundle.getInt("KEY_ATTACHMENT_ID_COUNT", 1);
        // Registering under the key read above makes the bundle produced by StateBundleSaver come
        // back to this constructor after recreation.
        savedStateHandle.setSavedStateProvider("ATTACHMENTS_SAVED_STATE_PROVIDER", new StateBundleSaver(this, 0));
    }

    /**
     * Works on a mutable copy of the current list. An index outside the list makes remove throw
     * before the state is touched. The index is cleared in every path that does not throw.
     */
    public final void deletePendingAttachment() {
        Integer index = this.pendingDeleteIndex;
        if (index != null) {
            int intValue = index.intValue();
            MutableStateFlow state = this.attachmentsState;
            state.getClass();
            List<Attachment> currentList = CollectionsKt.toMutableList((List<Attachment>) state.getValue());
            Attachment attachment = currentList.remove(intValue);
            state.setValue(currentList);
            // The file is deleted only after the shortened list is published. The boolean result
            // of delete is ignored.
            attachment.getFile().delete();
        }
        this.pendingDeleteIndex = null;
    }

    /**
     * createChooserIntent uses this name for the camera output, and onPhotoResult uses it again
     * when no URI returns. Both refer to the same file as long as attachmentIdCount has not
     * changed in between.
     */
    public String nextPhotoFileName() {
        return TextUtils2.joinWithInt(this.attachmentIdCount, "attachment(photo)_", ".jpg");
    }

    /**
     * Keeps only the last path element and rejects empty, "." and "..". For example, "a/b/c.png"
     * gives "c.png" and "x/.." gives null, so the destination never points outside photoDirectory.
     */
    private static String baseFileName(String name) {
        if (name == null) {
            return null;
        }
        String base = new File(name).getName();
        if (base.isEmpty() || base.equals(".") || base.equals("..")) {
            return null;
        }
        return base;
    }

    /**
     * A non-null data URI means a picked document. Otherwise the result is treated as the camera
     * capture written to the file named by nextPhotoFileName.
     */
    public final void onPhotoResult(Context context, Intent intent) {
        Uri imageFileUri = null;
        Uri data;
        String displayName = null;
        String type;
        File destination, destFile;
        if (intent != null) {
            imageFileUri = intent.getData();
        }
        data = imageFileUri;
        // Default type, kept for image URIs and camera captures. Only the non-image branch
        // replaces it.
        type = "image/jpg";
        destination = photoDirectory;
        Attachment attachment;

        if (data != null) {
            Uri data2 = intent.getData();
            boolean copied = true;
            if (data2 != null) {
                String scheme = data2.getScheme();
                // Only content URIs are asked for a display name. Other schemes go straight to the
                // path fallback.
                if (scheme != null && scheme.equals("content")) {
                    Cursor cursor = context.getContentResolver().query(data2, null, null, null, null);
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                // getColumnIndexOrThrow throws IllegalArgumentException if the
                                // provider lacks the column. The catch closes the cursor and
                                // rethrows, so that failure escapes this method.
                                displayName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                            }
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } finally {
                                kotlin.io.CloseableKt.closeFinally(cursor, th);
                            }
                        }
                    }
                    // Closes the cursor on the normal path; the exception path has already closed
                    // it in the finally above.
                    kotlin.io.CloseableKt.closeFinally(cursor, null);
                }
                // Fall back to the last path segment when no display name is available
                if (displayName == null) {
                    String fileName = data2.getPath();
                    if (fileName != null) {
                        // For example, the path "/external/images/42" gives "42". A path without
                        // '/' is used whole.
                        int index = StringsKt.lastIndexOf(fileName, '/', StringsKt.getLastIndex(fileName), false);
                        if (index != -1) {
                            displayName = fileName.substring(index + 1);
                        } else {
                            displayName = fileName;
                        }
                    }
                }
                displayName = baseFileName(displayName);
                if (displayName == null) {
                    // Without a usable name, nothing is added and the counter stays unchanged.
                    Log2.logError();
                    return;
                } else {
                    destFile = new File(destination, displayName);
                    String contentType = context.getContentResolver().getType(data2);
                    // Unknown or non-image types are copied byte for byte under their original
                    // name and keep the provider's type. Image types take the rename branch below.
                    if (contentType == null || !StringsKt.startsWith(contentType, "image", false)) {
                        try {
                            FileUtils.copyToFile(context, data2, destFile);
                            // The provider type may be null here. In that case the check at the
                            // end of this branch adds no attachment.
                            type = contentType;
                        } catch (IOException e2) {
                            // An IOException is swallowed. Setting copied to false means no
                            // attachment is added.
                            e2.getMessage();
                            copied = false;
                        }
                    } else {
                        destination.getClass();
                        // The suffix check is case-sensitive. "IMG.png" becomes "IMG.jpg", "scan"
                        // becomes "scan.jpg" and "x.JPG" becomes "x.jpg". The Attachment still
                        // records the original displayName, not the renamed file.
                        if (StringsKt.endsWith(displayName, ".jpg", false)) {
                            destFile = new File(destination, displayName);
                        } else {
                            int index = StringsKt.lastIndexOf(displayName, ".", StringsKt.getLastIndex(displayName), false);
                            String newName;
                            if (index >= 0) {
                                newName = displayName.substring(0, index) + ".jpg";
                            } else {
                                newName = displayName + ".jpg";
                            }
                            destFile = new File(destination, newName);
                        }
                        // The helper's boolean result decides whether the attachment is added.
                        copied = DocumentHelper.copyUriToFile(data2, context, destFile);
                    }
                    if (copied && type != null) {
                        attachment = new Attachment(destFile, displayName, type, false);
                    } else {
                        attachment = null;
                    }
                }
            } else {
                attachment = null;
            }
        } else {
            String fileName = nextPhotoFileName();
            destFile = new File(destination, fileName);
            // Data is null on this path, so the helper always receives a null URI. Its result is
            // ignored, and the attachment is added unconditionally with type "image/jpg".
            DocumentHelper.copyUriToFile(intent != null ? intent.getData() : null, context, destFile);
            attachment = new Attachment(destFile, fileName, type, false);
        }
        if (attachment != null) {
            MutableStateFlow state = this.attachmentsState;
            state.getClass();
            List<Attachment> currentList = CollectionsKt.toMutableList((List<Attachment>) state.getValue());
            currentList.add(attachment);
            state.setValue(currentList);
            // The counter moves only after a successful add, so the next camera file gets a new
            // name.
            this.attachmentIdCount = this.attachmentIdCount + 1;
        }
    }

    public final Intent createChooserIntent(Context context) {
        Intent additionalOptions1 = new Intent("android.intent.action.GET_CONTENT");
        additionalOptions1.setType("*/*");
        additionalOptions1.addCategory("android.intent.category.OPENABLE");
        List<String> additionalOptions2 = CollectionsKt.arrayListOf(new String[]{"image/*"});
        MimeTypeMap mimeType = MimeTypeMap.getSingleton();
        String pdfType = mimeType.getMimeTypeFromExtension("pdf");
        if (pdfType != null) {
            additionalOptions2.add(pdfType);
        }
        String emptyType = mimeType.getMimeTypeFromExtension("");
        if (emptyType != null) {
            additionalOptions2.add(emptyType);
        }
        String docType = mimeType.getMimeTypeFromExtension("doc");
        if (docType != null) {
            additionalOptions2.add(docType);
        }
        additionalOptions1.putExtra("android.intent.extra.MIME_TYPES", additionalOptions2.toArray(new String[0]));
        File file = new File(photoDirectory, nextPhotoFileName());
        // The capture target is shared through FileProvider, using the authority package name plus
        // ".fileprovider", so the camera app can write to it.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        uri.getClass();
        Intent intent1 = new Intent("android.media.action.IMAGE_CAPTURE");
        intent1.putExtra("output", uri);
        // The picker is the chooser's main intent, with an empty title. The camera capture is
        // offered beside it as an initial intent.
        Intent intent = Intent.createChooser(additionalOptions1, "");
        intent.putExtra("android.intent.extra.INITIAL_INTENTS", new Intent[]{intent1});
        return intent;
    }
}
