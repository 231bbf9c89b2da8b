package operatorstorage

/** OperatorStorage under the name the DI modules use (home: operator.storage.OperatorStorage). */
typealias OperatorStorage = operator.storage.OperatorStorage
