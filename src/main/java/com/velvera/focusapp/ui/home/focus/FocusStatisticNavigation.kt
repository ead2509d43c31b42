/*
 * Supplies navigation directions that carry only an action id and no arguments, used to reach the
 * statistics destination.
 */
package com.velvera.focusapp.ui.home.focus

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velvera.focusapp.R

class FocusStatisticNavigation {

    companion object Actions {

        fun toStatisticAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.a)
        }
    }
}
