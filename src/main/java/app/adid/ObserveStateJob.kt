/*
 * Calls collector on each LiveData emission, ignoring its value, until cancelled.
 */
package app.adid

import androidx.lifecycle.LiveData

import androidx.lifecycle.asFlow

suspend fun ObserveStateJob(
    scope: LiveData<*>,
    collector: () -> Unit
) {
    scope.asFlow().collect {
        collector()
    }
}
