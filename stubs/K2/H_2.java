// Stands in for a shrunk result converter of a given kind; the result passes as it is.
package K2;

import com.google.android.gms.common.internal.A_2;

public class H_2 implements A_2.Converter {
    public final int a;

    public H_2(int a) {
        this.a = a;
    }

    @Override
    public Object a(Object result) {
        return result;
    }
}
