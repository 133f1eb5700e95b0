package com.zenteza.app.api

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.zenteza.app.model.PhoneNumber

import java.util.Collections

/**
 * Pages start at 1. A null category loads every number, and any other value loads only that
 * category.
 */
class PhonePagingSource(private val category: String?) : PagingSource<Int, PhoneNumber>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PhoneNumber> {
        try {
            var mList = ArrayList<PhoneNumber>()

            // Start refresh at page 1 if undefined.
            val nextPage: Int = params.key ?: 1

            val mainList = if (category == null) {
                ApiInterface.getInstance().getPaginatedData(nextPage)
            } else {
                ApiInterface.getInstance().getPaginatedPhoneNumberByCategory(nextPage, category)
            }

            // A null body, as on an error status, throws here and is returned as LoadResult.Error
            // below.
            mList = mainList.body()!!.mList

            if (category != null) {
                // Category pages are shuffled in place, so their order differs on each load.
                Collections.shuffle(mList)
            }

            // Keys are one page on either side, e.g. page 3 gives prevKey 2 and nextKey 4. Page 1
            // has no previous key.
            // An empty page has no next key, which ends the list.
            return LoadResult.Page(
                data = mList,
                prevKey = if (nextPage == 1) null else nextPage - 1,
                nextKey = if (mList.isEmpty()) null else nextPage + 1
            )
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, PhoneNumber>): Int? {
        // Try to find the page key of the closest page to anchorPosition, from
        // either the prevKey or the nextKey, but you need to handle nullability
        // here:
        //  * prevKey == null -> anchorPage is the first page.
        //  * nextKey == null -> anchorPage is the last page.
        //  * both prevKey and nextKey null -> anchorPage is the initial page, so
        //    just return null.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
