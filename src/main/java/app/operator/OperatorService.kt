package app.operator

/** OperatorService under the name the DI modules use (home: app.operator9.OperatorApi). */
typealias OperatorService = app.operator9.OperatorApi
