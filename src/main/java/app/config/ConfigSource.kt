package app.config

interface ConfigSource {
    fun createConfig(): com.facebook.shimmer.ShimmerDrawable {
        val container = com.facebook.shimmer.Shimmer.AlphaHighlightBuilder()
            .g(900L)
            .e(0.7f)
            .h(0.6f)
            .f(0)
            .d(true)
            .a()

        return com.facebook.shimmer.ShimmerDrawable().apply {
            c(container)
        }
    }
}
