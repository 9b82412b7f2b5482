/*
 * Adapts JsonExpression to the template layer's expression lookup. find parses the text straight
 * away into a Resolved holder, and evaluate later runs it against a JSON object. The outcome is
 * always turned into a String, and function-call results are routed through FunctionRegistry
 * first.
 */
package expression.eval;

import template.resolve.ExpressionSource;
import app.engine.core.expression.parser.ArgumentBinder;
import expression.eval.parse.JsonExpression;

import org.json.JSONObject;

public class ExpressionResolver implements ExpressionSource {
	// region ExpressionSource Impl
	@Override
	public ExpressionResult find(String expression) {
		return Resolved.create(expression);
	}
	// endregion

	// region nested types
	static class Resolved implements ExpressionResult {
		// region objects
		private String source;
		private JsonExpression parsed;
		// endregion

		private Resolved(String expression) {
			source = expression;
			// Parsing happens here, so a malformed expression makes find throw
			// ExpressionParseException.
			parsed = JsonExpression.parse(expression);
		}

		public static Resolved create(String expression) {
			return new Resolved(expression);
		}

		// region ExpressionResult Impl
		@Override
		public Object evaluate(JSONObject dataObject) {
			if (parsed == null)
				return source;

			Object o = parsed.evaluate(dataObject);
			if (o instanceof String) {
				return o;
			}

			// A binder stands for a named function call, so its result is computed by
			// FunctionRegistry. An unknown name comes back as null, which becomes the text "null".
			if (o instanceof ArgumentBinder) {
				return String.valueOf(FunctionRegistry.evaluate((ArgumentBinder) o));
			}

			// Other values are stringified, so a Boolean true becomes "true".
			return String.valueOf(o);

		}
		// endregion
	}
	// endregion
}
