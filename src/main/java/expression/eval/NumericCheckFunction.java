/*
 * Backs isDigit: true only when the first argument's text parses as a double.
 */
package expression.eval;

public class NumericCheckFunction implements EvalFunction {

	@Override
	public Object invoke(Object[] args) {
		return isNumeric(args);
	}

	public Boolean isNumeric(Object[] args) {
		if (args != null && args.length > 0) {
			try {
				// Accepts forms such as "1e3", "-2.5" and "NaN".
				Double.parseDouble(String.valueOf(args[0]));
				return true;
			} catch (NumberFormatException e) {
				return false;
			}
		}

		return false;
	}
}
