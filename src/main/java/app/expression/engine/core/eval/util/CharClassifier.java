/*
 * Classifies characters for scanning: any Unicode letter counts as a letter, but only ASCII 0 to 9
 * count as digits.
 */
package app.expression.engine.core.eval.util;

public class CharClassifier {

    public static boolean isLetter(char ch) {
        return Character.isLetter(ch);
    }

    public static boolean isDigit(char ch) {
        return ch >= '0' && ch <= '9';
    }

    /**
     * True for each character that starts a BinaryOperator symbol.
     */
    public static boolean isOperator(char ch) {
        return "+-*/%=!<>&|?:".indexOf(ch) > -1;
    }
}
