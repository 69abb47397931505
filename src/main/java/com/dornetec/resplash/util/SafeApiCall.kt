package com.dornetec.resplash.util

import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Runs [apiCall] on [dispatcher]: a network failure gives NetworkError, an HTTP error status
 * Error(code, body), anything else Error().
 */
suspend fun <T> safeApiCall(dispatcher: CoroutineDispatcher, apiCall: suspend () -> T): Result<T> =
    withContext(dispatcher) {
        try {
            Result.Success(apiCall())
        } catch (e: IOException) {
            Result.NetworkError
        } catch (e: HttpException) {
            Result.Error(e.code(), e.response()?.errorBody()?.string())
        } catch (e: Exception) {
            Result.Error(error = e.message)
        }
    }
