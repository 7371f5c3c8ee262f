/*
 * Evaluates the child expressions held by ExpressionList in list order and returns true as soon as
 * one of them is true.
 */
package nl.wellenix.android.xlfinder.app.expressions;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import nl.wellenix.android.map.xldocuments.InputDocumentValue;
import nl.wellenix.android.map.xldocuments.XlExpression;
import nl.wellenix.android.xlfinder.app.xldocuments.XlDocumentUIManager;

/**
 * Logical OR over child expressions; evaluation stops at the first true child, so later children
 * are not executed.
 */
public class ExpressionOr extends ExpressionList {

	public ExpressionOr(ArrayList<XlExpression> expressions) {
		super(expressions);
	}

	@Override
	public boolean Execute(ArrayList<XlDocumentUIManager.insertProperty> inputDocumentsProperties, ConcurrentHashMap<String, InputDocumentValue> _inputItems) {
		// Every child receives the same property list and input map, so anything a child changes
		// in them is seen by the children evaluated after it.
		for (Expression expression : _expressions) {
			if (expression.Execute(inputDocumentsProperties, _inputItems)) {
				return true;
			}
		}
		// An empty child list yields false.
		return false;
	}

}
