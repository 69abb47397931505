/*
 * Pages photos found by image similarity. On the first page request it asks the search service for
 * upload form fields, posts the local image as a multipart form, reads the stored key from the
 * reply, and trades that key for a uuid. The uuid is kept on the instance, so later pages skip the
 * upload and only query by uuid, page and perPage. The upload runs on the IO dispatcher inside
 * safeApiCall, whose Result getPage checks for Success.
 */
package com.dornetec.resplash.domain.photo

import com.dornetec.resplash.data.photo.model.Photo
import com.dornetec.resplash.data.search.SearchService
import com.dornetec.resplash.data.search.model.SearchPhotoUploadInfo
import com.dornetec.resplash.di.createSearchOkHttpClient
import com.dornetec.resplash.domain.BaseDataSource
import com.dornetec.resplash.util.Result
import com.dornetec.resplash.util.error
import com.dornetec.resplash.util.safeApiCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.IOException

class SearchPhotoByImageDataSource(
    private val searchService: SearchService,
    private val path: String?,
    private val scope: CoroutineScope
) : BaseDataSource<Photo>(scope) {
    /**
     * An empty string means no uuid yet, so each getPage call retries the upload until one is
     * stored.
     */
    private var uuid = ""
    override suspend fun getPage(page: Int, perPage: Int): List<Photo> {
        if (uuid == "") {
            val info = searchService.getSearchPhotoUploadUrl("image/jpeg")
            // path must be non-null by the first page; the !! throws before any request otherwise.
            val result = searchPhotoByImage(path!!, info)
            if (result is Result.Success) {
                val key = result.value
                // A null uuid from the service becomes "", which the check below treats as
                // failure.
                uuid = searchService.getSearchPhotoUUid(key).uuid ?: ""
            }
            // A failed upload or a missing uuid leaves nothing to search by, so the page fails.
            if (uuid == "") throw IOException("The image could not be uploaded")
        }
        this.error("thread" + Thread.currentThread().name)
        return searchService.getSearchPhotoByUUid(uuid, page, perPage).results
    }

    private suspend fun searchPhotoByImage(path: String, uploadInfo: SearchPhotoUploadInfo): Result<String?> {
        return safeApiCall(Dispatchers.IO) {
            // Without form fields the block yields null and no request is sent, so no key comes
            // back.
            uploadInfo.fields?.let {
                // The path is a local file, not a web address.
                val file = File(path)
                // Each part takes its field from uploadInfo.fields, with a fallback when that
                // field is null. The image goes last, under its own file name, typed image/jpeg.
                val formData = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("key", it.key ?: "")
                    .addFormDataPart("Content-Type", it.contentType ?: "image/jpeg")
                    .addFormDataPart("success_action_status", it.status ?: "201")
                    .addFormDataPart("policy", it.policy ?: "")
                    .addFormDataPart("x-amz-credential", it.credential ?: "")
                    .addFormDataPart("x-amz-algorithm", it.algorithm ?: "AWS4-HMAC-SHA256")
                    .addFormDataPart("x-amz-date", it.date ?: "20220519T234507Z")
                    .addFormDataPart("x-amz-signature", it.signature ?: "")
                    .addFormDataPart("file", file.name, file.asRequestBody("image/jpeg".toMediaTypeOrNull()))
                    .build()
                val okHttpClient = createSearchOkHttpClient()
                val request = Request.Builder()
                    .url(uploadInfo.url ?: "https://searched-images.s3.us-west-2.amazonaws.com")
                    .post(formData)
                    .build()
                // execute() blocks the calling thread, which is why the block runs on
                // Dispatchers.IO.
                val response = okHttpClient.newCall(request).execute()
                val responseBody = response.body?.string()
                // The uploaded object key is taken from the <Key> element of the XML response
                if (responseBody != null) {
                    // For a body "<R><Key>a.jpg</Key></R>", the result is "a.jpg".
                    responseBody.split("<Key>")[1].split("</Key>")[0]
                } else {
                    null
                }
            }
        }
    }
}
