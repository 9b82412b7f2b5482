/*
 * One link of the parser chain that JsonExpression builds. parseAt delegates to its own parser and
 * passes it the expression, the position, the token deque and the rest of the chain as next.
 */
package expression.eval.parse;

import expr.ExpressionNode;
import app.expression.engine.core.eval.parse.ParseStep;
import app.engine.core.expression.parser.rule.parsers.ParserBase;

import java.util.Deque;

/**
 * 规则链式调用
 */
final class ChainedRule implements ParseStep {

	final ParserBase parser;
	final ParseStep next;

	ChainedRule(ParserBase parser, ParseStep next) {
		this.parser = parser;
		this.next = next;
	}

	@Override
	public int parseAt(String expressionString, int index, Deque<ExpressionNode> container) {
		return parser.parse(expressionString, index, container, next);
	}
}
