/*
 * Sorts products by descending priority, since o2's priority is compared against o1's.
 */
package app.product.sort

import java.util.Comparator

import net.galvalia.phoenix.data.remote.main.product.dto.Product

class ProductPriorityComparator : Comparator<Product> {
    override fun compare(o1: Product, o2: Product): Int {
        return o2.priority.compareTo(o1.priority)
    }
}
