/*
 * Tests the app's data layer without the UI, against a fresh backend. It covers the name lookup in
 * DatabaseHelper, the offline cache of the API client, the page keys from PhonePagingSource,
 * category filtering and IterableWrapper.
 */
package com.zenteza.app

import android.content.ContentValues
import android.content.Context
import android.net.ConnectivityManager
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import collections.IterableWrapper
import com.zenteza.app.api.NetworkUtils
import com.zenteza.app.api.PhonePagingSource
import com.zenteza.app.model.PhoneNumber
import com.zenteza.app.utils.DatabaseHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocalTest : BackendTest() {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Calls the paging source directly with hand-built LoadParams; a null category gives the whole
     * list, as the tests below show.
     */
    private fun load(category: String?, params: LoadParams<Int>) =
        runBlocking { PhonePagingSource(category).load(params) }

    @Test
    fun aNameExistsOnlyOnceItIsStored() {
        val db = DatabaseHelper(app)
        assertFalse(db.isNameExists("Ann"))
        db.writableDatabase.insert(DatabaseHelper.TABLE_NAME, null, ContentValues().apply { put("Name", "Ann") })
        assertTrue(db.isNameExists("Ann"))
        assertFalse(db.isNameExists("Bob"))
    }

    @Test
    fun withoutANetworkRequestsAreAnsweredFromTheCacheOnly() {
        seed(12)
        assertTrue(NetworkUtils.isNetworkAvailable(app))
        // This first online call fills the cache that the offline calls below read.
        api { getPaginatedData(1) }

        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        assertFalse(NetworkUtils.isNetworkAvailable(app))
        val cached = api { getPaginatedData(1) }
        // Page 1 comes back from the cache with its 10 rows. Page 2 was never fetched, so the
        // cache-only request gets 504.
        assertEquals(10, cached.body()!!.mList.size)
        assertNull(cached.raw().networkResponse)
        assertEquals(504, api { getPaginatedData(2) }.code())
    }

    @Test
    fun pagesFollowEachOtherAndAnEmptyPageEndsTheList() {
        seed(12)
        val first = load(null, LoadParams.Refresh(null, 50, false)) as LoadResult.Page
        // Twelve seeded rows give a first page of 10, no previous key and next key 2; the load
        // size of 50 does not change the page size.
        assertEquals(listOf(10, null, 2), listOf(first.data.size, first.prevKey, first.nextKey))
        val second = load(null, LoadParams.Append(2, 50, false)) as LoadResult.Page
        assertEquals(listOf("Name 11", "Name 12"), second.data.map(PhoneNumber::name))
        assertEquals(1, second.prevKey)
        // Page 3 is past the last: the server answers it with no rows, and it has no next key.
        val end = load(null, LoadParams.Append(3, 50, false)) as LoadResult.Page
        assertEquals(listOf(0, null), listOf(end.data.size, end.nextKey))
    }

    @Test
    fun aCategoryPageHoldsThatCategoryAlone() {
        seed(12)
        val doctors = load("Doctor", LoadParams.Refresh(null, 50, false)) as LoadResult.Page
        // seed files odd i under Doctor, so 1, 3, 5, 7, 9 and 11; as strings, Name 11 sorts right
        // after Name 1.
        assertEquals(listOf("Name 1", "Name 11", "Name 3", "Name 5", "Name 7", "Name 9"), doctors.data.map(PhoneNumber::name).sorted())
    }

    @Test
    fun iterableWrapperIteratesWhatItsSourceIterates() {
        assertEquals(listOf(1, 2, 3), IterableWrapper(listOf(1, 2, 3)).toList())
    }
}
