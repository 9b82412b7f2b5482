/*
 * Token kinds; each constant is a bare tag with no data.
 */
package expression.eval.parse.token;

public enum TokenType implements Token {
	OPERATOR_RESULT,

	BRACKET,
	VARIABLE,
	PROPERTY,
	METHOD,

	STRING,
	NUMBER,

	TYPE,
	TYPE_ENUM,
	ENUM,

	CONSTANT

}
