/*
 * Builds the app component by hand over the test application and checks what its providers and
 * factories hand out. The HTTP client is shared and has the logging interceptor first, then the
 * header interceptor. It uses 30-second timeouts and sends a JSON Accept header. The test also
 * checks each factory's product and the errors for unknown ids.
 */
package di

import api.ApiService
import app.adid.AdIdViewModel
import appcontext.ApplicationContextHolder
import injectors.HelperObject
import network.HeaderInterceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import reader.ReaderFactory
import repository.RetrofitRepository
import retrofit2.converter.gson.GsonConverterFactory
import viewmodel.ViewModelFactoryImpl

@RunWith(RobolectricTestRunner::class)
class DiGraphTest {
    private val app = RuntimeEnvironment.getApplication()
    private val component = AppComponent(ApplicationContextHolder(app))

    @Test
    fun theClientCarriesBothInterceptorsInOrder() {
        // The provider returns the same client on every call, so one client exists per component.
        val client = component.okHttpClientProvider.get() as OkHttpClient
        assertSame(client, component.okHttpClientProvider.get())
        val logging = client.interceptors[0] as HttpLoggingInterceptor
        assertSame(component.interceptorProvider.get(), logging)
        assertEquals(HttpLoggingInterceptor.Level.BODY, logging.level)
        assertTrue(client.interceptors[1] is HeaderInterceptor)
        // 30_000 ms is TimeUnits.TIMEOUT of 30 read as seconds and converted by toMillis.
        assertEquals(30_000, client.connectTimeoutMillis)
        assertEquals(30_000, client.readTimeoutMillis)
        assertTrue(component.gsonConverterProvider.get() is GsonConverterFactory)
        // A real request to a mock server confirms that the header interceptor adds Accept:
        // application/json.
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("{}"))
            client.newCall(Request.Builder().url(server.url("/")).build()).execute().close()
            assertEquals("application/json", server.takeRequest().getHeader("Accept"))
        }
    }

    @Test
    fun theFactoriesHandOutEachProduct() {
        // The four factories each produce a different kind of object; firstFactory is not scoped,
        // so each get gives a new reader factory.
        val holder = FactoryHolder(component, RootComponent(component))
        assertTrue(holder.firstFactory.get() is ReaderFactory)
        assertTrue(holder.secondFactory.get() is AdIdViewModel)
        // The view model factory it hands out creates AdIdViewModel, the only class it accepts.
        val factory = holder.thirdFactory.get() as ViewModelFactoryImpl
        assertTrue(factory.create(AdIdViewModel::class.java) is AdIdViewModel)
        val repository = holder.fourthFactory.get() as RetrofitRepository
        assertTrue(repository.apiClient.config.apiService is ApiService)
        assertNotSame(holder.firstFactory.get(), holder.firstFactory.get())
        // fictitiousViewModal is scoped to its root component, so repeated get calls return one
        // instance.
        val root = RootComponent(component)
        assertTrue(root.fictitiousViewModal.get() is HelperObject)
        assertSame(root.fictitiousViewModal.get(), root.fictitiousViewModal.get())
    }

    @Test(expected = AssertionError::class)
    fun anUnknownProductIdThrows() {
        // An id the factory does not know raises AssertionError; 4 here and 3 for
        // SwitchingProvider below are outside the known ids.
        ServiceFactory(component, 4).get()
    }

    @Test(expected = AssertionError::class)
    fun anUnknownProviderIdThrows() {
        SwitchingProvider(component, 3).get()
    }
}
