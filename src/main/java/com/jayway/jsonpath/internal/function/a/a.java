package com.jayway.jsonpath.internal.function.a;

import com.jayway.jsonpath.internal.EvaluationContext;
import com.jayway.jsonpath.internal.PathRef;
import com.jayway.jsonpath.internal.function.PathFunction;
import com.jayway.jsonpath.internal.function.Parameter;
import com.jayway.jsonpath.spi.json.JsonProvider;

import java.util.List;

// Appends each parameter value to the end of the array model
public class a implements PathFunction {
    @Override
    public Object invoke(String currentPath, PathRef parent, Object model, EvaluationContext ctx, List<Parameter> parameters) {
        JsonProvider provider = ctx.configuration().jsonProvider();

        if (parameters != null && parameters.size() > 0) {
            for (Parameter pathFunctionParameter : parameters) {
                if (provider.isArray(model)) {
                    provider.setArrayIndex(model, provider.length(model), pathFunctionParameter.getCachedValue());
                }
            }
        }

        return model;
    }
}
