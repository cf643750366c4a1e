package com.up.srlm.network

import com.up.srlm.model.retrofit.NetworkApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred

class NetworkApiProvider(private val networkApi: NetworkApi) {
    /**
     * This awaits the block's Deferred. makeCall rethrows unchanged, so callers see
     * networkCall's plain Exception with the original failure as its cause, or the cancellation itself.
     */
    suspend fun <T> makeCall(block: (ApiBundle) -> Deferred<T>): T {
        try {
            return block(ApiBundle(networkApi)).networkCall()
        } catch (e: Exception) {
            throw e
        }
    }
}

// Awaits the deferred call and wraps any failure but cancellation in a plain Exception
suspend fun <T> Deferred<T>.networkCall(): T {
    try {
        return await()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        throw Exception(e)
    }
}
