package com.velvera.focusapp.utility

import android.view.View

// The sleep screens start the binding adapters' animations on a view directly.
fun View.setCloudAnim(animDuration: Long) = ViewBindingAdapters.setCloudAnim(this, animDuration)

fun View.setStarAnim(animDuration: Long) = ViewBindingAdapters.setStarAnim(this, animDuration)

fun View.setShakeEffect(isSelected: Boolean) = ViewBindingAdapters.setShakeEffect(this, isSelected)
