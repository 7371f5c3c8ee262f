/*
 * Evaluates one comparison in a condition tree against the current form. It finds the left operand
 * by property code, first among insert properties and then among input controls. The right operand
 * is either a constant or, for property operators, a second control. A few codes are answered
 * directly without any lookup. Once the left operand's type is known, it reads the control's
 * widget (check box, text box, seek bar, dropdown or check box list), converts both sides and
 * applies the operator, returning false whenever no branch returns true.
 */
package nl.wellenix.android.xlfinder.app.expressions;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import nl.wellenix.TravelAlert.DocumentPropertyType;
import nl.wellenix.TravelAlert.ExpressionOperator;
import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.map.xldocuments.InputDocumentValue;
import nl.wellenix.android.map.xldocuments.XlExpression;
import nl.wellenix.android.xlfinder.app.xldocuments.XlDocumentUIManager;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class ExpressionCompare extends Expression {

	/**
	 * Set once from the XlExpression; its numeric value also separates constant operators from
	 * property operators.
	 */
	private ExpressionOperator _expressionOperator;
	/**
	 * Code of the left operand, matched against insert property keys and input item codes; a few
	 * codes are handled as built-in tests instead.
	 */
	private String _expressionPropertyCode;
	/**
	 * Right operand as text: the constant to compare with, or, for property operators, the code of
	 * the second input item.
	 */
	private String _expressionPropertyValue;

	public ExpressionCompare(XlExpression expression) {
		this._expressionOperator = expression.getExpressionOperator();
		this._expressionPropertyCode = expression.getExpressionPropertyCode();
		this._expressionPropertyValue = expression.getExpressionPropertyValue();
	}

	@Override
	public boolean Execute(ArrayList<XlDocumentUIManager.insertProperty> inputDocumentsProperties, ConcurrentHashMap<String, InputDocumentValue> _inputItems) {
		// Starts empty, so an unmatched insert lookup leaves a non-null value. It becomes null
		// once an input control is found, and later steps use that to tell the two sources apart.
		String insertvalue = "";
		if (_expressionPropertyCode == null) {
			return false;
		}
		// Built-in code that holds whatever the inputs and operator are.
		if (_expressionPropertyCode.equals(("TopicHasActiveInputProperties"))) {
			return true;
		}
		
		//find insert value;
		DocumentPropertyType inputType = null;
		if (inputDocumentsProperties != null) {
			// There is no break here, so if several insert properties share the key, the last one
			// wins. A match fixes the type as STRING.
			for (XlDocumentUIManager.insertProperty insertId : inputDocumentsProperties) {
				if (insertId.getKey().equals(_expressionPropertyCode)) {
					insertvalue = insertId.getValue();
					inputType = DocumentPropertyType.STRING;
					
				}
			}
		}

		//inputcomponent
		InputDocumentValue controlProperty = null;
		// Input controls take priority over insert properties: the first match in map iteration
		// order replaces the type and clears insertvalue. The map is read without a null check, so
		// callers must pass one.
		for (InputDocumentValue ppUI : _inputItems.values()) {
			if (ppUI.getDocumentProperty() != null && ppUI.getDocumentProperty().getdocumentPropertyCode().equals(_expressionPropertyCode)) {
				controlProperty = ppUI;
				inputType = ppUI.getDocumentProperty().getDocumentPropertyType();
				insertvalue = null;
				break;
			}
		}

		//inputcomponent
		InputDocumentValue controlProperty2 = null;
		// Operators whose value is at or above PROPERTYEQ compare against another input whose code
		// is held in _expressionPropertyValue; that input is looked up here and stays null if none
		// matches.
		if (_expressionOperator.getValue() >= ExpressionOperator.PROPERTYEQ.getValue()) {
			for (InputDocumentValue ppUI : _inputItems.values()) {
				if (ppUI.getDocumentProperty() != null && ppUI.getDocumentProperty().getdocumentPropertyCode().equals(_expressionPropertyValue)) {
					controlProperty2 = ppUI;
					break;
				}
			}
		}
		
		//standard expression properties
		if (_expressionPropertyCode.equals("Visible")) {
			return _expressionPropertyValue.equals("true");
		} else if (_expressionPropertyCode.equals("Platform") || _expressionPropertyCode.equals("OS")) {
			return _expressionPropertyValue.equals("Android");
		} else if (_expressionPropertyCode.equals("Time")) {
			// The constant must be hours and minutes separated by a colon; for example, "08:30"
			// splits into 8 and 30.
			String[] array = _expressionPropertyValue.split("\\:");
			DateTime compareValue = new DateTime();
			// The time is rebuilt in the default zone from the local year, month and day, so the
			// date part and the hour and minute are all local.
			compareValue = new DateTime(compareValue.getYear(),compareValue.getMonthOfYear(),compareValue.getDayOfMonth(),Integer.valueOf(array[0]),Integer.valueOf(array[1]));
			// The current moment is compared to the millisecond. With CONSTANTGE and "08:30", the
			// test holds from 08:30:00.000 local time until the day ends.
			DateTime dateTestDate = new DateTime(DateTimeZone.UTC);
			switch (_expressionOperator) {
				case CONSTANTEQ:
					if (dateTestDate.equals(compareValue)) {
						return true;
					}
					break;
				case CONSTANTGE:
					if (dateTestDate.equals(compareValue) || dateTestDate.isAfter(compareValue)) {
						return true;
					}
					break;
				case CONSTANTGT:
					if (dateTestDate.isAfter(compareValue)) {
						return true;
					}
					break;
				case CONSTANTLE:
					if (dateTestDate.equals(compareValue) || dateTestDate.isBefore(compareValue)) {
						return true;
					}
					break;
				case CONSTANTLT:
					if (dateTestDate.isBefore(compareValue)) {
						return true;
					}
					break;
				case CONSTANTNE:
					if (!dateTestDate.equals(compareValue)) {
						return true;
					}
					break;
			}
		}
		// A Time test that does not hold also reaches this point and goes through the generic
		// checks below. This condition is only true when a matching insert property had a null
		// value and no input control matched.
		if (insertvalue == null && controlProperty == null) {
			return false;
		}

		// A null type means that neither the insert properties nor the input controls matched the
		// code.
		if (inputType == null) {
			//nothing found?;
			return false;
		}

		//constant versus emptyobject
		if (XlString.isNullOrEmpty(_expressionPropertyValue)) {
			//CONSTANTLT,CONSTANTLE,CONSTANTGT,CONSTANTGE are not possible
			if (controlProperty != null && controlProperty.getDocumentProperty().getDocumentPropertyType() == DocumentPropertyType.BOOL) {
				// With an empty constant, a check box counts as empty when unchecked: CONSTANTEQ
				// holds for an unchecked box and CONSTANTNE for a checked one; every other
				// operator gives false.
				if (_expressionOperator == ExpressionOperator.CONSTANTEQ && ((CheckBox) controlProperty.getInputItem()).isChecked() == false) {
					return true;
				} else if (_expressionOperator == ExpressionOperator.CONSTANTNE && ((CheckBox) controlProperty.getInputItem()).isChecked() == true) {
					return true;
				} else {
					return false;
				}
			} else {
				// Other types test whether the value is filled, read from the control when one
				// matched and otherwise from the insert value; for example, an insert value ""
				// with CONSTANTEQ gives true.
				boolean isValueFilled = false;
				isValueFilled = !XlString.isNullOrEmpty(controlProperty == null ? insertvalue : controlProperty.getValue(null));
				if (_expressionOperator == ExpressionOperator.CONSTANTEQ && isValueFilled == false) {
					return true;
				} else if (_expressionOperator == ExpressionOperator.CONSTANTNE && isValueFilled) {
					return true;
				} else {
					return false;
				}
			}
		}

		//constant versus object (not empty string)
		switch (inputType) {
			case BOOL:
				// The right side is the other check box's state, or the constant parsed with
				// Boolean.parseBoolean, where anything but "true" in any letter case gives false;
				// for example, "yes" gives false.
				boolean boolleft = ((CheckBox) controlProperty.getInputItem()).isChecked();
				boolean boolright = false;	
				if(_expressionOperator.getValue() >= ExpressionOperator.PROPERTYEQ.getValue()) {
					boolright = ((CheckBox) controlProperty2.getInputItem()).isChecked();
				} else {
					boolright = Boolean.parseBoolean(_expressionPropertyValue);
				}
			if(_expressionPropertyValue == null) {
				//people can select property + operator + empty
				if(_expressionOperator.equals(ExpressionOperator.CONSTANTEQ) && boolleft == false) {
					return true;
				} else if(_expressionOperator.equals(ExpressionOperator.CONSTANTNE) && boolleft == true) {
					return true;
				} else {
					return false;
				}
			}
				// Only equality tests apply to booleans; ordering operators break out and the
				// method returns false.
				switch (_expressionOperator) {
					case CONSTANTEQ:
					case PROPERTYEQ:
						if (boolleft == boolright) {
							return true;
						}
						break;
					case CONSTANTNE:
					case PROPERTYNE:
						if (boolleft != boolright) {
							return true;
						}
						break;
					case CONSTANTLT:
					case CONSTANTLE:
					case CONSTANTGT:
					case CONSTANTGE:
						break;
				}
				break;
			case INTEGER:
				String intstring = "0";
				intstring = ((EditText) controlProperty.getInputItem()).getText().toString();
				// An empty text box counts as 0; for example, "" gives 0 and "12" gives 12.
				int valueinteger = Integer.parseInt(intstring.equals("") ? "0" : intstring);
				if(_expressionPropertyValue == null) {
				//people can select property + operator + empty
					if(_expressionOperator.equals(ExpressionOperator.CONSTANTEQ) && ((EditText) controlProperty.getInputItem()).getText().toString().isEmpty()) {
						return true;
					} else if(_expressionOperator.equals(ExpressionOperator.CONSTANTNE) && !((EditText) controlProperty.getInputItem()).getText().toString().isEmpty()) {
						return true;
					} else {
						return false;
					}
				}
				int valueout = 0;
				// The right side comes from the other control's text, with empty counted as 0, or
				// from the constant, which must be an integer such as "5".
				if(_expressionOperator.getValue() >= ExpressionOperator.PROPERTYEQ.getValue()) {
					String string = ((EditText) controlProperty2.getInputItem()).getText().toString();
					valueout = Integer.parseInt(string.equals("") ? "0" : string);
				} else {
					valueout = Integer.parseInt(_expressionPropertyValue);
				}
				// For example, a box holding "7" with CONSTANTLE and constant "10" gives 7 <= 10,
				// which is true; a comparison that fails breaks out and the method returns false.
				switch (_expressionOperator) {
					case CONSTANTEQ:
					case PROPERTYEQ:
						if (valueinteger == valueout) {
							return true;
						}
						break;
					case CONSTANTNE:
					case PROPERTYNE:
						if (valueinteger != valueout) {
							return true;
						}
						break;
					case CONSTANTLT:
					case PROPERTYLT:
						if (valueinteger < valueout) {
							return true;
						}
						break;
					case CONSTANTLE:
					case PROPERTYLE:
						if (valueinteger <= valueout) {
							return true;
						}
						break;
					case CONSTANTGT:
					case PROPERTYGT:
						if (valueinteger > valueout) {
							return true;
						}
						break;
					case CONSTANTGE:
					case PROPERTYGE:
						if (valueinteger >= valueout) {
							return true;
						}
						break;
				}
				break;
			case FLOAT:
				String floatstring = "0";
				floatstring = ((EditText) controlProperty.getInputItem()).getText().toString();
				// Empty text counts as 0.0; for example, "2.5" gives 2.5.
				float value = Float.parseFloat(floatstring.isEmpty() ? "0" : floatstring);
				if(_expressionPropertyValue == null) {
				//people can select property + operator + empty
					if(_expressionOperator.equals(ExpressionOperator.CONSTANTEQ) && ((EditText) controlProperty.getInputItem()).getText().toString().isEmpty()) {
						return true;
					} else if(_expressionOperator.equals(ExpressionOperator.CONSTANTNE) && !((EditText) controlProperty.getInputItem()).getText().toString().isEmpty()) {
						return true;
					} else {
						return false;
					}
				}
				float valueout2 = 0;
				// If parsing the right side throws, the exception is swallowed and valueout2 stays
				// 0, so a constant "abc" compares the input against 0.
				try
				{
					if(_expressionOperator.getValue() >= ExpressionOperator.PROPERTYEQ.getValue()) {
						String string = ((EditText) controlProperty2.getInputItem()).getText().toString();
						valueout2 = Float.parseFloat(string.isEmpty() ? "0" : string);
					} else {
						valueout2 = Float.parseFloat(_expressionPropertyValue);
					}
				}
				catch(Exception ex) {
					//TODO: log error.
				}
				// For example, an input of 2.5 with CONSTANTGT and constant "2" is true.
				switch (_expressionOperator) {
					case CONSTANTEQ:
					case PROPERTYEQ:
						if (value == valueout2) {
							return true;
						}
						break;
					case CONSTANTNE:
					case PROPERTYNE:
						if (value != valueout2) {
							return true;
						}
						break;
					case CONSTANTLT:
					case PROPERTYLT:
						if (value < valueout2) {
							return true;
						}
						break;
					case CONSTANTLE:
					case PROPERTYLE:
						if (value <= valueout2) {
							return true;
						}
						break;
					case CONSTANTGT:
					case PROPERTYGT:
						if (value > valueout2) {
							return true;
						}
						break;
					case CONSTANTGE:
					case PROPERTYGE:
						if (value >= valueout2) {
							return true;
						}
						break;
				}
				break;
			case MULTIPLESELECT:
				// The control is either a single dropdown (TextView) that keeps its selection in
				// its tag, or a list of check boxes. Any exception in either path is caught here,
				// which leaves the result false.
				try {
					if (controlProperty.getInputItem() instanceof TextView) {
						TextView dropdown = (TextView) controlProperty.getInputItem();
						String value1;
						// A missing tag counts as the empty string, as does a null right side
						// below, so the string comparisons never see null.
						if (dropdown.getTag() == null) {
							value1 = "";
						} else {
							value1 = (String) dropdown.getTag();
						}
						String value2;
						if(_expressionOperator.getValue() >= ExpressionOperator.PROPERTYEQ.getValue()) {
							TextView dropdown2 = (TextView) controlProperty2.getInputItem();
							if (dropdown2.getTag() != null) {
								value2 = (String) dropdown2.getTag();
							} else {
								value2 = "";
							}
						} else {
							value2 = _expressionPropertyValue;
						}
						
						if (value1 == null) {
							value1 = "";
						}
						if (value2 == null) {
							value2 = "";
						}
						// These are plain String comparisons, case-sensitive and lexicographic:
						// "10" sorts before "9" because '1' sorts before '9'.
						switch (_expressionOperator) {
							case CONSTANTEQ:
							case PROPERTYEQ:
								return value1.equals(value2);
							case CONSTANTNE:
							case PROPERTYNE:
								return !value1.equals(value2);
							case CONSTANTLT:
							case PROPERTYLT:
								return value1.compareTo(value2) < 0;
							case CONSTANTLE:
							case PROPERTYLE:
								return value1.compareTo(value2) < 0 || value1.equals(value2);
							case CONSTANTGT:
							case PROPERTYGT:
								return value1.compareTo(value2) > 0;
							case CONSTANTGE:
							case PROPERTYGE:
								return value1.compareTo(value2) > 0 || value1.equals(value2);
						}
					} else {
						// For a check box list, nothing checked makes every comparison against a
						// non-null constant false.
						ArrayList<CheckBox> checkList = (ArrayList<CheckBox>) controlProperty.getInputItem();
						boolean atleastOneChecked = false;
						for(CheckBox checkedval :checkList) {
							if(checkedval.isChecked()) {
								atleastOneChecked = true;
								break;
							}
						}
						
						int valueInt = 0;
						if (_expressionPropertyValue == null) {
							if (_expressionOperator.equals(ExpressionOperator.CONSTANTEQ) && atleastOneChecked == false) {
								return true;
							} else if (_expressionOperator.equals(ExpressionOperator.CONSTANTNE) && atleastOneChecked == true) {
								return true;
							} else {
								return false;
							}
						} else {
							if (atleastOneChecked == false) {
								return false;
							}
							if(_expressionOperator.getValue() >= ExpressionOperator.PROPERTYEQ.getValue()) {
								String inputvalue = "";
								// EditText is tested before TextView because an EditText is also a
								// TextView. For a check box list, the id of the first checked box
								// is used, and an empty value gives 0.
								if (controlProperty2.getInputItem() instanceof EditText) {
									inputvalue = ((EditText) controlProperty2.getInputItem()).getText().toString();
								} else if (controlProperty2.getInputItem() instanceof TextView) {
									inputvalue = ((TextView) controlProperty2.getInputItem()).getTag().toString();
								} else if (controlProperty2.getInputItem() instanceof ArrayList) {
									for (CheckBox checkbox : ((ArrayList<CheckBox>) controlProperty2.getInputItem())) {
										if (checkbox.isChecked()) {
											inputvalue = Integer.toString(checkbox.getId());
											break;
										}
									}
								}
								valueInt = Integer.parseInt(inputvalue.equals("") ? "0" : inputvalue);;	
							} else {
								valueInt = Integer.parseInt(_expressionPropertyValue);
							}
							// Each checked box's id is tried in turn, and the first that satisfies
							// the operator returns true. For example, with ids 1 and 2 checked,
							// value 1 and CONSTANTNE, id 1 fails and id 2 passes, so the result is
							// true.
							for (CheckBox checkbox : ((ArrayList<CheckBox>) controlProperty.getInputItem())) {
								if (checkbox.isChecked()) {
									int checkboxId = checkbox.getId();
									switch (_expressionOperator) {
										case CONSTANTEQ:
										case PROPERTYEQ:
											if (checkboxId == valueInt) {
												return true;
											}
											break;
										case CONSTANTNE:
										case PROPERTYNE:
											if (checkboxId != valueInt) {
												return true;
											}
											break;
										case CONSTANTLT:
										case PROPERTYLT:
											if (checkboxId < valueInt) {
												return true;
											}
											break;
										case CONSTANTLE:
										case PROPERTYLE:
											if (checkboxId <= valueInt) {
												return true;
											}
											break;
										case CONSTANTGT:
										case PROPERTYGT:
											if (checkboxId > valueInt) {
												return true;
											}
											break;
										case CONSTANTGE:
										case PROPERTYGE:
											if (checkboxId >= valueInt) {
												return true;
											}
											break;
									}
								}
							}
						}
					}
				} catch (Exception ex) {
					// TODO: log error
				}
				break;
			case RANGE:
				// The seek bar progress is compared as an int with the other seek bar's progress
				// or with the constant parsed as an integer; for example, progress 40 with
				// CONSTANTGE "30" gives true.
				int seekbarvalue = ((SeekBar) controlProperty.getInputItem()).getProgress();
			if(_expressionPropertyValue == null) {
				//people can select property + operator + empty
					if(_expressionOperator.equals(ExpressionOperator.CONSTANTEQ) && ((EditText) controlProperty.getInputItem()).getText().toString().isEmpty()) {
						return true;
					} else if(_expressionOperator.equals(ExpressionOperator.CONSTANTNE) && !((EditText) controlProperty.getInputItem()).getText().toString().isEmpty()) {
						return true;
					} else {
						return false;
					}
				}
				int seekbarvaluecompare = 0;
				if(_expressionOperator.getValue() >= ExpressionOperator.PROPERTYEQ.getValue()) {
					seekbarvaluecompare = ((SeekBar) controlProperty2.getInputItem()).getProgress();	
				} else {
					seekbarvaluecompare = Integer.parseInt(_expressionPropertyValue);	
				}
				switch (_expressionOperator) {
					case CONSTANTEQ:
					case PROPERTYEQ:
						if (seekbarvalue == seekbarvaluecompare) {
							return true;
						}
						break;
					case CONSTANTNE:
					case PROPERTYNE:
						if (seekbarvalue != seekbarvaluecompare) {
							return true;
						}
						break;
					case CONSTANTLT:
					case PROPERTYLT:
						if (seekbarvalue < seekbarvaluecompare) {
							return true;
						}
						break;
					case CONSTANTLE:
					case PROPERTYLE:
						if (seekbarvalue <= seekbarvaluecompare) {
							return true;
						}
						break;
					case CONSTANTGT:
					case PROPERTYGT:
						if (seekbarvalue > seekbarvaluecompare) {
							return true;
						}
						break;
					case CONSTANTGE:
					case PROPERTYGE:
						if (seekbarvalue >= seekbarvaluecompare) {
							return true;
						}
						break;
				}
				break;
			case TEXT:
				// Text comparisons are case-insensitive because both sides are lower-cased first;
				// for example, "Abc" equals "abc".
				String stringvalue1 = "";
				if (insertvalue != null) {
					stringvalue1 = insertvalue.toLowerCase();
				} else {
					stringvalue1 = ((EditText) controlProperty.getInputItem()).getText().toString().toLowerCase();
				}
			if(_expressionPropertyValue == null) {
				//people can select property + operator + empty
					if(_expressionOperator.equals(ExpressionOperator.CONSTANTEQ) && ((EditText) controlProperty.getInputItem()).getText().toString().isEmpty()) {
						return true;
					} else if(_expressionOperator.equals(ExpressionOperator.CONSTANTNE) && !((EditText) controlProperty.getInputItem()).getText().toString().isEmpty()) {
						return true;
					} else {
						return false;
					}
				}
				String stringvalue2 = "";
				if(_expressionOperator.getValue() >= ExpressionOperator.PROPERTYEQ.getValue()) {
					stringvalue2 = ((EditText) controlProperty2.getInputItem()).getText().toString().toLowerCase();
				} else {
					stringvalue2 = _expressionPropertyValue.toLowerCase();
				}
				// Ordering uses String.compareTo on the lower-cased text, so "apple" is less than
				// "banana"; LE and GE add an equality check to the strict test.
				switch (_expressionOperator) {
					case CONSTANTEQ:
					case PROPERTYEQ:
						return stringvalue1.equals(stringvalue2);
					case CONSTANTNE:
					case PROPERTYNE:
						return !stringvalue1.equals(stringvalue2);
					case CONSTANTLT:
					case PROPERTYLT:
						return stringvalue1.compareTo(stringvalue2) < 0;
					case CONSTANTLE:
					case PROPERTYLE:
						return stringvalue1.compareTo(stringvalue2) < 0 || stringvalue1.equals(stringvalue2);
					case CONSTANTGT:
					case PROPERTYGT:
						return stringvalue1.compareTo(stringvalue2) > 0;
					case CONSTANTGE:
					case PROPERTYGE:
						return stringvalue1.compareTo(stringvalue2) > 0 || stringvalue1.equals(stringvalue2);
				}
				break;
			case STRING:
				// The left value comes from the insert value when the key matched an insert
				// property, and otherwise from the control's text box.
				String stringvalue = insertvalue != null ? insertvalue.toLowerCase() : ((EditText) controlProperty.getInputItem()).getText().toString().toLowerCase();
			if(_expressionPropertyValue == null) {
				//people can select property + operator + empty
					if(_expressionOperator.equals(ExpressionOperator.CONSTANTEQ) && ((EditText) controlProperty.getInputItem()).getText().toString().isEmpty()) {
						return true;
					} else if(_expressionOperator.equals(ExpressionOperator.CONSTANTNE) && !((EditText) controlProperty.getInputItem()).getText().toString().isEmpty()) {
						return true;
					} else {
						return false;
					}
				}
				String value3 = "";
				if(_expressionOperator.getValue() >= ExpressionOperator.PROPERTYEQ.getValue()) {
					value3 = ((EditText) controlProperty2.getInputItem()).getText().toString().toLowerCase();	
				} else {
					if (_expressionPropertyValue != null) {
						value3 = _expressionPropertyValue.toLowerCase();
					}
				}
				switch (_expressionOperator) {
					case CONSTANTEQ:
					case PROPERTYEQ:
						return stringvalue.equals(value3);
					case CONSTANTNE:
					case PROPERTYNE:
						return !stringvalue.equals(value3);
					case CONSTANTLT:
					case PROPERTYLT:
						return stringvalue.compareTo(value3) < 0;
					case CONSTANTLE:
					case PROPERTYLE:
						return stringvalue.compareTo(value3) < 0 || stringvalue.equals(value3);
					case CONSTANTGT:
					case PROPERTYGT:
						return stringvalue.compareTo(value3) > 0;
					case CONSTANTGE:
					case PROPERTYGE:
						return stringvalue.compareTo(value3) > 0 || stringvalue.equals(value3);
				}
				break;
		}

		// Any comparison that does not hold breaks out of its case and ends here with false.
		return false;
	}

}
