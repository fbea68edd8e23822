package app.login2

/** The registration form's field copy (StateCopyMapper), under the name LoginViewModel's reducers call it by. */
typealias EnterState = StateCopyMapper
