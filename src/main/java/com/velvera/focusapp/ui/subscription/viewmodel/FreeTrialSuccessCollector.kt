package com.velvera.focusapp.ui.subscription.viewmodel
