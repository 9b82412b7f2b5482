package app.expr.eval.parse.engine.node;

import expression.eval.engine.runtime.parse.node.MutableNode;

/**
 * The ternary "condition ? consequent : alternative".
 */
public interface ConditionalExpression extends MutableNode {
}
