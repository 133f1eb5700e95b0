/*
 * Declares Retrofit endpoints for adding phone numbers, paging through them (all at once or by
 * category), counting views, deleting by number, and fetching ad data. The companion builds one
 * shared client the first time getInstance is called. That client uses OkHttp with a 10 MB disk
 * cache, 60-second timeouts and connection retries. An interceptor sets JSON headers and picks a
 * cache policy based on hasNetwork. Paths resolve against BuildConfig.BASE_API_URL, and MyApp.app
 * must already be set before the first getInstance call, because both the cache directory and the
 * interceptor read it.
 */
package com.zenteza.app.api

import android.content.Context
import android.net.ConnectivityManager

import com.zenteza.app.model.Ad
import com.zenteza.app.model.PaginatedApiResponse
import com.zenteza.app.model.PhoneNumber
import com.zenteza.app.model.SuccessResponse
import com.zenteza.app.utils.MyApp
import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiInterface {

    @POST("ImageEditor/addPhoneNumber.php")
    suspend fun postData(
        @Body phonenumber: PhoneNumber
    ): Response<SuccessResponse>

    @GET("ImageEditor/paginatedPhoneNumber.php")
    suspend fun getPaginatedData(@Query("page") page: Int): Response<PaginatedApiResponse>

    @GET("ImageEditor/paginatedPhoneNumberByCategory.php")
    suspend fun getPaginatedPhoneNumberByCategory(
        @Query("page") page: Int,
        @Query("cat") category: String
    ): Response<PaginatedApiResponse>

    @GET("ImageEditor/phoneViewIncrement.php")
    suspend fun phoneViewIncrement(
        @Query("id") id: String,
    ): Response<SuccessResponse>

    @GET("ImageEditor/deletebynumber.php")
    suspend fun deletebynumber(
        @Query("number") number: String,
    ): Response<SuccessResponse>

    /**
     * An absolute URL here overrides the base URL, so this request goes straight to that host.
     */
    @GET("https://gist.githubusercontent.com/sample-user/0123456789abcdef0123456789abcdef/raw/")
    suspend fun ad(): Response<Ad>

    companion object {
        // Returns false when there is no active network. Otherwise it returns true while that
        // network is connected or connecting.
        fun hasNetwork(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            return networkInfo != null && networkInfo.isConnectedOrConnecting
        }

        // Stays null until the first getInstance call, after which that same instance is returned.
        var retrofitService: ApiInterface? = null
        fun getInstance(): ApiInterface {
            if (retrofitService == null) {
                val logging = HttpLoggingInterceptor()
                // With level NONE, the network interceptor logs nothing.
                logging.level = HttpLoggingInterceptor.Level.NONE
                val httpClient = OkHttpClient.Builder()
                httpClient.addNetworkInterceptor(logging)
                // 10L * 1024 * 1024 is 10,485,760 bytes, stored under the app's cache directory.
                httpClient.cache(Cache(MyApp.app.cacheDir, 10L * 1024 * 1024))
                httpClient.connectTimeout(60, TimeUnit.SECONDS)
                httpClient.readTimeout(60, TimeUnit.SECONDS)
                httpClient.writeTimeout(60, TimeUnit.SECONDS)
                // This application interceptor runs on every call and replaces any existing values
                // of these four headers.
                httpClient.addInterceptor(Interceptor { chain ->
                    val request = chain.request()
                    val rewrittenRequest = request.newBuilder()
                        .header("Accept-Language", "en")
                        .header("Content-Type", "application/json")
                        .header("Accept", "application/json")
                        .header(
                            "Cache-Control", if (hasNetwork(MyApp.app.applicationContext)) {
                                "public, max-age=" + 60
                            } else {
                                "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 7
                            }
                        )
                        .build()
                    chain.proceed(rewrittenRequest)
                })
                httpClient.retryOnConnectionFailure(true)
                // Lenient parsing lets Gson accept JSON that is not strictly well-formed.
                val gson = GsonBuilder()
                    .setLenient()
                    .create()

                val client = httpClient.build()
                val retrofit = Retrofit.Builder()

                    .client(client)
                    .baseUrl(com.zenteza.app.BuildConfig.BASE_API_URL)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()

                retrofitService = retrofit.create(ApiInterface::class.java)
            }
            // Safe to force here because the branch above assigns the value whenever it was null.
            return retrofitService!!
        }
    }
}
