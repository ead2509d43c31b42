// Stand-in for the monetization library's storage set-up (the maker's separate library; not served).
package storage

import android.content.Context
import java.io.File

// The stand-ins store nothing on the device, so there is nothing to set up.
object StorageInitializer {
    fun setFilesDir(dir: File) {
    }

    fun attachContext(context: Context) {
    }
}
