/*
 * Enumerates the binary operators with their symbols and precedence, where a higher value binds
 * tighter: * / % outrank + and -, which outrank the comparisons, then && and finally ||. A static
 * map built once from all constants lets fromSymbol turn scanned text back into an operator.
 */
package app.expr.eval.parse.engine.token;

import expression.eval.parse.token.Delimiter;
import expression.eval.parse.token.MethodTokenType;
import expression.eval.parse.token.Token;

import java.util.HashMap;
import java.util.Map;

public enum BinaryOperator implements Token {
	MULTI("*", 5),
	DIVISION("/", 5),
	MOD("%", 5),
	PLUS("+", 4),
	MINUS("-", 4),
	GT(">", 3),
	LT("<", 3),
	GT_EQ(">=", 3),
	LT_EQ("<=", 3),
	EQ("==", 3),
	NOT_EQ("!=", 3),
	DOUBLE_AMP("&&", 2),
	DOUBLE_BAR("||", 1),
	// Outside the levels ExpressionParser folds; foldTernary joins them afterwards.
	QUESTION("?", 0),
	COLON(":", 0);

	private static final Map<String, BinaryOperator> BY_SYMBOL = new HashMap<>(32);

	static {
		// Enum constants are created before this block runs, so values() already holds all of
		// them. Every symbol is distinct, so no entry overwrites another.
		for (BinaryOperator o : BinaryOperator.values()) {
			BY_SYMBOL.put(o.getSymbol(), o);
		}
	}

	private final String symbol;
	private final int precedence;

	BinaryOperator(String symbol, int precedence) {
		this.symbol = symbol;
		this.precedence = precedence;
	}

	/**
	 * An unknown symbol returns null.
	 */
	public static BinaryOperator fromSymbol(String symbol) {
		return BY_SYMBOL.get(symbol);
	}

	public static boolean isBinaryOperator(Token token) {
		return token instanceof BinaryOperator;
	}

	/**
	 * True for tokens after which an operand is expected: an operator, a delimiter, or a call
	 * whose arguments follow.
	 */
	public static boolean isOperatorType(Token token) {
		return token instanceof BinaryOperator || token instanceof Delimiter || token instanceof MethodTokenType;
	}

	public String getSymbol() {
		return symbol;
	}

	public int precedence() {
		return precedence;
	}
}
