/*
 * Tracks whether the device has a usable network and publishes the result in a state flow, while
 * driving an ordered sequence of steps through adIdSource. Construction first starts a background
 * call to adIdSource.get(), then registers a network callback and immediately records the current
 * availability. Afterwards the callback moves the status to LOADING when a network appears and to
 * ERROR when one is lost. Each applyFiltersJob call advances the step and starts a load. onCleared
 * removes the callback registered during construction.
 */
package app.adid

import adid.AdIdSource
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adid.model.AdIdState
import app.adid.model.AdIdStep
import app.adid.model.ConnectionStatus
import connectivity.ConnectivitySource
import consent.ConsentSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.SourceKind

class AdIdViewModel(
    val application: Application,
    val adIdSource: AdIdSource,
    private val consentSource: ConsentSource,
    private val connectivitySource: ConnectivitySource
) : ViewModel() {

    companion object {
        /**
         * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport;
         * a missing network or missing capabilities give null, which the == true check turns into
         * false.
         */
        fun isNetworkAvailable(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return connectivityManager.activeNetwork?.let { network ->
                connectivityManager.getNetworkCapabilities(network)?.run {
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                }
            } == true
        }
    }

    /**
     * LOADING here is a placeholder until requestNetwork writes the status measured during
     * construction.
     */
    private val _state = MutableStateFlow(AdIdState(ConnectionStatus.LOADING, false, null))
    val stateFlow = _state.asStateFlow()
    /**
     * Unlike stateFlow, this hands out the mutable flow itself, so callers can also write to it.
     */
    val state get() = _state

    val pendingIds = mutableSetOf<SourceKind>()
    /**
     * Position in AdIdStep's declaration order; it only ever moves forward.
     */
    private var step = AdIdStep.SET_AD_ID
    private var job: Job? = null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    init {
        initConnectionJob()
        requestNetwork()
    }

    /** Moves on to the next step, if there is one, and runs it. */
    fun applyFiltersJob() {
        // Indexing one past the last entry throws, and runCatching turns that into null, so on the
        // final step the call does nothing.
        val nextStep = runCatching { AdIdStep.entries[step.ordinal.inc()] }.getOrNull()
        if (nextStep != null) {
            step = nextStep
            viewModelScope.launch(Dispatchers.IO) {
                // Failures from awaitLoad are swallowed, and this coroutine is not stored in job,
                // so initConnectionJob never cancels it.
                runCatching { adIdSource.awaitLoad() }
            }
        }
    }

    fun initData(context: Context) = adIdSource.init(context)

    private fun initConnectionJob() {
        // Cancelling any earlier job first leaves at most one get() call from this method running.
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            adIdSource.get()
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestNetwork() {
        val connectivityCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                _state.update { state ->
                    state.copy(appConnectionStatus = ConnectionStatus.LOADING)
                }
            }

            override fun onLost(network: Network) {
                _state.update { state ->
                    state.copy(appConnectionStatus = ConnectionStatus.ERROR)
                }
            }
        }

        val connectivityManager =
            application.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        // Kept so onCleared can unregister it; otherwise the registration would outlive the
        // ViewModel.
        networkCallback = connectivityCallback
        connectivityManager.requestNetwork(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
                .build(),
            connectivityCallback
        )

        // The callback may not have fired yet, so the current status is read directly; with no
        // active network, for example, it becomes ERROR.
        val connectionStatus =
            if (isNetworkAvailable(application)) ConnectionStatus.LOADING
            else ConnectionStatus.ERROR

        _state.update { state ->
            state.copy(appConnectionStatus = connectionStatus)
        }
    }

    override fun onCleared() {
        networkCallback?.let { application.getSystemService(ConnectivityManager::class.java)?.unregisterNetworkCallback(it) }
    }
}
