/*
 * Contract for callable functions: takes evaluated arguments and returns any result.
 */
package expression.eval;

public interface EvalFunction {
	Object invoke(Object[] args);
}
