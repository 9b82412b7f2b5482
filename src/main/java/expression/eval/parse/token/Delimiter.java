/*
 * Punctuation tokens of the grammar, each holding its source symbol. A map from symbol to constant
 * is filled when the class loads.
 */
package expression.eval.parse.token;

import java.util.HashMap;
import java.util.Map;

public enum Delimiter implements Token {
	LEFT_PAREN("("),
	RIGHT_PAREN(")"),
	LEFT_BRACKET("["),
	RIGHT_BRACKET("]"),
	COMMA(",");

	private static final Map<String, Delimiter> BY_SYMBOL = new HashMap<>(128);

	static {
		for (Delimiter d : Delimiter.values()) {
			Delimiter.BY_SYMBOL.put(d.getSymbol(), d);
		}
	}

	private final String symbol;

	Delimiter(String symbol) {
		this.symbol = symbol;
	}

	/**
	 * Returns false for null and for any token that is not a Delimiter.
	 */
	public static boolean isDelimiter(Token token) {
		return token instanceof Delimiter;
	}

	public String getSymbol() {
		return symbol;
	}

}
