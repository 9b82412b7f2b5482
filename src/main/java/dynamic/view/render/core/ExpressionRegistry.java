/*
 * Holds one shared expression source, so that every "${...}" lookup goes through the same
 * resolver.
 */
package dynamic.view.render.core;

import expression.eval.ExpressionResolver;
import template.resolve.ExpressionSource;

/**
 * Hands TemplateResolver the source that turns "${...}" text into values.
 */
public class ExpressionRegistry {
    /**
     * Built when the class loads, so getInstance needs no locking.
     */
    private static final ExpressionRegistry INSTANCE = new ExpressionRegistry();

    /**
     * One resolver serves every caller for as long as the process lives.
     */
    private final ExpressionSource expressionSource = new ExpressionResolver();

    public static ExpressionRegistry getInstance() {
        return INSTANCE;
    }

    public ExpressionSource getExpressionSource() {
        return expressionSource;
    }
}
