package com.jayway.jsonpath.internal.function.b;

// Maximum of the values
public class c extends a {

    private Double a = -Double.MAX_VALUE;

    @Override
    protected Number a() {
        return a;
    }

    @Override
    protected void a(Number val) {
        if (a < val.doubleValue()) {
            a = val.doubleValue();
        }
    }
}
