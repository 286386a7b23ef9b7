// Stands in for the sign-in UI's shrunk result resource: a value, a failure, or loading.
package B1;

public final class h {
    public final Object value;
    public final Exception exception;
    public final boolean loading;

    private h(Object value, Exception exception, boolean loading) {
        this.value = value;
        this.exception = exception;
        this.loading = loading;
    }

    public static h a(Exception exception) {
        return new h(null, exception, false);
    }

    public static h b() {
        return new h(null, null, true);
    }

    public static h c(Object value) {
        return new h(value, null, false);
    }
}
