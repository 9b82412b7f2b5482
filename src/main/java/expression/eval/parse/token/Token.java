package expression.eval.parse.token;

/**
 * Marker interface for expression tokens.
 */
public interface Token {

}
