package app.core

import java.lang.reflect.ParameterizedType

object TypeArgumentResolver {

    /**
     * Extracts the first type argument from the generic superclass of obj's runtime type —
     * e.g. for a subclass of `Base<Foo>` returns `Foo`. Returns null silently when no
     * such generic superclass or type argument can be found.
     */
    @JvmStatic
    fun resolveTypeArgument(obj: Any): Class<*>? {
        // Only the direct superclass is inspected. A type argument declared higher up the
        // hierarchy gives null.
        val superClass = obj.javaClass.genericSuperclass
        if (superClass !is ParameterizedType) return null

        val args = superClass.actualTypeArguments
        if (args.isNullOrEmpty()) return null

        val arg = args[0]
        // Arguments such as List<Foo> or a type variable are not Class instances and give null.
        if (arg !is Class<*>) return null

        return arg
    }
}
