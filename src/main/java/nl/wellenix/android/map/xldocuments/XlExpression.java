/*
 * One node of an expression tree: an operator, a property code, a value and a type, plus optional
 * child expressions attached through setExpressions.
 */
package nl.wellenix.android.map.xldocuments;

import java.io.Serializable;
import java.util.ArrayList;

import nl.wellenix.TravelAlert.ExpressionOperator;
import nl.wellenix.TravelAlert.ExpressionType;

public class XlExpression implements Serializable {
    private static final long serialVersionUID = 1L;

    private ExpressionOperator _expressionOperator;
    private String _expressionPropertyCode;

    private String _expressionPropertyValue;
    private ExpressionType _expressionType;

    private ArrayList<XlExpression> _expressions;


    public ExpressionOperator getExpressionOperator() {
        return _expressionOperator;
    }

    public String getExpressionPropertyCode() {
        return _expressionPropertyCode;
    }

    public String getExpressionPropertyValue() {
        return _expressionPropertyValue;
    }

    public ExpressionType getExpressionType() {
        return _expressionType;
    }

    /**
     * Child expressions are not set here, so getExpressions returns null until setExpressions is
     * called.
     */
    public XlExpression(ExpressionOperator expressionOperator, String expressionPropertyCode, String expressionPropertyValue, ExpressionType expressionType) {
        _expressionOperator = expressionOperator;
        _expressionPropertyCode = expressionPropertyCode;
        _expressionPropertyValue = expressionPropertyValue;
        _expressionType = expressionType;
    }

    /**
     * Stores the caller's list reference as given, replacing any earlier children; passing null
     * removes them.
     */
    public void setExpressions(ArrayList<XlExpression> value) {
        _expressions = value;
    }

    public ArrayList<XlExpression> getExpressions() {
        return _expressions;
    }
}
