// Stand-in for the monetization library's start-up hook (the maker's separate library; not served).
package sdk

import android.app.Application

object SdkInitializer {
    var application: Application? = null
        private set

    fun initialize(application: Application) {
        this.application = application
    }
}
