/*
 * Supplies a default createConfig that builds a shimmer drawable with an alpha highlight that
 * starts on its own. Implementers get it without writing any code.
 */
package app.config

interface ConfigSource {
    fun createConfig(): com.facebook.shimmer.ShimmerDrawable {
        val container = com.facebook.shimmer.Shimmer.AlphaHighlightBuilder()
            .setDuration(900L)
            .setBaseAlpha(0.7f)
            .setHighlightAlpha(0.6f)
            .setDirection(0)
            .setAutoStart(true)
            .build()

        return com.facebook.shimmer.ShimmerDrawable().apply {
            setShimmer(container)
        }
    }
}
