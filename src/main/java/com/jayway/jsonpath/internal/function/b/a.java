package com.jayway.jsonpath.internal.function.b;

import com.jayway.jsonpath.JsonPathException;
import com.jayway.jsonpath.internal.EvaluationContext;
import com.jayway.jsonpath.internal.function.PathFunction;
import com.jayway.jsonpath.internal.function.Parameter;

import java.util.List;

public abstract class a implements PathFunction {

    // Returns the aggregated result
    protected abstract Number a();

    // Adds one numeric value to the aggregate
    protected abstract void a(Number val);

    @Override
    public Object invoke(String currentPath, com.jayway.jsonpath.internal.PathRef parent, Object model, EvaluationContext ctx, List<Parameter> parameters) {
        int itemsProcessed = 0;

        if (ctx.configuration().jsonProvider().isArray(model)) {
            for (Object o : ctx.configuration().jsonProvider().toIterable(model)) {
                if (o instanceof Number) {
                    a((Number) o);
                    itemsProcessed++;
                }
            }
        }

        if (parameters != null) {
            for (Parameter param : parameters) {
                if (param.getCachedValue() instanceof Number) {
                    a((Number) param.getCachedValue());
                    itemsProcessed++;
                }
            }
        }

        if (itemsProcessed == 0) {
            throw new JsonPathException("Aggregation function attempted to calculate value using empty array");
        }

        return a();
    }
}
