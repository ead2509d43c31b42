/*
 * Empty marker type for intents handed to the base ViewModels.
 */
package com.velvera.focusapp.shared.base

interface BaseIntent
