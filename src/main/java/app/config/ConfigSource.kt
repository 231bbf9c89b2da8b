package app.config

interface ConfigSource {
    fun createConfig(): l5.b_2 {
        val container = l5.a_2.a_3()
            .g(900L)
            .e(0.7f)
            .h(0.6f)
            .f(0)
            .d(true)
            .a()

        return l5.b_2().apply {
            c(container)
        }
    }
}
