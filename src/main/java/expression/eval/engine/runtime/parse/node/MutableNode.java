/*
 * An expression node whose condition and two branches are set one by one after it is built.
 */
package expression.eval.engine.runtime.parse.node;

import expr.ExpressionNode;

/**
 * A node whose three parts are set after it is built, as ExpressionParser does for a ternary.
 */
public interface MutableNode extends ExpressionNode {

	void setCondition(ExpressionNode expression);

	void setConsequent(ExpressionNode expression);

	void setAlternative(ExpressionNode expression);
}
