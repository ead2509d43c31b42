// Stand-in for the invite-friends library's start-up initializer (the maker's separate library; not served):
// run through androidx.startup, it keeps the application context for the network check.
package com.velvera.invitefriends.controller

import android.content.Context
import androidx.startup.Initializer
import com.velvera.invitefriends.utility.InviteNetworkManager

class InviteInitializer : Initializer<InviteInitializer> {

    override fun create(context: Context): InviteInitializer {
        appContext = context.applicationContext ?: context
        return this
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    companion object {
        private var appContext: Context? = null

        @JvmStatic
        fun getNetworkStatus(): InviteNetworkManager.NetworkStatus =
            appContext?.let { InviteNetworkManager.status(it) } ?: InviteNetworkManager.NetworkStatus.DISCONNECTED
    }
}
