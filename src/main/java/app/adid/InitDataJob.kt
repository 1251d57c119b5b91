/*
 * Runs adIdSource.init(context) each time the LiveData emits, suspending until the collecting
 * coroutine is cancelled.
 */
package app.adid

import android.content.Context

import androidx.lifecycle.LiveData

import androidx.lifecycle.asFlow

import adid.AdIdSource

suspend fun InitDataJob(
    scope: LiveData<*>,
    adIdSource: AdIdSource,
    context: Context
) {
    scope.asFlow().collect {
        adIdSource.init(context)
    }
}
