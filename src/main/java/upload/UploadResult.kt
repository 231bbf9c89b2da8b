package upload

/** The outcome of one event-file upload. */
enum class UploadResult {
    SUCCESS,
    FAILURE
}
