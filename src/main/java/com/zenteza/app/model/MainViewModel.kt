/*
 * Loads a list of professions from a raw JSON resource into LiveData when constructed. It relays
 * fragment navigation requests through LiveData and builds paged phone-number streams from
 * PhonePagingSource. The phoneNumbers stream passes a null category. phoneByCategory reads the
 * category field only when its factory creates a new source, so setCategory affects the first load
 * or a later invalidated reload, not pages already loaded.
 */
package com.zenteza.app.model

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData
import com.zenteza.app.R
import com.zenteza.app.api.ApiInterface
import com.zenteza.app.api.PhonePagingSource
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel(application: Application) : BaseViewModel(application) {

    private var fragmentLiveData = MutableLiveData<Fragment>()
    /**
     * Returns the same mutable instance, so observers can also set it directly.
     */
    val navigate: MutableLiveData<Fragment>
        get() = fragmentLiveData

    private val _professions = MutableLiveData<List<String>>()
    val professions: LiveData<List<String>> = _professions

    private var category: String? = null
    private val pagingSourceFactory = { PhonePagingSource(null) }
    /**
     * Reads category at call time, not at construction, so setCategory first and any new source
     * uses the stored value.
     */
    private val phoneByCategoryPagingSourceFactory = { PhonePagingSource(category) }
    /**
     * With initialLoadSize 1 the first load asks the source for 1 item, and each later page asks
     * for 50.
     */
    val phoneByCategory = Pager(
        config = PagingConfig(
            pageSize = 50,
            enablePlaceholders = true,
            initialLoadSize = 1
        ),
        pagingSourceFactory = phoneByCategoryPagingSourceFactory
    ).flow.cachedIn(viewModelScope)
    val phoneNumbers = Pager(
        config = PagingConfig(
            pageSize = 50,
            enablePlaceholders = true,
            initialLoadSize = 1
        ),
        pagingSourceFactory = pagingSourceFactory
    ).flow.cachedIn(viewModelScope)

    init {
        fetchProfessions()
    }

    private fun fetchProfessions() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Runs on the IO dispatcher, so reading the resource stays off the main thread.
                val inputStream = getApplication<Application>().resources.openRawResource(R.raw.professions)
                val reader = BufferedReader(InputStreamReader(inputStream))
                val jsonString = reader.use { it.readText() }

                val gson = Gson()
                val response = gson.fromJson(jsonString, Professions::class.java)


                // Switch to Main Thread For Update UI
                withContext(Dispatchers.Main) {
                    // setValue must run on the main thread, hence the switch. The value is the
                    // professions list of the parsed Professions object.
                    _professions.value = response.professions
                }
            } catch (e: Exception) {
                // A missing resource or malformed JSON is only printed, and professions then never
                // gets a value.
                e.printStackTrace()
            }
        }
    }

    fun navigateTo(fragment: Fragment) {
        // postValue works from any thread. If several posts arrive before the main thread runs,
        // observers see only the last fragment.
        fragmentLiveData.postValue(fragment)
    }

    fun viewIncrement(id: String) {
        // The call's result is discarded, and the coroutine is cancelled if the ViewModel is
        // cleared first.
        viewModelScope.launch {
            val apiInterface = ApiInterface.getInstance()
            apiInterface.phoneViewIncrement(id)
        }
    }

    fun setCategory(category: String) {
        this.category = category
    }

    private fun getPhoneByCategory(category: String): LiveData<PagingData<PhoneNumber>> {
        // A separate config with placeholders off and an initial load of 2 items. The first load
        // starts at key 1.
        return Pager(
            PagingConfig(pageSize = 50, enablePlaceholders = false, initialLoadSize = 2),
            1
        ) {
            PhonePagingSource(category)
        }.liveData
    }

    fun getPhoneByCategoryList(category: String): LiveData<PagingData<PhoneNumber>> {
        // Every call builds a new Pager with its own cache, so repeated calls do not share loaded
        // pages.
        return getPhoneByCategory(category).cachedIn(viewModelScope)
    }

}
