package com.dornetec.resplash.util

enum class Status { RUNNING, SUCCESS, EMPTY, FAILED }

/**
 * The state of a list's load: EMPTY is a load that succeeded with no items.
 */
data class NetworkState(val status: Status, val msg: String? = null) {
    companion object {
        val LOADING = NetworkState(Status.RUNNING)
        val LOADED = NetworkState(Status.SUCCESS)
        val EMPTY = NetworkState(Status.EMPTY)
        fun error(msg: String?) = NetworkState(Status.FAILED, msg)
    }
}
