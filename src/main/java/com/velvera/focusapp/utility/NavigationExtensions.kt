/*
 * Gives each bottom-navigation tab its own NavHostFragment and back stack, and swaps between them.
 * setupWithNavGraphs finds or creates one host per graph, keeps the selected tab's host attached
 * and primary and the others detached, then installs listeners that repeat this swap on selection
 * and reset a tab on reselection. The returned LiveData tracks the attached host's NavController.
 * navigateSafely drops a navigation whose action the current destination lacks.
 */
package com.velvera.focusapp.utility

import android.content.Intent
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Navigates only when the current destination knows the action, so a double tap does not crash.
 */
fun NavController.navigateSafely(directions: NavDirections) {
    // With no current destination, or once a first tap has moved to a destination without this
    // action, the call does nothing.
    if (currentDestination?.getAction(directions.actionId) != null) navigate(directions)
}

/**
 * One NavHostFragment per bottom-navigation item, each with its own back stack. Each graph's id
 * equals its menu item's id. The selected item's host is attached, the others detached. Returns
 * the selected tab's NavController.
 */
fun BottomNavigationView.setupWithNavGraphs(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent
): LiveData<NavController> {
    val selectedNavController = MutableLiveData<NavController>()
    val hosts = HashMap<Int, String>()
    var deepLinkGraphId: Int? = null
    navGraphIds.forEachIndexed { index, navGraphId ->
        val tag = "bottomNavigation#$index"
        // Hosts are looked up by an index-based tag first, so hosts that the FragmentManager
        // restored are reused; the order of navGraphIds must stay the same for the tags to match.
        val host = fragmentManager.findFragmentByTag(tag) as NavHostFragment?
            ?: NavHostFragment.create(navGraphId).also {
                // commitNow creates the host at once, because its navController and graph are read
                // just below.
                fragmentManager.beginTransaction().add(containerId, it, tag).commitNow()
            }
        val graphId = host.navController.graph.id
        hosts[graphId] = tag
        val transaction = fragmentManager.beginTransaction()
        if (selectedItemId == graphId) {
            selectedNavController.value = host.navController
            transaction.attach(host).setPrimaryNavigationFragment(host)
        } else {
            transaction.detach(host)
        }
        transaction.commitNow()
        // handleDeepLink runs on every host, and if several unselected tabs accept the intent, the
        // last one wins.
        if (host.navController.handleDeepLink(intent) && selectedItemId != graphId) deepLinkGraphId = graphId
    }

    setOnItemSelectedListener { item ->
        val newTag = hosts[item.itemId] ?: return@setOnItemSelectedListener false
        // A commit after state is saved would throw, so the tab stays unchanged.
        if (fragmentManager.isStateSaved) return@setOnItemSelectedListener false
        val transaction = fragmentManager.beginTransaction()
        var selected: NavHostFragment? = null
        hosts.values.forEach { tag ->
            val host = fragmentManager.findFragmentByTag(tag) as NavHostFragment
            if (tag == newTag) {
                transaction.attach(host).setPrimaryNavigationFragment(host)
                selected = host
            } else {
                transaction.detach(host)
            }
        }
        transaction.setReorderingAllowed(true).commitNow()
        selected?.let { selectedNavController.value = it.navController }
        true
    }

    setOnItemReselectedListener { item ->
        val host = fragmentManager.findFragmentByTag(hosts[item.itemId]) as NavHostFragment?
        host?.navController?.let { it.popBackStack(it.graph.startDestinationId, false) }
    }
    // Selecting the deep-linked tab here, after the listeners exist, runs the same swap as a tap.
    deepLinkGraphId?.let { selectedItemId = it }
    return selectedNavController
}
