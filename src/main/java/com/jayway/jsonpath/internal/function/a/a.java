package com.jayway.jsonpath.internal.function.a;

import com.jayway.jsonpath.internal.EvaluationContext;
import com.jayway.jsonpath.internal.f;
import com.jayway.jsonpath.internal.function.PathFunction;
import com.jayway.jsonpath.internal.function.a_2;
import com.jayway.jsonpath.spi.json.JsonProvider;

import java.util.List;

// Appends each parameter value to the end of the array model
public class a implements PathFunction {
    @Override
    public Object invoke(String currentPath, f parent, Object model, EvaluationContext ctx, List<a_2> parameters) {
        JsonProvider provider = ctx.configuration().b();

        if (parameters != null && parameters.size() > 0) {
            for (a_2 pathFunctionParameter : parameters) {
                if (provider.isArray(model)) {
                    provider.setArrayIndex(model, provider.length(model), pathFunctionParameter.a());
                }
            }
        }

        return model;
    }
}
