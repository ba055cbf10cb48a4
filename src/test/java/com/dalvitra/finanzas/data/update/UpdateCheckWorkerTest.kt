package com.dalvitra.finanzas.data.update

import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.utils.SynchronousExecutor
import app.hilt.AppUpdateRepository
import com.dalvitra.finanzas.data.remote.ApiService
import com.sun.net.httpserver.HttpServer
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import update.UpdateStore
import update.updateDataStore
import java.net.InetAddress
import java.net.InetSocketAddress

/** J23: the daily worker stores a newer release from the backend, so it is offered. */
@RunWith(RobolectricTestRunner::class)
@Config(application = UpdateCheckWorkerTest.App::class)
class UpdateCheckWorkerTest {

    /** The singleton component's part the worker reaches, with ApiService on a loopback server. */
    class App : Application(), GeneratedComponentManager<Any> {
        lateinit var baseUrl: String
        override fun generatedComponent(): Any = object : UpdateCheckWorker.UpdateCheckEntryPoint, GeneratedComponent {
            override fun createRepository() = AppUpdateRepository(
                Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build()
                    .create(ApiService::class.java),
                UpdateStore(this@App), this@App
            )
        }
    }

    @Ignore("needs ApiService.getLatestAppVersion (GET api/v1/app/latest-version)")
    @Test
    fun dailyCheckStoresANewerReleaseAsAvailable() = runBlocking {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api/v1/app/latest-version") { exchange ->
            val body = """{"versionCode":10900,"versionName":"1.9.0","changelog":"Mejoras","apkFileName":"cuentia-1.9.0.apk","sha256":"ab12"}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val app = ApplicationProvider.getApplicationContext<App>()
        app.baseUrl = "http://127.0.0.1:${server.address.port}/"
        app.updateDataStore.edit { it.clear() }
        WorkManager.initialize(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val request = OneTimeWorkRequestBuilder<UpdateCheckWorker>().build()
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request)
        var info = workManager.getWorkInfoById(request.id).get()
        repeat(250) {
            if (info?.state?.isFinished != true) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
                info = workManager.getWorkInfoById(request.id).get()
            }
        }
        server.stop(0)

        assertEquals(WorkInfo.State.SUCCEEDED, info?.state)
        val repository = app.generatedComponent() as UpdateCheckWorker.UpdateCheckEntryPoint
        assertEquals("1.9.0", repository.createRepository().getLatestUpdate()?.versionName)
    }
}
