package app.expr.node.ops;

import expr.ExpressionNode;
import app.expr.eval.parse.engine.token.BinaryOperator;
import expression.eval.parse.token.Token;
import expression.eval.parse.token.TokenType;

/**
 * Base for two-operand operators. left and right must both be set before toExpressionString or
 * evaluate is called.
 */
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
        // No parentheses are added, so a tree built from "(1+2)*3" prints as "1+2*3".
        return left.toExpressionString() + operator.getSymbol() + right.toExpressionString();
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
