package com.velvera.focusapp.shared.base

/** Will be part of the view model state */
interface BaseState
