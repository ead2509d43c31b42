// Stand-in for the monetization library's start-up hook (the maker's separate library; not served).
package sdk

import android.app.Application

// It has nothing to set up here: the ads, offers and time source stand in without it.
object SdkInitializer {
    fun initialize(application: Application) {
    }
}
