package com.velvera.focusapp.views

/**
 * Empty marker interface that declares no members for implementers to provide.
 */
interface Marker
