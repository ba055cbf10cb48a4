/*
 * Declares an empty final class with no fields or methods.
 */
package app.polling.repository;

public final class RepositoryHelper {
}
