/*
 * Evaluates the not-equals operator, always evaluating both operands. Two nulls give false, and
 * exactly one null gives true. Two Numbers are compared through NumberEquality with the result
 * negated. Any other pair falls back to the negation of left.equals(right).
 */
package app.expr.node.ops;

import app.expression.engine.core.eval.util.compare.NumberEquality;
import app.expr.eval.parse.engine.token.BinaryOperator;

import java.util.Map;

import org.json.JSONObject;

public class NotEqualsOp extends BinaryNode
{
	/**
	 * Constructor.
	 */
	public NotEqualsOp( )
	{
		super( BinaryOperator.NOT_EQ );
	}

	@Override
	public Object evaluate( Map<String, JSONObject> data )
	{
		Object left = this.left.evaluate( data );
		Object right = this.right.evaluate( data );

		if ( left == null && right == null )
		{
			return Boolean.FALSE;
		}
		if ( left == null && right != null )
		{
			return Boolean.TRUE;
		}
		if ( left != null && right == null )
		{
			return Boolean.TRUE;
		}

		if ( left instanceof Number && right instanceof Number )
		{
			return !NumberEquality.test( (Number) left, (Number) right );
		}

		return !left.equals( right );
	}
}
