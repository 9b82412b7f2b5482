/*
 * Evaluates the plus operator. The left operand is evaluated first, and a null from it returns
 * null without evaluating the right one. If either value is a String, the two are concatenated
 * through a per-thread reusable StringBuilder. Otherwise both are cast to Number and summed by
 * NumberAddition.
 */
package app.expr.node.ops;

import expression.eval.engine.runtime.parse.builder.arith.NumberAddition;
import app.expr.eval.parse.engine.token.BinaryOperator;

import java.util.Map;

import org.json.JSONObject;

public class AddOp extends BinaryNode
{
	private static final ThreadLocal<StringBuilder> builderCache = new ThreadLocal<StringBuilder>( )
	{
		protected StringBuilder createBuilder( )
		{
			return new StringBuilder( );
		}

		protected StringBuilder initialValue( )
		{
			return createBuilder( );
		}
	};

	/**
	 * Constructor.
	 */
	public AddOp( )
	{
		super( BinaryOperator.PLUS );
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

		if ( left instanceof String || right instanceof String )
		{
			StringBuilder buffer = builderCache.get( );
			buffer.append( left );
			buffer.append( right );
			String result = buffer.toString( );
			// Resetting the length lets the next call on this thread reuse the cached builder
			// without leftover text from this result.
			buffer.setLength( 0 );
			return result;
		}
		return NumberAddition.add( (Number) left, (Number) right );
	}
}
