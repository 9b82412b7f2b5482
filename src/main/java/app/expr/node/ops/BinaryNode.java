/*
 * Base for nodes with two operands, holding the operator and the left and right children. The
 * children are set through setLeft and setRight after construction, and both must be set before a
 * subclass evaluates or the node is printed. Printing adds only the parentheses the operator
 * precedences need, and the result type is OPERATOR_RESULT.
 */
package app.expr.node.ops;

import expr.ExpressionNode;
import app.expr.eval.parse.engine.token.BinaryOperator;
import expression.eval.parse.token.Token;
import expression.eval.parse.token.TokenType;

public abstract class BinaryNode implements ExpressionNode {

    protected ExpressionNode left;
    protected ExpressionNode right;
    protected BinaryOperator operator;

    protected BinaryNode(BinaryOperator operator) {
        this.operator = operator;
    }

    public void setLeft(ExpressionNode left) {
        this.left = left;
    }

    public void setRight(ExpressionNode right) {
        this.right = right;
    }

    @Override      //(e.g. "1+1")
    public String toExpressionString() {
        // Operands that bind more loosely, and same-level ones on the right, are put in parentheses,
        // so a tree built from "(1+2)*3" or "10-(4-3)" prints with its grouping.
        return group(left, operator.precedence() - 1) + operator.getSymbol() + group(right, operator.precedence());
    }

    /**
     * Wraps node in parentheses when its precedence is at or below level; in "10-(4-3)" the right
     * child ranks the same as '-', meets the level and is wrapped, while in "(10-4)-3" the left
     * child ranks above precedence-1 and prints bare as "10-4-3".
     */
    private static String group(ExpressionNode node, int level) {
        // A ConditionalNode ranks 0 and is wrapped at any level of 0 or more; other non-binary
        // nodes rank Integer.MAX_VALUE and stay bare.
        int precedence = node instanceof BinaryNode ? ((BinaryNode) node).operator.precedence()
                : node instanceof ConditionalNode ? 0 : Integer.MAX_VALUE;
        return precedence <= level ? "(" + node.toExpressionString() + ")" : node.toExpressionString();
    }

    @Override
    public Token getResultType() {
        return TokenType.OPERATOR_RESULT;
    }

    @Override
    public String toString() {
        return toExpressionString();
    }
}
