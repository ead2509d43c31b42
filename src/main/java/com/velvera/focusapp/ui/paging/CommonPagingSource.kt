package com.velvera.focusapp.ui.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.velvera.focusapp.shared.network.ApiEndpoints
import com.velvera.focusapp.shared.network.client.RetroClient
import com.velvera.focusapp.shared.network.data.BaseApiResponse
import com.velvera.focusapp.ui.notification.model.Notification

/**
 * Pages of the list that [key] names (the endpoint), asked for with [query] plus `page` (from 1)
 * and `limit`. A short page is the last one; an answer other than 200 is a load error.
 */
class CommonPagingSource(
    private val key: String,
    private val query: HashMap<String, Any>
) : PagingSource<Int, Notification>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Notification> {
        val page = params.key ?: 1
        val body = HashMap<String, Any?>(query)
        body["page"] = page
        body["limit"] = params.loadSize
        val answer = when (key) {
            ApiEndpoints.GET_NOTIFICATION -> BaseApiResponse().safeApiCall {
                RetroClient.USER_API_SERVICE.getUserNotificationsEstablished(body)
            }
            else -> return LoadResult.Error(IllegalArgumentException("No list for $key"))
        }
        if (answer.code != ApiEndpoints.RESPONSE_OK) return LoadResult.Error(Exception(answer.message))
        val items = answer.data.orEmpty()
        return LoadResult.Page(
            data = items,
            prevKey = if (page == 1) null else page - 1,
            nextKey = if (items.size < params.loadSize) null else page + 1
        )
    }

    override fun getRefreshKey(state: PagingState<Int, Notification>): Int? =
        state.anchorPosition?.let { state.closestPageToPosition(it)?.prevKey?.plus(1) }
}
