package bundle

/**
 * value is the Bundle key. Changing it stops bundles written with the old key from being read.
 */
enum class BundleKey(val value: String) {
    SELECTED_TAB_INDEX("BundleKeySelectedTabIndex")
}
