package com.jayway.jsonpath.internal.function.b;

// Average of the values
public class b extends a {

    // sum
    private Double a = 0D;
    // count
    private Double b = 0D;

    @Override
    protected Number a() {
        return b != 0 ? (a / b) : 0;
    }

    @Override
    protected void a(Number val) {
        b++;
        a += val.doubleValue();
    }
}
