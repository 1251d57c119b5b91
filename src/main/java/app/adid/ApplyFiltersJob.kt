/*
 * Picks the first source kind in declaration order that is not pending, then acts on it. SERVER
 * reloads data on the IO dispatcher, and ANDROID or APP write a registered adId into state.
 */
package app.adid

import registry.ObjectRegistry

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

import model.SourceKind

suspend fun ApplyFiltersJob(viewModel: AdIdViewModel) {
    val allSources = SourceKind.entries
    val pendingIds = viewModel.pendingIds

    // With nothing pending, every kind is a candidate. Otherwise pending kinds are dropped, so a
    // pending set of {SERVER} leaves the other kinds in their declared order.
    val candidates = if (pendingIds.isNotEmpty()) {
        allSources.filter { it !in pendingIds }
    } else {
        allSources.toList()
    }

    // If every kind is pending, winner is null and nothing happens.
    val winner = candidates.firstOrNull()

    winner?.let {
        when (it) {
            SourceKind.SERVER -> {
                withContext(Dispatchers.IO) {
                    viewModel.initData(viewModel.application)
                }
            }

            SourceKind.ANDROID -> {
                viewModel.state.update { state ->
                    state.copy(adId = (viewModel.adIdSource as ObjectRegistry).register("true", "isAndroid"))
                }
            }

            SourceKind.APP -> {
                viewModel.state.update { state ->
                    state.copy(adId = (viewModel.adIdSource as ObjectRegistry).register("3.0.1", "appVersion"))
                }
            }
        }
    }
}
