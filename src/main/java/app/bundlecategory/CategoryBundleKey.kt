/*
 * Holds the single bundle key string under which a category value is passed.
 */
package app.bundlecategory

enum class CategoryBundleKey(
    val value: String
) {
    CATEGORY ("BundleKeyCategory")
}
