package com.jayway.jsonpath.internal.function.b;

// Minimum of the values
public class d extends a {

    private Double a = Double.MAX_VALUE;

    @Override
    protected Number a() {
        return a;
    }

    @Override
    protected void a(Number val) {
        if (a > val.doubleValue()) {
            a = val.doubleValue();
        }
    }
}
