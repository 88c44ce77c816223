package files

import android.content.Context
import android.net.Uri
import com.cyletec.AndroidCompat
import java.io.File
import java.io.IOException

/**
 * Image helpers the contact and feedback forms name: a picked or captured image is copied and
 * stored as a JPEG (the callers give it a .jpg name and the image/jpg type).
 */
object DocumentHelper {

    /**
     * Copies the image behind [uri] into [file] and rewrites it there as a downsampled JPEG turned
     * upright (AndroidCompat.downscaleAndRotateFile). False when there is no uri or the copy fails.
     */
    @JvmStatic
    fun copyUriToFile(uri: Uri?, context: Context, file: File): Boolean {
        if (uri == null) return false
        return try {
            FileUtils.copyToFile(context, uri, file)
            AndroidCompat.downscaleAndRotateFile(file)
            true
        } catch (e: IOException) {
            false
        }
    }
}
