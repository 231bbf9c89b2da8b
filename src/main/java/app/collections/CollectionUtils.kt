/*
 * Merges two collections in insertion order without duplicates, and filters null and empty member
 * scopes into a SmartList.
 */
package app.collections

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.utils.SmartList

object CollectionUtils {

    @JvmStatic
    fun <T : Any> union(
        set1: Collection<T>?,
        set2: Collection<T>
    ): Collection<T>? =
        if (set2.isEmpty()) set1 else {
            if (set1 == null) set2
            else {
                // A LinkedHashSet first argument is grown in place and returned, so the caller's
                // own set changes; any other collection is copied first, e.g. [a,b] and [b,c] give
                // {a,b,c}.
                if (set1 is LinkedHashSet) {
                    set1.addAll(set2)
                    set1
                } else {
                    val set3 = LinkedHashSet(set1)
                    set3.addAll(set2)
                    set3
                }
            }
        }

    @JvmStatic
    fun filterScopes(source : Iterable<MemberScope?>): SmartList<MemberScope> =
        SmartList<MemberScope>().apply {
            for (element in source)
                if((element != null) && (element !== MemberScope.Empty.INSTANCE))
                    add(element)
        }

}
