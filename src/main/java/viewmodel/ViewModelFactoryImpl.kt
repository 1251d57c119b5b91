package viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.adid.AdIdViewModel
import registry.ObjectRegistry

/**
 * Creates the app's view models over one registry, which serves as each of their sources.
 */
class ViewModelFactoryImpl(private val registry: ObjectRegistry, private val application: Application) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(AdIdViewModel::class.java)) { "Unknown view model $modelClass" }
        return AdIdViewModel(application, registry, registry, registry) as T
    }
}
