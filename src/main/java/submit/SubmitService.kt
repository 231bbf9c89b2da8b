package submit

/** SubmitService under the name the DI modules use (home: submit.SubmitRepository). */
typealias SubmitService = submit.SubmitRepository
