package auth

/** AuthService under the name the DI modules use (home: auth.AuthApi). */
typealias AuthService = auth.AuthApi
