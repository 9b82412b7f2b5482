/*
 * Mutable pair of a function name and its argument array; the setter stores the array reference as
 * given, so it is shared with the caller.
 */
package app.engine.core.expression.parser;

/**
 * A function name with its evaluated arguments, as FunctionRegistry runs it.
 */
public class ArgumentBinder {
	private String name;
	private Object[] arguments;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Object[] getArguments() {
		return arguments;
	}

	public void setArguments(Object[] arguments) {
		this.arguments = arguments;
	}
}
