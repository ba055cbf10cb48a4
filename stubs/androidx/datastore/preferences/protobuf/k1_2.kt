// Adapter: k1_2.z is androidx.core's FileProvider.getUriForFile with the app's authority.
package androidx.datastore.preferences.protobuf

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

object k1_2 {
    fun z(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
}
