package app.polling.repository

/** Raised on RepositoryBuffer when the server suspends the account and the tokens are cleared. */
object AuthEvent
