package app.adid

import com.google.android.gms.auth.api.phone.SmsRetriever

import kotlinx.coroutines.tasks.await

suspend fun StartSmsRetrieverJob(viewModel: AdIdViewModel) {
    val client = SmsRetriever.getClient(viewModel.application)
    val task = client.startSmsRetriever()
    // Any failure, including cancellation, is printed and swallowed here.
    try {
        task.await()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
