/*
 * One parsing step reads source from pos, may push nodes onto stack, and returns the next position
 * to read.
 */
package app.expression.engine.core.eval.parse;

import expr.ExpressionNode;

import java.util.Deque;

public interface ParseStep {
    int parseAt(String source, int pos, Deque<ExpressionNode> stack);
}
