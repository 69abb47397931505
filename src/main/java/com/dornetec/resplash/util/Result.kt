package com.dornetec.resplash.util

/**
 * A generic class that holds a value with its loading status.
 */
sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()
    /**
     * Both fields may be null when no code or message is known.
     */
    data class Error(val code: Int? = null, val error: String? = null) : Result<Nothing>()
    object Loading : Result<Nothing>()
    object NetworkError : Result<Nothing>()
}
