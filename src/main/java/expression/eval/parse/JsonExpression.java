/*
 * Compiles an expression string once and then evaluates it against JSON data. A statically built
 * parser chain tokenizes the text into a deque of nodes until the whole string is consumed.
 * ExpressionParser then turns those nodes into a root node, and evaluate runs that node over a
 * context map.
 */
package expression.eval.parse;

import expression.eval.ExpressionParseException;
import expr.ExpressionNode;
import expression.eval.engine.runtime.parse.builder.ExpressionParser;
import app.expression.engine.core.eval.parse.ParseStep;
import app.engine.core.expression.parser.rule.parsers.BracketParser;
import app.expression.engine.core.eval.parse.parser.CommaParser;
import app.expression.engine.core.eval.parse.parser.FunctionNameParser;
import app.expression.engine.core.eval.parse.parser.IdentifierParser;
import app.expression.engine.core.eval.parse.parser.NumberParser;
import app.expression.engine.core.eval.parse.parser.OperatorParser;
import app.engine.core.expression.parser.rule.parsers.ParenthesisParser;
import app.engine.core.expression.parser.rule.parsers.ParserBase;
import app.expression.engine.core.eval.parse.parser.QuotedStringParser;
import app.engine.core.expression.parser.rule.parsers.WhitespaceParser;

import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class JsonExpression {
	private static final ParseStep ROOT_RULE;

	// Chain the parsers in order, ending with a rule that consumes nothing
	static {
		ParserBase[] parsers = new ParserBase[]{
				new WhitespaceParser(),
				new BracketParser(),
				new ParenthesisParser(),
				new QuotedStringParser(),
				new FunctionNameParser(),
				new CommaParser(),
				new NumberParser(),
				new IdentifierParser(),
				new OperatorParser()
		};
		// The chain is built back to front, so ROOT_RULE starts at WhitespaceParser, each link's
		// next is the parser listed after it, and EndRule comes last.
		ParseStep chain = new EndRule();
		for (int i = parsers.length - 1; i > -1; i--) {
			chain = new ChainedRule(parsers[i], chain);
		}
		ROOT_RULE = chain;
	}

	private final ParseStep rule;
	private String expression;
	private ExpressionNode root;
	private Deque<ExpressionNode> pending = new LinkedList<>();

	private JsonExpression(String expression, ParseStep rule) {
		this.rule = rule;
		this.expression = expression;
		// Any failure, including the unrecognized-input error below, reaches the caller as
		// ExpressionParseException.
		try {
			parse();
		} catch (Exception e) {
			throw new ExpressionParseException(expression, e);
		}
	}

	// region public methods
	public static JsonExpression parse(String expression) {
		return new JsonExpression(expression, ROOT_RULE);
	}

	private void parse() {
		int end = expression.length();
		int index = 0;
		// Each pass runs the whole chain from the current index. A pass that consumes nothing
		// throws: an index stuck at 4 reports the first four characters.
		while (index < end) {
			final int before = index;
			index = rule.parseAt(expression, index, pending);
			if (index == before) {
				throw new IllegalArgumentException(
						"Unrecognized expression, unrecognized characters encountered during parsing:" + expression.substring(0, index));
			}
		}

		List<ExpressionNode> symbols = new ArrayList<>();
		ExpressionNode sym;
		// Inserting at 0 reverses the order, so a deque holding c, b, a from head to tail becomes
		// the list a, b, c.
		while ((sym = pending.pollFirst()) != null) {
			symbols.add(0, sym);
		}

		root = ExpressionParser.parse(symbols, expression, index);
		pending = null;
	}

	public <T> T evaluate(JSONObject dataObject) {
		Map<String, JSONObject> context = new HashMap<>();
		// Each call builds a new map holding the data under the fixed key "default_key".
		context.put("default_key", dataObject);
		return this.evaluateContext(context);
	}

	public <T> T evaluateContext(Map<String, JSONObject> dataContext) {
		// Unchecked cast: if T does not match, the ClassCastException appears at the caller's
		// assignment.
		return (T) root.evaluate(dataContext);
	}

	// endregion
}
