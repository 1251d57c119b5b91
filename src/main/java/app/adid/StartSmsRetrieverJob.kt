package app.adid

import com.google.android.gms.auth.api.phone.SmsRetriever

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

suspend fun StartSmsRetrieverJob(viewModel: AdIdViewModel) {
    val client = SmsRetriever.getClient(viewModel.application)
    val task = client.startSmsRetriever()
    // A failure to start is printed and swallowed here; cancellation goes on to the caller.
    try {
        task.await()
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        e.printStackTrace()
    }
}
