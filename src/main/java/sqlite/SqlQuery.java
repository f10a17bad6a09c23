/*
 * A one-method view of a query; getSql returns only the statement text.
 */
package sqlite;

/**
 * A database query: its SQL text.
 */
public interface SqlQuery {
    String getSql();
}
