package com.jayway.jsonpath.internal.function.b;

import com.jayway.jsonpath.h;
import com.jayway.jsonpath.internal.EvaluationContext;
import com.jayway.jsonpath.internal.function.PathFunction;
import com.jayway.jsonpath.internal.function.a_2;

import java.util.List;

public abstract class a implements PathFunction {

    // Returns the aggregated result
    protected abstract Number a();

    // Adds one numeric value to the aggregate
    protected abstract void a(Number val);

    @Override
    public Object invoke(String currentPath, com.jayway.jsonpath.internal.f parent, Object model, EvaluationContext ctx, List<a_2> parameters) {
        int itemsProcessed = 0;

        if (ctx.configuration().b().isArray(model)) {
            for (Object o : ctx.configuration().b().toIterable(model)) {
                if (o instanceof Number) {
                    a((Number) o);
                    itemsProcessed++;
                }
            }
        }

        if (parameters != null) {
            for (a_2 param : parameters) {
                if (param.a() instanceof Number) {
                    a((Number) param.a());
                    itemsProcessed++;
                }
            }
        }

        if (itemsProcessed == 0) {
            throw new h("Aggregation function attempted to calculate value using empty array");
        }

        return a();
    }
}
