package com.dornetec.resplash.util.livedata

/**
 * A LiveData value to be handled once (a result, a navigation).
 */
open class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else content.also { hasBeenHandled = true }
}
