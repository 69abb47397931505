/*
 * Fragment and toolbar helpers for AppCompatActivity. Every fragment helper goes through transact,
 * which begins a transaction, applies the given operation and commits it. setupActionBar installs
 * a toolbar found by id as the support action bar, then runs the caller's setup on it.
 */
package com.dornetec.resplash.util

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

fun AppCompatActivity.replaceFragmentInActivity(fragment: Fragment, frameId: Int) {
    supportFragmentManager.transact {
        replace(frameId, fragment)
    }
}

fun AppCompatActivity.replaceFragmentInActivity(containerViewId: Int, fragment: Fragment, tag: String) {
    supportFragmentManager.transact {
        replace(containerViewId, fragment, tag)
    }
}

/**
 * Adding with only a tag attaches a fragment that has no view container.
 */
fun AppCompatActivity.addFragmentToActivity(fragment: Fragment, tag: String) {
    supportFragmentManager.transact {
        add(fragment, tag)
    }
}

fun AppCompatActivity.addFragmentToActivity(containerViewId: Int, fragment: Fragment, tag: String) {
    supportFragmentManager.transact {
        add(containerViewId, fragment, tag)
    }
}

private inline fun FragmentManager.transact(action: FragmentTransaction.() -> Unit) {
    val transaction = beginTransaction()
    transaction.action()
    // commit() schedules the change rather than running it at once, and it throws if called after
    // the activity's state has been saved.
    transaction.commit()
}

fun AppCompatActivity.setupActionBar(toolbarId: Int, action: ActionBar.() -> Unit) {
    setSupportActionBar(findViewById<Toolbar>(toolbarId))
    // The setup block is skipped when no action bar is present.
    supportActionBar?.run {
        action()
    }
}
