package app.operators.storage

/** The operator store under the name the DI modules import (home: operator.storage.OperatorStorage). */
typealias OperatorStorage = operator.storage.OperatorStorage
