package repository

/**
 * The e-mail change repository that EmailRepositories and UpdateEmailRepositories hold; its
 * callers reach the API through its implementation (app/email's lambdas cast it to that class).
 */
interface UserEmailRepository
