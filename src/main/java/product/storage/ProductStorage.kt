package product.storage

/** ProductStorage under the name the DI modules use (home: product2.ProductRepository). */
typealias ProductStorage = product2.ProductRepository
