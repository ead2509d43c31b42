/*
 * Keeps one inflated banner ad view and its container in process-wide state. loadBanner creates
 * them, and the getters hand them out; before the first loadBanner the getters return null.
 */
package app.init

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.applovin.mediation.ads.MaxAdView
import com.velvera.focusapp.controller.Controller
import com.velvera.focusapp.databinding.ItemBannerAdBinding

@SuppressLint("StaticFieldLeak")
object BannerAdHolder {

    private var bannerAd: MaxAdView? = null
    private var bannerView: ViewGroup? = null


    fun getBannerAd(): MaxAdView? {

        // Each call assigns a new generated id, so the id can differ between two calls for the
        // same view.
        bannerAd?.id = View.generateViewId()

        return bannerAd
    }

    fun getBannerView(): ViewGroup? {

        bannerView?.id = View.generateViewId()

        return bannerView
    }

    fun loadBanner() {

        // The layout is inflated with no parent and is not attached. Each call replaces the views
        // that any earlier call stored.
        val binding = ItemBannerAdBinding.inflate(
            LayoutInflater.from(Controller.instance.applicationContext), null, false
        )

        bannerAd = binding.banner
        bannerView = binding.bannerView

    }


}
