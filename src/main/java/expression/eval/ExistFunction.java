/*
 * Checks whether an expression value is present.
 */
package expression.eval;

public class ExistFunction implements EvalFunction {

	/**
	 * True when the first argument has a value; a missing key and JSON null both evaluate to null.
	 */
	@Override
	public Object invoke(Object[] args) {
		// No arguments, or a null array, gives false instead of an error.
		return args != null && args.length > 0 && args[0] != null;
	}
}
