/*
 * Terminal link of the parser chain: it consumes nothing and returns the given index unchanged.
 */
package expression.eval.parse;

import expr.ExpressionNode;
import app.expression.engine.core.eval.parse.ParseStep;

import java.util.Deque;

final class EndRule implements ParseStep {

	@Override
	public int parseAt(String expressionString, int index, Deque<ExpressionNode> container) {
		return index;
	}
}
