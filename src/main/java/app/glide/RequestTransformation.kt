package app.glide

/** The Glide request options an adapter applies to its image loads (a shimmer placeholder). */
typealias RequestTransformation = com.bumptech.glide.request.RequestOptions
