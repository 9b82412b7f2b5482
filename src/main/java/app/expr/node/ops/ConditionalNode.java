/*
 * Ternary node for condition?consequent:alternative, whose three children are set through the
 * setters before use. evaluate checks the condition and then evaluates only the chosen branch. A
 * null condition makes the whole expression null instead of choosing a branch, so missing data
 * carries through as null.
 */
package app.expr.node.ops;

import app.expr.eval.parse.engine.node.ConditionalExpression;
import expr.ExpressionNode;
import expression.eval.parse.token.Token;
import expression.eval.parse.token.TokenType;

import java.util.Map;

import org.json.JSONObject;

public class ConditionalNode implements ConditionalExpression {

    private ExpressionNode alternative;
    private ExpressionNode condition;
    private ExpressionNode consequent;


    @Override
    public void setCondition(ExpressionNode expression) {
        this.condition = expression;
    }


    @Override
    public void setAlternative(ExpressionNode expression) {
        this.alternative = expression;
    }

    @Override
    public void setConsequent(ExpressionNode expression) {
        this.consequent = expression;
    }

    @Override      //(e.g. "flag?'yes':'no'")
    public String toExpressionString() {
        // No parentheses are added around the children here; BinaryNode wraps a whole conditional
        // when it is an operand, and all three children must be set or this throws
        // NullPointerException.
        return condition.toExpressionString()
                + "?"
                + consequent.toExpressionString()
                + ":"
                + alternative.toExpressionString();
    }

    @Override
    public Object evaluate(Map<String, JSONObject> data) {
        Object predicate = condition.evaluate(data);
        // A null condition, such as a variable missing from the data, returns null without
        // evaluating either branch.
        if (predicate == null) {
            return null;
        }
        // Unboxing requires the condition to yield a Boolean; unlike AndNode, no truthiness
        // conversion is applied.
        if ((boolean) predicate) {
            return consequent.evaluate(data);
        } else {
            return alternative.evaluate(data);
        }

    }

    @Override
    public String toString() {
        return toExpressionString();
    }

    @Override
    public Token getResultType() {
        return TokenType.OPERATOR_RESULT;
    }
}
