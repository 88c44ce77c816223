package files

import android.content.Context
import android.net.Uri
import com.cyletec.PlanningComposables
import java.io.File
import java.io.IOException

/**
 * File helpers the contact and feedback forms name: the plain copy of a picked document. The copy
 * itself stands in PlanningComposables.copyUriToFile (a holder R8 merged it into).
 */
object FileUtils {

    /** Copies the content behind [uri] into [file]; failures are thrown as they come. */
    @JvmStatic
    @Throws(IOException::class)
    fun copyToFile(context: Context, uri: Uri, file: File) {
        PlanningComposables.copyUriToFile(context, uri, file)
    }
}
