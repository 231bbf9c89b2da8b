package submit.data

/** SubmitRepository under the name the DI modules use (home: submit2.SubmitRepository). */
typealias SubmitRepository = submit2.SubmitRepository
