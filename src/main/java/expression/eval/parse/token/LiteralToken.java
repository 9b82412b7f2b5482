/*
 * Keyword literals looked up by case-insensitive name.
 */
package expression.eval.parse.token;

import java.util.HashMap;
import java.util.Map;

public enum LiteralToken implements Token {
	TRUE,
	FALSE,
	NULL;

	private static final Map<String, LiteralToken> BY_NAME = new HashMap<>(128);

	static {
		LiteralToken[] literals = LiteralToken.values();
		for (LiteralToken t : literals) {
			BY_NAME.put(t.name().toLowerCase(), t);
		}
	}

	/**
	 * Input is lowercased, so "True" gives TRUE. Unknown names give null, and a null name throws
	 * NullPointerException.
	 */
	public static LiteralToken fromName(String name) {
		return BY_NAME.get(name.toLowerCase());
	}
}
