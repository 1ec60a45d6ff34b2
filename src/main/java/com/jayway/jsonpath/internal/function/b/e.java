package com.jayway.jsonpath.internal.function.b;

// Population standard deviation of the values
public class e extends a {

    // sum of squares
    private Double a = 0D;
    // sum
    private Double b = 0D;
    // count
    private Double c = 0D;

    @Override
    protected Number a() {
        return Math.sqrt((a / c) - ((b * b) / c / c));
    }

    @Override
    protected void a(Number val) {
        b += val.doubleValue();
        a += val.doubleValue() * val.doubleValue();
        c++;
    }
}
