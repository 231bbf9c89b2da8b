package upload

import android.content.Context
import android.util.Log
import app.core.AppConfig
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject

/**
 * Uploads one event file to the server the app is set to (AppConfig.getBaseUrl(), from the
 * sub-domain setting): POST <base>klog/upload?name=<file name>&path=<upload path> with the file as
 * the body. SUCCESS only when the server answers response_code "0".
 */
class Uploader(
    private val context: Context,
    private val fileName: String,
    private val uploadPath: String,
    private val filesDirPath: String
) {

    suspend fun upload(): UploadResult = withContext(Dispatchers.IO) {
        val file = File(filesDirPath, fileName)
        val url = HttpUrl.parse(AppConfig.getBaseUrl() + UPLOAD_ENDPOINT)
        if (!file.isFile || url == null) {
            Log.w(TAG, "Nothing to upload: ${file.path} to ${AppConfig.getBaseUrl()}")
            return@withContext UploadResult.FAILURE
        }
        val request = Request.Builder()
            .url(url.newBuilder()
                .addQueryParameter("name", fileName)
                .addQueryParameter("path", uploadPath)
                .build())
            .post(RequestBody.create(MediaType.parse("text/csv; charset=utf-8"), file))
            .build()
        try {
            client.newCall(request).execute().use { response ->
                val body = response.body()?.string().orEmpty()
                if (response.isSuccessful && JSONObject(body).optString("response_code") == "0") {
                    UploadResult.SUCCESS
                } else {
                    Log.w(TAG, "Upload refused (${response.code()}): $body")
                    UploadResult.FAILURE
                }
            }
        } catch (e: IOException) {
            Log.w(TAG, "Upload failed for ${context.packageName}/$fileName", e)
            UploadResult.FAILURE
        } catch (e: JSONException) {
            Log.w(TAG, "Unreadable upload answer", e)
            UploadResult.FAILURE
        }
    }

    companion object {
        private const val TAG = "Uploader"
        const val UPLOAD_ENDPOINT = "klog/upload"
        private val client: OkHttpClient by lazy {
            OkHttpClient.Builder().callTimeout(60, TimeUnit.SECONDS).build()
        }
    }
}
