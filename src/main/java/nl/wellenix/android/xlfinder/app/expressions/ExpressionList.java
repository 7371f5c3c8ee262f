/*
 * Builds and holds the children of an AND or OR node. Each XlExpression becomes an ExpressionAnd,
 * ExpressionOr or ExpressionCompare, and nested AND groups run this constructor again on their
 * sub-expressions, so the tree is built during construction.
 */
package nl.wellenix.android.xlfinder.app.expressions;

import java.util.ArrayList;

import nl.wellenix.TravelAlert.ExpressionType;
import nl.wellenix.android.map.xldocuments.XlExpression;

public abstract class ExpressionList extends Expression {

	protected ArrayList<Expression> _expressions;

	public ExpressionList(ArrayList<XlExpression> xlExpression) {
		_expressions = new ArrayList<Expression>();
		// A null list leaves no children, and items of any other expression type are skipped.
		if (xlExpression != null) {
			for (XlExpression expression : xlExpression) {
				if (expression.getExpressionType().equals(ExpressionType.AND)) {
					_expressions.add(new ExpressionAnd(expression.getExpressions()));
				} else if (expression.getExpressionType().equals(ExpressionType.OR)) {
					_expressions.add(new ExpressionOr(expression.getExpressions()));
				} else if (expression.getExpressionType().equals(ExpressionType.COMPARE)) {
					_expressions.add(new ExpressionCompare(expression));
				}
			}
		}
	}
}
