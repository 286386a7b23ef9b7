// Stands in for Play services' shrunk converter that puts a result into a response object.
package com.google.android.gms.common.internal;

public class t_2 implements A_2.Converter {
    private final k2.b_2 response;

    public t_2(k2.b_2 response) {
        this.response = response;
    }

    @Override
    public Object a(Object result) {
        response.a = result;
        return response;
    }
}
