/*
 * Parsing runs in three steps. First, validateTokens rejects any leftover delimiter token. Next,
 * applyPrecedence folds binary operators level by level into BinaryNode subclasses. Last,
 * foldTernary turns each condition ? a : b run into a ConditionalNode.
 */
package expression.eval.engine.runtime.parse.builder;

import expr.ExpressionNode;
import expression.eval.engine.runtime.parse.node.MutableNode;
import app.expr.eval.parse.engine.token.BinaryOperator;
import expression.eval.parse.token.Delimiter;

import app.expr.node.ops.BinaryNode;
import app.expr.node.ops.AddOp;
import app.expr.node.ops.AndNode;
import app.expr.node.ops.ConditionalNode;
import app.expr.node.ops.DivisionNode;
import app.expr.node.ops.EqualNode;
import app.expr.node.ops.GreaterOrEqualNode;
import app.expr.node.ops.GreaterThanNode;
import app.expr.node.ops.LessOrEqualNode;
import app.expr.node.ops.LessThanNode;
import app.expr.node.ops.ModuloNode;
import app.expr.node.ops.MultiplyNode;
import app.expr.node.ops.NotEqualsOp;
import app.expr.node.ops.OrNode;
import app.expr.node.ops.SubtractOp;

import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Turns a flat list of operand and operator nodes into a single tree. The source and end parameters
 * only build error messages from the first end characters of source.
 */
public class ExpressionParser
{
	public static ExpressionNode parse( List<ExpressionNode> tokens, String source, int end )
	{
		validateTokens( tokens, source, end );
		Deque<ExpressionNode> folded = applyPrecedence( tokens, source, end );
		Deque<ExpressionNode> result = foldTernary( folded );
		// More than one node remains when operands sit next to each other with no operator between
		// them, or when a ? has no matching colon to fold it.
		if ( result.size( ) != 1 )
		{
			throw new IllegalStateException( );
		}
		return result.getFirst( );
	}

	// Folds binary operators one precedence level per pass, from 5 down to 1.
	private static Deque<ExpressionNode> applyPrecedence( List<ExpressionNode> tokens, String source, int end )
	{
		Deque<ExpressionNode> deque = new LinkedList<ExpressionNode>( tokens );
		// Only precedences 5 through 1 are folded, so an operator whose precedence lies outside
		// that range stays in the deque as a plain node.
		int level = 5;
		while ( level >= 1 )
		{
			Deque<ExpressionNode> stack = new LinkedList<ExpressionNode>( );
			Iterator<ExpressionNode> iterator = deque.iterator( );
			while ( iterator.hasNext( ) )
			{
				ExpressionNode node = iterator.next( );
				if ( stack.isEmpty( ) )
				{
					stack.addLast( node );
					continue;
				}
				// When the top of the stack is an operator of the current level, the incoming node
				// becomes its right operand at once, which gives left associativity. For example,
				// a - b - c folds to a - b first, then (a - b) - c.
				if ( BinaryOperator.isBinaryOperator( stack.peekLast( ).getResultType( ) ) && ( (BinaryOperator) stack.peekLast( ).getResultType( ) ).precedence( ) == level )
				{
					ExpressionNode operator = stack.pollLast( );
					ExpressionNode left = stack.pollLast( );
					// Two operators in a row, such as a + * b, throw here at whichever of the two
					// levels is folded first. The message is the source up to end.
					if ( BinaryOperator.isBinaryOperator( left.getResultType( ) ) || BinaryOperator.isBinaryOperator( node.getResultType( ) ) )

						throw new IllegalArgumentException( source.substring( 0, end ) );

					stack.addLast( makeOperator( left, operator, node ) );
					continue;
				}
				stack.addLast( node );
			}
			--level;
			deque = stack;
		}

		return deque;
	}

	private static ExpressionNode makeOperator( ExpressionNode operand1, ExpressionNode operator, ExpressionNode operand2 )
	{

		BinaryNode binaryNode = null;

		// Any operator without a case below reaches the default and throws
		// UnsupportedOperationException. A BinaryOperator whose precedence lies in 1 to 5
		// therefore needs its own case here.
		switch ( ( (BinaryOperator) operator.getResultType( ) ) )
		{

			case MINUS :
				binaryNode = new SubtractOp( );
				break;

			case PLUS :
				binaryNode = new AddOp( );
				break;

			case DIVISION :
				binaryNode = new DivisionNode( );
				break;

			case MULTI :
				binaryNode = new MultiplyNode( );
				break;

			case MOD :
				binaryNode = new ModuloNode( );
				break;

			case EQ :
				binaryNode = new EqualNode( );
				break;

			case NOT_EQ :
				binaryNode = new NotEqualsOp( );
				break;

			case GT :
				binaryNode = new GreaterThanNode( );
				break;

			case LT :
				binaryNode = new LessThanNode( );
				break;

			case GT_EQ :
				binaryNode = new GreaterOrEqualNode( );
				break;
			case LT_EQ :
				binaryNode = new LessOrEqualNode( );
				break;

			case DOUBLE_AMP :
				binaryNode = new AndNode( );
				break;
			case DOUBLE_BAR :
				binaryNode = new OrNode( );
				break;

			default :
				throw new UnsupportedOperationException( operator.getResultType( ).toString( ) );
		}

		binaryNode.setLeft( operand1 );
		binaryNode.setRight( operand2 );
		return binaryNode;
	}

	// Null, false and negative numbers are falsy; everything else is truthy.
	public static boolean isTruthy( final Object object )
	{
		if ( object == null )
		{
			return false;
		}
		if ( object instanceof Boolean && ( (Boolean) object ).booleanValue( ) == false )
		{
			return false;
		}
		// The check uses floatValue, so -0.5 is falsy, while 0 and 0.0 are truthy.
		if ( object instanceof Number && ( (Number) object ).floatValue( ) < 0 )
		{
			return false;
		}
		return true;
	}

	private static Deque<ExpressionNode> foldTernary( final Deque<ExpressionNode> multibranchStack )
	{
		final Deque<ExpressionNode> result = new LinkedList<>( );
		// When a node arrives right after a colon, it is the false branch. A chain groups to the
		// left: a ? b : c ? d : e folds to (a ? b : c) when c arrives, and that result then
		// becomes the condition of ? d : e.
		for ( final ExpressionNode tokenNode : multibranchStack )
		{
			if ( result.isEmpty( ) )
			{
				result.addLast( tokenNode );
			}
			else if ( result.peekLast( ).getResultType( ) == BinaryOperator.COLON )
			{
				// fold ternary
				result.pollLast( ); // this is the colon.
				final ExpressionNode trueBranch = result.pollLast( );
				// The node just below the true branch must be the ? operator, so a colon without a
				// matching condition and ? throws IllegalStateException.
				if ( result.pollLast( ).getResultType( ) != BinaryOperator.QUESTION )
				{
					throw new IllegalStateException( );
				}
				final ExpressionNode condition = result.pollLast( );
				final MutableNode ternary = new ConditionalNode( );
				ternary.setCondition( condition );
				ternary.setConsequent( trueBranch );
				ternary.setAlternative( tokenNode );
				result.addLast( ternary );
			}
			else
			{
				// just add to non-branching stack.
				result.addLast( tokenNode );
			}
		}
		return result;
	}

	// Rejects token lists that still contain delimiter tokens.
	private static void validateTokens( final List<ExpressionNode> tokens, final String source, final int end )
	{
		final Iterator<ExpressionNode> iterator = tokens.iterator( );
		while ( iterator.hasNext( ) )
		{
			final ExpressionNode node = iterator.next( );
			// A delimiter anywhere in the list fails the whole parse. The message is
			// source.substring(0, end), so end must lie within the length of source.
			if ( Delimiter.isDelimiter( node.getResultType( ) ) )
			{
				throw new IllegalArgumentException( source.substring( 0, end ) );
			}
		}
	}
}
