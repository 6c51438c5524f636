/*
 * A marker interface with no methods, implemented by Absent.Impl.
 */
package sentinel;

public interface Placeholder<R> {
}
