/*
 * A single-method function from an input to a result, callable from Java.
 */
package functions;

/** A step run against a value, giving a result: e.g. a query run on a database, giving a cursor. */
public interface CursorFunction<T, R> {
    R invoke(T input);
}
