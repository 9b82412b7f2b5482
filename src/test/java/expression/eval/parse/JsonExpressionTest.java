/*
 * Tests for JsonExpression, which parses an expression string into a tree and evaluates it against
 * a JSONObject. Paths may use dots and indexes, and a string value holding JSON can be walked
 * into. Operators fold by precedence and then left to right, and a leading minus is a sign only
 * where no operand precedes it. Null operands propagate instead of throwing, and numbers widen
 * from int to long to double as needed. Trees print back with parentheses only where grouping
 * needs them, and malformed input throws ExpressionParseException.
 */
package expression.eval.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import app.expr.node.ops.AddOp;
import app.expr.node.ops.FunctionCall;
import app.expr.node.ops.MultiplyNode;
import app.expr.node.ops.NumberNode;
import app.expr.node.ops.SubtractOp;
import expr.ExpressionNode;
import expression.eval.ExpressionParseException;

import org.json.JSONObject;
import org.junit.Test;

public class JsonExpressionTest {

	/**
	 * org.json accepts the single quotes. "info" is a string containing JSON, "big" is past the
	 * int range, and "none" is JSON null.
	 */
	private static final String DATA = "{'user':{'name':'Ann','age':30,'tags':['a','b'],'info':'{\"city\":\"Oslo\"}'},"
			+ "'items':[{'price':2.5},{'price':4}],'big':3000000000,'zero':0,'off':false,'none':null}";

	private static Object eval(String expression) throws Exception {
		return JsonExpression.parse(expression).evaluate(new JSONObject(DATA));
	}

	@Test
	public void evaluatesAgainstJsonData() throws Exception {
		// 30 + 1 = 31 is computed inside the parentheses first, then joined to the strings.
		assertEquals("Ann is 31", eval("user.name + ' is ' + (user.age + 1)"));
		assertEquals(true, eval("user.age >= 18 && user.tags[1] == 'b' || off"));
		assertEquals("adult", eval("user.age > 17 ? 'adult' : 'minor'"));
		// 4 * 2 + 2.5 * 4 = 8 + 10 = 18.0; it is a double because one price is 2.5.
		assertEquals(18.0, eval("items[1].price * 2 + items[0].price * 4"));
		assertEquals("Oslo", eval("user.info.city"));
		// find accepts a JSON string as its first argument and parses it before the lookup.
		assertEquals("Ann", eval("find('{\"k\":\"Ann\"}', 'k', 'none')"));
		assertEquals("none", eval("find(user, 'missing', 'none')"));
		// isDigit is true for the number 30 and false for "Ann".
		assertEquals(true, eval("isDigit(find(user, 'age', 0)) && isDigit(user.name) == false"));
	}

	@Test
	public void foldsByPrecedenceThenLeftToRight() throws Exception {
		assertEquals(7, eval("1 + 2 * 3"));
		assertEquals(9, eval("(1 + 2) * 3"));
		assertEquals(9, eval("[1 + 2] * 3"));
		// Left to right: (10 - 4) - 3 = 3, not 10 - (4 - 3) = 9; likewise (12 / 3) / 2 = 2.
		assertEquals(3, eval("10 - 4 - 3"));
		assertEquals(2, eval("12 / 3 / 2"));
		assertEquals(1, eval("7 % 3"));
		// && binds tighter: true || (false && false).
		assertEquals(true, eval("true || false && false"));
		assertEquals(true, eval("1 + 1 == 2"));
		assertEquals(0, eval("((2))-2"));
	}

	@Test
	public void readsLeadingMinusAsSignOnlyWhereNoOperandPrecedes() throws Exception {
		assertEquals(2, eval("-3 + 5"));
		assertEquals(-6, eval("2 * -3"));
		// The minus follows the operand 5, so it subtracts: 5 - 3 = 2.
		assertEquals(2, eval("5 -3"));
		assertEquals(-1, eval("(-1)"));
		assertEquals(true, eval("isDigit(-1)"));
		assertEquals(-4, eval("off ? -1 : -4"));
		// a closed call is an operand: the '-' after it subtracts (find without a fallback gives null)
		assertNull(eval("find(user, 'age') - 1"));
	}

	@Test
	public void passesNullOperandsUpward() throws Exception {
		// Arithmetic and comparison with a null operand give null, and a null condition makes the
		// ternary null.
		assertNull(eval("missing + 1"));
		assertNull(eval("none * 2"));
		assertNull(eval("missing > 1"));
		assertNull(eval("missing ? 1 : 2"));
		assertEquals(true, eval("none == missing"));
		assertEquals(true, eval("missing != 1"));
		// && and || treat null as false instead of returning null; == and != compare null as a
		// value.
		assertEquals(false, eval("missing && true"));
		assertEquals(false, eval("exist(none) || exist(user.nothing)"));
		assertEquals(true, eval("exist(user.tags[0])"));
		assertNull(eval("nosuch(1)"));
		// + binds tighter than ==, so ('x' + null) is null, null == null is true, and the result
		// is 'x'.
		assertEquals("x", eval("'x' + missing == null ? 'x' : 'y'"));
	}

	@Test
	public void widensMixedNumberTypes() throws Exception {
		// 3000000000 + 1 stays a long; int arithmetic would overflow.
		assertEquals(3000000001L, eval("big + 1"));
		assertEquals(3.5, eval("3 + 0.5"));
		// 16777217 = 2^24 + 1 has no exact float value, so the 0.5 survives only in double
		// arithmetic.
		assertEquals(0.5, eval("16777217.5 - 16777217"));
		// 7 / 2.0 = 3.5, and 0 * 2.5 adds 0.0.
		assertEquals(3.5, eval("7 / 2.0 + zero * items[0].price"));
		// Two ints divide with truncation: 7 / 2 = 3.
		assertEquals(3, eval("7 / 2"));
		assertEquals(true, eval("1 == 1.0 && big > 2 && 2 < big && 3 != 3.5"));
		assertEquals(false, eval("2 <= 1.5 || 1 >= 2"));
		assertEquals(1.5, eval("3.5 % 2"));
	}

	@Test
	public void printsTreesWithTheirGrouping() {
		// The same sum node is the left child of the product and the right child of the
		// difference; it prints parenthesised in both places, because it binds looser than * and
		// sits on the right of -.
		AddOp sum = new AddOp();
		sum.setLeft(new NumberNode("1"));
		sum.setRight(new NumberNode("2"));
		MultiplyNode product = new MultiplyNode();
		product.setLeft(sum);
		product.setRight(new NumberNode("3"));
		SubtractOp difference = new SubtractOp();
		difference.setLeft(new NumberNode("10"));
		difference.setRight(sum);
		FunctionCall call = new FunctionCall("find");
		call.setArgs(new ExpressionNode[]{product, difference});
		assertEquals("find((1+2)*3,10-(1+2))", call.toExpressionString());
	}

	@Test
	public void rejectsMalformedExpressions() {
		// The cases include a dangling operator, an unbalanced bracket, an unclosed quote,
		// assignment, adjacent operands, an empty argument, a top-level comma, mismatched bracket
		// kinds, a double decimal point, and a minus before a name.
		String[] malformed = {"1 +", "* 2", "(1 + 2", "1 + 2)", "'open", "a = 1", "1 2", "find(1,)", "1, 2", "[1)", "1.2.3", "-x"};
		for (String expression : malformed) {
			try {
				JsonExpression.parse(expression);
				fail(expression);
			} catch (ExpressionParseException expected) {
			}
		}
	}
}
