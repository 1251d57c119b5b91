/*
 * Sets state info to RELOADING. When isReloading is false, it switches info to ERROR after half a
 * second.
 */
package app.adid

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

import model.LoadStatus

suspend fun ReloadStateJob(
    isReloading: Boolean,
    viewModel: AdIdViewModel
) {
    val state = viewModel.state
    val info = LoadStatus.RELOADING

    if (isReloading) {
        // Only this branch sets isReloading; the other branch leaves the flag unchanged.
        state.update { it.copy(info = info, isReloading = true) }
    } else {
        state.update { it.copy(info = info) }
        delay(500L)
        state.update { it.copy(info = LoadStatus.ERROR) }
    }
}
