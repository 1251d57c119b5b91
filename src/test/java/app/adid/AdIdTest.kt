/*
 * Checks the ad-id view model under Robolectric. Its connection state follows network callbacks
 * from construction until its store is cleared. Its filter and reload jobs set the state each test
 * expects, and the live-data jobs react once per emission. Each test builds its view model over a
 * new registry that serves as all three of its sources. Suspending jobs run inside runBlocking,
 * and every wait on the registry is capped at 2000 ms, so a load that never finishes fails the
 * test instead of hanging it.
 */
package app.adid

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.adid.model.ConnectionStatus
import ir.dorravo.parcel.connectValidated
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import model.LoadStatus
import model.SourceKind
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import registry.ObjectRegistry
import viewmodel.ViewModelFactoryImpl

@RunWith(RobolectricTestRunner::class)
class AdIdTest {
    private val app = RuntimeEnvironment.getApplication()
    private val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Passes the same registry for each of the three source parameters, as the factory does, so a
     * test can cast adIdSource back to ObjectRegistry and await its load.
     */
    private fun viewModel(): AdIdViewModel {
        val registry = ObjectRegistry()
        return AdIdViewModel(app, registry, registry, registry)
    }

    @Test
    fun theStateFollowsTheNetworkUntilCleared() {
        // Sets up a connected, validated default network before the view model is built, so its
        // first state is LOADING; the next test shows that with no network it starts in ERROR.
        connectValidated(app)
        val store = ViewModelStore()
        // Building through a ViewModelStore means store.clear() later runs the view model's
        // cleanup, which the last assertion depends on.
        val vm = ViewModelProvider(store, ViewModelFactoryImpl(ObjectRegistry(), app))[AdIdViewModel::class.java]
        assertEquals(ConnectionStatus.LOADING, vm.stateFlow.value.appConnectionStatus)
        // single() also asserts that the view model registered exactly one network callback.
        val callback = shadowOf(connectivity).networkCallbacks.single()
        callback.onLost(connectivity.activeNetwork!!)
        assertEquals(ConnectionStatus.ERROR, vm.stateFlow.value.appConnectionStatus)
        callback.onAvailable(connectivity.activeNetwork!!)
        assertEquals(ConnectionStatus.LOADING, vm.stateFlow.value.appConnectionStatus)
        // Clearing the store must unregister the callback; the empty callback list afterwards
        // shows nothing is still listening.
        store.clear()
        assertTrue(shadowOf(connectivity).networkCallbacks.isEmpty())
    }

    @Test
    fun withoutANetworkTheStateIsError() {
        // Switches off both the default network and the active network info, so the view model
        // finds no network at all when it starts.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        assertEquals(ConnectionStatus.ERROR, viewModel().stateFlow.value.appConnectionStatus)
    }

    @Test
    fun eachSourceKindIsAppliedInOrderSkippingPendingOnes() = runBlocking {
        val vm = viewModel()
        val registry = vm.adIdSource as ObjectRegistry
        // With no pending source kinds the job leaves adId null; the registry load is awaited
        // first so the following runs work on loaded data.
        ApplyFiltersJob(vm)
        withTimeout(2000) { registry.awaitLoad() }
        assertEquals(null, vm.state.value.adId)
        // Each kind added before a run changes what the job writes to adId: SERVER gives "true",
        // and with ANDROID also pending it gives "3.0.1".
        vm.pendingIds.add(SourceKind.SERVER)
        ApplyFiltersJob(vm)
        assertEquals("true", vm.state.value.adId)
        vm.pendingIds.add(SourceKind.ANDROID)
        ApplyFiltersJob(vm)
        assertEquals("3.0.1", vm.state.value.adId)
        vm.pendingIds.add(SourceKind.APP)
        // adId is cleared by hand first, so the null after the next run shows the job does not
        // restore a value once APP is pending too.
        vm.state.value = vm.state.value.copy(adId = null)
        ApplyFiltersJob(vm)
        assertEquals(null, vm.state.value.adId)
    }

    @Test
    fun reloadingShowsItselfOrFallsBackToError() = runBlocking {
        val vm = viewModel()
        // true sets RELOADING with isReloading on, while false, on a separate view model, ends in
        // ERROR with isReloading off.
        ReloadStateJob(true, vm)
        assertEquals(LoadStatus.RELOADING, vm.state.value.info)
        assertTrue(vm.state.value.isReloading)
        val other = viewModel()
        ReloadStateJob(false, other)
        assertEquals(LoadStatus.ERROR, other.state.value.info)
        assertFalse(other.state.value.isReloading)
    }

    @Test
    fun stepsMoveOnAndTheSourceLoadsOnInit() = runBlocking {
        val vm = viewModel()
        val registry = vm.adIdSource as ObjectRegistry
        // past the last step nothing happens
        repeat(3) { vm.applyFiltersJob() }
        // The load is awaited in its own coroutine, and yield() lets it start; it must still be
        // waiting after three steps, which shows that only initData starts the load.
        val waiting = async { registry.awaitLoad() }
        yield()
        assertFalse(waiting.isCompleted)
        vm.initData(app)
        withTimeout(2000) { waiting.await() }
    }

    @Test
    fun liveDataJobsRunOncePerEmission() = runBlocking {
        val live = MutableLiveData(1)
        var observed = 0
        val registry = ObjectRegistry()
        // Both jobs are launched on the runBlocking thread, so the test body has to yield for them
        // to run, and each busy-wait is capped at 2000 ms.
        val observing = launch { ObserveStateJob(live) { observed++ } }
        val initialising = launch { InitDataJob(live, registry, app) }
        // The first observation comes from the value 1 already held. Setting 2 must add exactly
        // one more, so the count ends at 2.
        withTimeout(2000) { while (observed < 1) yield() }
        live.value = 2
        withTimeout(2000) { while (observed < 2) yield() }
        assertEquals(2, observed)
        withTimeout(2000) { registry.awaitLoad() }
        // Both jobs keep collecting until cancelled, so they are cancelled here to let runBlocking
        // return.
        observing.cancel()
        initialising.cancel()
    }
}
