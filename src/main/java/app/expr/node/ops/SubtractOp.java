/*
 * Evaluates the minus operator. A null left returns null without evaluating the right operand, and
 * a null right also returns null. Otherwise both values are cast to Number and passed to
 * NumberSubtraction.
 */
package app.expr.node.ops;

import expression.eval.engine.runtime.parse.builder.arith.NumberSubtraction;
import app.expr.eval.parse.engine.token.BinaryOperator;

import java.util.Map;

import org.json.JSONObject;

public class SubtractOp extends BinaryNode
{
	/**
	 * Constructor.
	 */
	public SubtractOp( )
	{
		super( BinaryOperator.MINUS );
	}

	@Override
	public Object evaluate( Map<String, JSONObject> data )
	{
		Object left = this.left.evaluate( data );
		if ( left == null )
		{
			return null;
		}
		Object right = this.right.evaluate( data );
		if ( right == null )
		{
			return null;
		}

		return NumberSubtraction.subtract( (Number) left, (Number) right );
	}
}
