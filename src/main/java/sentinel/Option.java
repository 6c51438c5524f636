/*
 * A marker interface with no methods, implemented by Absent.
 */
package sentinel;

public interface Option<R> {
}
