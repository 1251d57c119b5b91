package app.adid

import androidx.lifecycle.t0_2

import com.google.android.gms.internal.measurement.u5_2

suspend fun ObserveStateJob(
    scope: t0_2,
    collector: () -> Unit
) {
    // Runs collector once per emission and suspends until the flow ends or is cancelled.
    u5_2.A(scope).collect {
        collector()
    }
}
