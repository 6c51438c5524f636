/*
 * Provides one shared empty Option and one shared empty Placeholder, each a static singleton.
 */
package sentinel;

public class Absent<R> implements Option<R> {
    public static final Absent<?> ABSENT = new Absent<>();
    public static final Placeholder<?> PLACEHOLDER = new Impl<>();

    public static class Impl<R> implements Placeholder<R> {
    }
}
