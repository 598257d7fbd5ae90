/*
 * A bindable compiled statement run as an update, delete or insert.
 */
package db.support;

public interface SupportStatement extends SupportBindable {
    int executeUpdateDelete ();

    long executeInsert ();
}
