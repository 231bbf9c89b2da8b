package favourites

/** FavouritesStorage under the name the DI modules use (home: product.ProductService). */
typealias FavouritesStorage = product.ProductService
