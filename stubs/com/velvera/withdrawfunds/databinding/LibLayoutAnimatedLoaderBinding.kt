// Stand-in for the withdraw-funds library's binding of lib_layout_animated_loader (the maker's
// separate library; not served): the loader that a sheet shows while a call runs.
package com.velvera.withdrawfunds.databinding

import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.velvera.withdrawfunds.R

class LibLayoutAnimatedLoaderBinding private constructor(val loaderView: View) : ViewBinding {
    override fun getRoot(): View = loaderView

    companion object {
        /** Binds the loader included somewhere inside [view]. */
        @JvmStatic
        fun bind(view: View): LibLayoutAnimatedLoaderBinding =
            LibLayoutAnimatedLoaderBinding(
                if (view.id == R.id.lib_loader_view) view else ViewCompat.requireViewById(view, R.id.lib_loader_view)
            )
    }
}
