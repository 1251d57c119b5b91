package app.adid

import android.content.Context

import androidx.lifecycle.t0_2

import com.google.android.gms.internal.measurement.u5_2

import source.AdIdSource

suspend fun InitDataJob(
    scope: t0_2,
    adIdSource: AdIdSource,
    context: Context
) {
    // Re-initialises adIdSource on every emission, not just the first.
    u5_2.A(scope).collect {
        adIdSource.init(context)
    }
}
