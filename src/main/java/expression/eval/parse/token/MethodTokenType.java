/*
 * Token kind with a single constant, METHOD.
 */
package expression.eval.parse.token;

public enum MethodTokenType implements Token {
	METHOD
}
