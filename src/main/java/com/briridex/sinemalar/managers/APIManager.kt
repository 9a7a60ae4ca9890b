/*
 * Keeps one shared APIManager that runs RxJava requests and builds two endpoint clients on first
 * use. Both clients get an interceptor that appends platform=android to every request URL.
 * sendRequest subscribes on a new thread and hands results or errors to an APIInterface listener
 * on the Android main thread. Each live subscription sits in a CompositeDisposable until it ends.
 * A single failure counter is shared across all requests and passed along with each error.
 */
package com.briridex.sinemalar.managers

import android.content.Context
import com.briridex.sinemalar.Constant
import com.briridex.sinemalar.managers.API.APIEndpointInterface
import com.briridex.sinemalar.managers.API.APIInterface
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import okhttp3.Interceptor
import okhttp3.Request

class APIManager  {

    companion object {
        val instance: APIManager by lazy { Holder.instance }
        @JvmName("obtainInstance") fun getInstance() = instance
    }

    private object Holder { val instance = APIManager() }
    lateinit var context : Context
    private val subscription = CompositeDisposable()
    /**
     * Counts failures across all requests, not per request; the listener sees 1, 2, 3, 0, 1 and so
     * on for successive errors.
     */
    private var failCount = 0
    val API_VERSION       = "v9"
    val NSTAT_URL         = Constant.serverUrl("http://stats.example/")
    val BASE_URL_MAIN     = Constant.serverUrl("https://www.movies.example/api/" + API_VERSION + "/")

    /**
     * Lazy, so the client is built on first access and reused afterwards; getInterceptor is called
     * once per endpoint.
     */
    val nstatEndpoint: APIEndpointInterface by lazy { APIEndpointInterface.create(NSTAT_URL, getInterceptor()) }
    val mainEndpoint: APIEndpointInterface by lazy  { APIEndpointInterface.create(BASE_URL_MAIN,  getInterceptor()) }
    @JvmName("obtainNstatEndpoint") fun getNstatEndpoint() = nstatEndpoint
    @JvmName("obtainMainEndpoint") fun getMainEndpoint() = mainEndpoint

    init {
        println("This ($this) is a singleton")
    }

    fun sendRequest(listener: APIInterface, observable: Observable<*>, requestId: String = "") {

        var disposable: Disposable? = null
        // Declared before assignment so the doFinally lambda can refer to it; on completion, error
        // or disposal it is removed from the composite without being disposed again.
        disposable = observable
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { disposable?.let { subscription.delete(it) } }
            .subscribe(
                Consumer { listener.handleAPIRequest (it, requestId) },
                Consumer {
                    it.printStackTrace()
                    // Failure counter wraps back to zero after the third failure
                    if(failCount == 3) failCount = 0 else failCount++
                    listener.apiRequestFailed(it, requestId, failCount);
                }
            )

        subscription.add(disposable!!)
    }

    // Adds platform=android to every outgoing request
    private fun getInterceptor() : Interceptor {

        // Rebuilds the outgoing request from the original URL plus the extra query parameter, then
        // passes the new request down the chain.
        return  Interceptor {
            val original :Request= it.request()

            val url = original.url.newBuilder()
                .addQueryParameter("platform", "android")
                .build()
            val requestBuilder     :Request.Builder= original.newBuilder().url(url)
            val request     :Request= requestBuilder.build()
            original.url.newBuilder().addQueryParameter("platform", "android")

            it.proceed(request)

        }
    }
}
