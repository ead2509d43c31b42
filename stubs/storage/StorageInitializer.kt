// Stand-in for the monetization library's storage set-up (the maker's separate library; not served).
package storage

import android.content.Context
import java.io.File

object StorageInitializer {
    @Volatile var filesDir: File? = null
        private set
    @Volatile var context: Context? = null
        private set

    fun setFilesDir(dir: File) {
        filesDir = dir
    }

    fun attachContext(context: Context) {
        this.context = context.applicationContext ?: context
    }
}
