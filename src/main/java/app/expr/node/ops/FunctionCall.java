/*
 * Represents a named function call in the expression tree. The parser creates it with only a name,
 * and isOpen reports true until setArgs supplies the argument nodes. On evaluation each argument
 * node is evaluated into an array. That array is bound with the name into a new ArgumentBinder,
 * which FunctionRegistry evaluates to produce the result.
 */
package app.expr.node.ops;

import expression.eval.FunctionRegistry;
import app.engine.core.expression.parser.ArgumentBinder;
import expr.ExpressionNode;
import expression.eval.parse.token.MethodTokenType;
import expression.eval.parse.token.Token;

import java.util.Map;

import org.json.JSONObject;

public class FunctionCall implements ExpressionNode
{
	private String				name;
	private ExpressionNode[]	args;

	private ArgumentBinder		invoker;

	/**
	 * Constructor.
	 *
	 * @param name
	 */
	public FunctionCall( String name )
	{
		super();
		this.name = name;
	}

	/**
	 * Set the function call arguments.
	 * @param operands
	 */
	public void setArgs( ExpressionNode [] operands )
	{
		this.args = operands;
	}

	/**
	 * True until setArgs is called, while the parser still reads the arguments.
	 */
	public boolean isOpen( )
	{
		return this.args == null;
	}

	/*
	 * (non-Javadoc)
	 *
	 *
	 * @see ExpressionNode#toExpressionString()
	 */
	@Override
	public String toExpressionString( )
	{
		StringBuilder buf = new StringBuilder( );
		buf.append( name ).append( "(" );
		if ( args != null && args.length > 0 )
		{
			for ( int i = 0; i < args.length; i++ )
			{
				// Arguments are joined by a comma with no space, so a call with arguments a and b
				// renders as f(a,b).
				buf.append( i > 0 ? "," : "" ).append( this.args[i].toExpressionString( ) );
			}
		}
		buf.append( ")" );
		return buf.toString( );
	}

	/*
	 * (non-Javadoc)
	 *
	 *
	 * @see ExpressionNode#evaluate(Map)
	 */
	@Override
	public Object evaluate( Map<String, JSONObject> context )
	{
		// A fresh binder is built on every evaluation and stored in the field, replacing the one
		// from the previous call.
		this.invoker = new ArgumentBinder( );
		this.invoker.setName( this.name );

		// setArgs must have been called before evaluation. A null entry in args leaves a null in
		// the same slot of ops instead of being skipped, so argument positions are kept.
		Object[] ops = new Object[this.args.length];
		for ( int i = 0; i < this.args.length; i++ )
		{
			if ( this.args[i] != null )
			{
				ops[i] = args[i].evaluate( context );
			}
		}

		this.invoker.setArguments( ops );

		return FunctionRegistry.evaluate( this.invoker );
	}

	/*
	 * (non-Javadoc)
	 *
	 *
	 * @see ExpressionNode#getResultType()
	 */
	@Override
	public Token getResultType( )
	{
		return MethodTokenType.METHOD;
	}
}
