package download

import io.reactivex.Flowable
import java.io.File

/**
 * The Flowable carries the path of the saved destinationFile.
 */
interface FileDownloader {
    fun download(url: String, destinationFile: File) : Flowable<String>
}
