package com.jayway.jsonpath.internal.function.b;

// Sum of the values
public class f extends a {

    private Double a = 0D;

    @Override
    protected Number a() {
        return a;
    }

    @Override
    protected void a(Number val) {
        a += val.doubleValue();
    }
}
