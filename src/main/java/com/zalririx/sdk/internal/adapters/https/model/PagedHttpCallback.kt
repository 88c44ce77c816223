/*
 * Retrofit callback for list endpoints that sends each result to one of two no-op hooks for
 * subclasses to override. A successful response becomes a PagedContainer of the body plus a
 * next-page cursor read from the Link header. Error statuses, exceptions during handling and
 * transport failures all go to onFailure(ErrorResponseInternal).
 */
package com.zalririx.sdk.internal.adapters.https.model

import android.net.Uri

import com.zalririx.sdk.api.domains.Page
import com.zalririx.sdk.api.domains.PagedContainer
import com.zalririx.sdk.internal.errorResponseOf

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal open class PagedHttpCallback<T> : Callback<List<T>?>, HttpErrorCallback {

    open fun onSuccess(response: PagedContainer<T>) {}

    override fun onFailure(errorResponse: ErrorResponseInternal) {}

    @Suppress("TooGenericExceptionCaught")
    override fun onResponse(call: Call<List<T>?>, response: Response<List<T>?>) {
        try {
            if (response.isSuccessful) {
                val links = response.headers()["Link"]
                var page: Page? = null
                if (links != null) {
                    // Stripping the angle brackets and ";rel=next" turns a header like
                    // <…?items=20&after=x>;rel=next into a plain URI whose query can be read.
                    val uri = Uri.parse(
                        links
                            .replace("<", "")
                            .replace(">", "")
                            .replace(";rel=next", "")
                    )
                    val after = uri.getQueryParameter("after")
                    // A missing or non-numeric items parameter is only logged and leaves page
                    // null, so success is still reported, just without a next page.
                    try {
                        page = Page.create(
                            uri.getQueryParameter("items")!!.toInt(),
                            after
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                onSuccess(PagedContainer(page, response.body()!!))
            } else {
                onFailure(errorResponseOf(response))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception above, such as a null body, is reported with the HTTP status and -1 as
            // the second code.
            onFailure(ErrorResponseImpl(response.code(), -1, response.message()))
        }
    }

    override fun onFailure(call: Call<List<T>?>, t: Throwable) {
        onFailure(ErrorResponseImpl(t))
    }
}
