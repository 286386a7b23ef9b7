// Stands in for the app SDK's shrunk component container: a(type) gives the instance of that type it holds; c what it carries.
package A4;

public class A_2 {
    public final Object c;
    private final Object[] instances;

    public A_2(Object c, Object... instances) {
        this.c = c;
        this.instances = instances;
    }

    public Object a(Class<?> type) {
        for (Object instance : instances) {
            if (type.isInstance(instance)) {
                return instance;
            }
        }
        return null;
    }
}
