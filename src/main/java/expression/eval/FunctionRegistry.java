/*
 * Maps function names to EvalFunction implementations and invokes the one that a parsed call
 * names, using the binder's arguments.
 */
package expression.eval;

import app.engine.core.expression.parser.ArgumentBinder;

import android.text.TextUtils;

public class FunctionRegistry {

	/**
	 * 查找声明函数
	 *
	 * @param name 函数名称
	 * @return 函数定义 或 null
	 */
	public static EvalFunction lookup(String name) {
		if (TextUtils.isEmpty(name)) {
			return null;
		}

		// Names match case-sensitively, and every lookup builds a new instance.
		switch (name) {
			case "find":
				return new JsonFindFunction();
			case "isDigit":
				return new NumericCheckFunction();
			case "exist":
				return new ExistFunction();
		}

		return null;
	}

	public static Object evaluate(ArgumentBinder binder) {
		if (binder == null) {
			return null;
		}

		EvalFunction f = lookup(binder.getName());
		// An unknown name and a function that returns null both give null.
		if (f == null) {
			return null;
		}

		return f.invoke(binder.getArguments());
	}
}
