/*
 * Base type for one node of a condition tree: each node decides, from insert properties and the
 * current input items keyed by string, whether it holds.
 */
package nl.wellenix.android.xlfinder.app.expressions;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import nl.wellenix.android.map.xldocuments.InputDocumentValue;
import nl.wellenix.android.xlfinder.app.xldocuments.XlDocumentUIManager;

public abstract class Expression {

	public abstract boolean Execute(ArrayList<XlDocumentUIManager.insertProperty> inputDocumentsProperties, ConcurrentHashMap<String, InputDocumentValue> _inputItems);

}
