/*
 * Binds one document property to the Android widget that edits it, along with input limits and,
 * for input lists, a list of child values. getValue turns that widget's current state into a
 * string, picking how to read it from the property's type: trimmed text, "true"/"false", a
 * reformatted date, slider progress, hex-encoded PNG bytes or comma-joined checkbox ids.
 * setDocumentPropertyStateDependentDisplayMode switches the same widget between gone, read-only
 * and editable. isVisible checks a separate element view and its ancestors. The widget stored with
 * setInputItem must match the property type; otherwise a caught cast failure yields "" or leaves
 * the widget untouched.
 */
package nl.wellenix.android.map.xldocuments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import nl.wellenix.TravelAlert.DocumentPropertyDisplayMode;
import nl.wellenix.TravelAlert.DocumentPropertyType;
import nl.wellenix.XlSupport.Generic.XlConversion;
import nl.wellenix.XlSupport.Generic.XlString;

public class InputDocumentValue implements Serializable{

    private static final long serialVersionUID = 1L;

    private XlDocumentElement _documentElement;
    private XlDocumentProperty _documentProperty;

    /**
     * The widget depends on the property type: EditText for STRING, TEXT, INTEGER and FLOAT;
     * CheckBox for BOOL; TextView for TIME, DATE and DATETIME; SeekBar for RANGE; ImageView or
     * XlDrawingView for IMAGE; a TextView or an ArrayList of CheckBox for MULTIPLESELECT. For FILE
     * and VIDEO its toString() is the value.
     */
    private Object _inputItem;
    /**
     * Used only by isVisible, and may differ from the input widget, for example a row that
     * contains it.
     */
    private View _elementView;
    private Object _secondaryInputItem;
    private int _viewPagerPosition;
    private int _minLength;
    private int _maxLength;
    private boolean _mandatory;
    private int _maxSelectCount;
    private int _minSelectCount;
    private int _stringConstraint;
    /**
     * Created in the constructor so the getter never returns null; callers fill it, keyed by their
     * own strings.
     */
    private HashMap<String, CompoundButton.OnCheckedChangeListener> _onCheckedChangeListeners;
    private boolean imageAsCircle = false;
    private boolean hasValue = false;
    /**
     * Controls IMAGE values held in an ImageView: while false, getValue returns
     * originalDocumentPropertyValue instead of re-encoding the displayed bitmap.
     */
    private boolean hasUpdatedValue = false;
    private String originalDocumentPropertyValue;

    /**
     * Never null: it starts empty and the setter turns null into an empty list.
     */
    private ArrayList<InputDocumentValue> inputDocumentValues = new ArrayList<>();

    public InputDocumentValue() {

        _onCheckedChangeListeners = new HashMap<>();

    }

    /**
     * INVISIBLE counts as not visible for the element itself, but for ancestors only GONE hides
     * it. A view with no element view set is reported as not visible.
     */
    public boolean isVisible() {
        if(_elementView != null) {
            if (_elementView.getVisibility() == View.VISIBLE) {
                if (_elementView.getParent() == null) {
                    return true;
                } else {
                    return hasVisibleParents(_elementView.getParent());
                }
            } else {
                return false;
            }
        }else {
            return false;
        }
    }

    /**
     * Walks up one parent per call until a GONE ViewGroup returns false or the top is reached. A
     * parent that is not a ViewGroup, such as the window's root, ends the walk as visible.
     */
    private boolean hasVisibleParents(ViewParent viewParent) {
        if (viewParent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup)viewParent;
            if (viewGroup.getVisibility() == View.GONE)
                return false;
            else if (viewGroup.getParent() != null) {
                return hasVisibleParents(viewGroup.getParent());
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    public boolean isHiddenProperty() {
        // With no property there is no display mode, so the value is not treated as hidden.
        if(_documentProperty == null)
            return false;

        return _documentProperty.getDocumentPropertyDisplayMode() == DocumentPropertyDisplayMode.HIDDEN;
    }

    public Object getInputItem() {
        return _inputItem;
    }

    public void setInputItem(Object inputItem) {
        this._inputItem = inputItem;
    }

    public Object getSecondaryInputItem() {
        return _secondaryInputItem;
    }

    public void setSecondaryInputItem(Object secondaryInputItem) {
        this._secondaryInputItem = secondaryInputItem;
    }

    public boolean isMandatory() {
        return _mandatory;
    }

    public void setMandatory(boolean mandatory) {
        this._mandatory = mandatory;
    }

    public int getMaxSelectCount() {
        return _maxSelectCount;
    }

    public void setMaxSelectCount(int maxSelectCount) {
        this._maxSelectCount = maxSelectCount;
    }

    public int getMinSelectCount() {
        return _minSelectCount;
    }

    public void setMinSelectCount(int minSelectCount) {
        this._minSelectCount = minSelectCount;
    }

    public String getDocumentPropertyCode() {
        if(_documentProperty != null)
            return _documentProperty.getdocumentPropertyCode();

        // An empty code stands for "no property", so callers cannot tell it apart from a property
        // whose code is empty.
        return "";
    }

    public XlDocumentProperty getDocumentProperty() {
        return _documentProperty;
    }

    public void setDocumentProperty(XlDocumentProperty documentProperty) {
        _documentProperty = documentProperty;
    }

    public int getViewPagerPosition() {
        return _viewPagerPosition;
    }

    public void setViewPagerPosition(int viewPagerPosition) {
        this._viewPagerPosition = viewPagerPosition;
    }

    public int getMaxLength() {
        return _maxLength;
    }

    public void setMaxLength(int maxLength) {
        this._maxLength = maxLength;
    }

    public int getMinLength() {
        return _minLength;
    }

    public void setMinLength(int minLength) {
        this._minLength = minLength;
    }

    public int getStringConstraint() {
        return _stringConstraint;
    }

    public void setStringConstraint(int stringConstraint) {
        this._stringConstraint = stringConstraint;
    }

    public XlDocumentElement getDocumentElement() {
        return _documentElement;
    }

    public void setDocumentElement(XlDocumentElement documentElement) {
        this._documentElement = documentElement;
    }

    public View getElementView() {
        return _elementView;
    }

    public void setElementView(View elementView) {
        this._elementView = elementView;
    }

    public boolean isImageAsCircle() {
        return imageAsCircle;
    }

    public void setImageAsCircle(boolean imageAsCircle) {
        this.imageAsCircle = imageAsCircle;
    }

    public boolean hasUpdatedValue() {
        return hasUpdatedValue;
    }

    public void setHasUpdatedValue(boolean hasUpdatedValue) {
        this.hasUpdatedValue = hasUpdatedValue;
    }

    public boolean hasValue() {
        return hasValue;
    }

    public void setHasValue(boolean hasValue) {
        this.hasValue = hasValue;
    }

    public boolean isStateDependent() {
        // No property means no display mode, so the value is reported as not state dependent.
        if(_documentProperty == null)
            return false;

        return _documentProperty.getDocumentPropertyDisplayMode() == DocumentPropertyDisplayMode.STATEDEPENDENT;
    }

    public void setDocumentPropertyStateDependentDisplayMode(DocumentPropertyDisplayMode documentPropertyDisplayMode) {
        // Modes other than HIDDEN, OUTPUT and INPUTOUTPUT leave the widget as it is. A null
        // property or a widget of the wrong class throws, and the catch at the end only prints it,
        // so nothing changes.
        try {
            switch (_documentProperty.getDocumentPropertyType()) {
                case STRING:
                case TEXT:
                case INTEGER:
                case FLOAT:
                    // The instanceof guard makes a mismatched widget a silent no-op here. BOOL,
                    // date and RANGE cast directly and rely on the outer catch instead.
                    if (_inputItem instanceof EditText) {
                        EditText editText = (EditText) _inputItem;
                        switch (documentPropertyDisplayMode) {
                            case HIDDEN:
                                editText.setVisibility(View.GONE);
                                break;
                            case OUTPUT:
                                editText.setVisibility(View.VISIBLE);
                                editText.setEnabled(false);
                                break;
                            case INPUTOUTPUT:
                                editText.setVisibility(View.VISIBLE);
                                editText.setEnabled(true);
                                break;
                        }
                    }
                    break;
                case BOOL:
                    CheckBox checkBox = (CheckBox) _inputItem;
                    switch (documentPropertyDisplayMode) {
                        case HIDDEN:
                            checkBox.setVisibility(View.GONE);
                            break;
                        case OUTPUT:
                            checkBox.setVisibility(View.VISIBLE);
                            checkBox.setEnabled(false);
                            break;
                        case INPUTOUTPUT:
                            checkBox.setVisibility(View.VISIBLE);
                            checkBox.setEnabled(true);
                            break;
                    }
                    break;
                case TIME:
                case DATETIME:
                case DATE:
                    TextView textView = (TextView) _inputItem;
                    switch (documentPropertyDisplayMode) {
                        case HIDDEN:
                            textView.setVisibility(View.GONE);
                            break;
                        case OUTPUT:
                            textView.setVisibility(View.VISIBLE);
                            textView.setEnabled(false);
                            break;
                        case INPUTOUTPUT:
                            textView.setVisibility(View.VISIBLE);
                            textView.setEnabled(true);
                            break;
                    }
                    break;
                case RANGE:
                    SeekBar seekBar = (SeekBar) _inputItem;
                    switch (documentPropertyDisplayMode) {
                        case HIDDEN:
                            seekBar.setVisibility(View.GONE);
                            break;
                        case OUTPUT:
                            seekBar.setVisibility(View.VISIBLE);
                            seekBar.setEnabled(false);
                            break;
                        case INPUTOUTPUT:
                            seekBar.setVisibility(View.VISIBLE);
                            seekBar.setEnabled(true);
                            break;
                    }
                    break;
                // FILE and VIDEO values have no widget to show or hide here.
                case FILE:
                    break;
                case IMAGE:
                    if (_inputItem instanceof ImageView) {
                        ImageView imageView = (ImageView) _inputItem;
                        switch (documentPropertyDisplayMode) {
                            case HIDDEN:
                                imageView.setVisibility(View.GONE);
                                break;
                            case OUTPUT:
                                imageView.setVisibility(View.VISIBLE);
                                imageView.setEnabled(false);
                                break;
                            case INPUTOUTPUT:
                                imageView.setVisibility(View.VISIBLE);
                                imageView.setEnabled(true);
                                break;
                        }
                    }else if(_inputItem instanceof XlDrawingView) {
                        XlDrawingView xlDrawingView = (XlDrawingView) _inputItem;
                        switch (documentPropertyDisplayMode) {
                            case HIDDEN:
                                xlDrawingView.setVisibility(View.GONE);
                                break;
                            case OUTPUT:
                                xlDrawingView.setVisibility(View.VISIBLE);
                                xlDrawingView.setEnabled(false);
                                break;
                            case INPUTOUTPUT:
                                xlDrawingView.setVisibility(View.VISIBLE);
                                xlDrawingView.setEnabled(true);
                                break;
                        }
                    }
                    break;
                case VIDEO:
                    break;
                case MULTIPLESELECT:
                    if (_inputItem instanceof TextView) {
                        TextView textview = (TextView) _inputItem;
                        switch (documentPropertyDisplayMode) {
                            case HIDDEN:
                                textview.setVisibility(View.GONE);
                                break;
                            case OUTPUT:
                                textview.setVisibility(View.VISIBLE);
                                textview.setEnabled(false);
                                break;
                            case INPUTOUTPUT:
                                textview.setVisibility(View.VISIBLE);
                                textview.setEnabled(true);
                                break;
                        }
                    }else {
                        // Any input item that is not a TextView is assumed to be the checkbox
                        // list. Another type throws ClassCastException, which the outer catch
                        // absorbs.
                        ArrayList<CheckBox> checkBoxList = (ArrayList<CheckBox>) _inputItem;
                        for (CheckBox checkBox_list : checkBoxList) {
                            switch (documentPropertyDisplayMode) {
                                case HIDDEN:
                                    checkBox_list.setVisibility(View.GONE);
                                    break;
                                case OUTPUT:
                                    checkBox_list.setVisibility(View.VISIBLE);
                                    checkBox_list.setEnabled(false);
                                    break;
                                case INPUTOUTPUT:
                                    checkBox_list.setVisibility(View.VISIBLE);
                                    checkBox_list.setEnabled(true);
                                    break;
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns "" rather than null on every failure path (no widget, no property, wrong widget
     * class, unparsable date, image encoding error), so an empty string means both "no value" and
     * "could not read".
     */
    public String getValue(Context context) {
        if (_inputItem == null) {
            return "";
        }

        if (_documentProperty == null) {
            return "";
        }

        //get the current value:
        try {
            switch (_documentProperty.getDocumentPropertyType()) {
                case STRING:
                case TEXT:
                case INTEGER:
                case FLOAT:
                    if (_inputItem instanceof EditText) {
                        EditText editText = (EditText) _inputItem;
                        // Trimming makes whitespace-only input count as empty and return "".
                        String value = editText.getText().toString().trim();
                        if (!value.isEmpty()) {
                            if(_documentProperty.getDocumentPropertyType().equals(DocumentPropertyType.FLOAT)){
                                // Normalises a comma decimal separator, so "3,5" becomes "3.5".
                                // Every comma is replaced, so "1,234,5" becomes "1.234.5".
                                value = value.replace(",", ".");
                            }
                            return value;
                        }
                    }
                    return "";
                case BOOL:
                    CheckBox checkBox = (CheckBox) _inputItem;
                    return String.valueOf(checkBox.isChecked());
                case TIME:
                case DATETIME:
                case DATE:
                    TextView textView = (TextView) _inputItem;
                    try {
                        if (!textView.getText().toString().isEmpty()) {
                            // The shown text is parsed with the display pattern and re-emitted in
                            // the storage pattern. Seconds and milliseconds come out as zero
                            // because the display pattern stops at minutes.
                            DateFormat formatReturn = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss:SSS");
                            DateFormat formatTextView = new SimpleDateFormat("dd MMMM yyyy HH:mm");

                            if (_documentProperty.getDocumentPropertyType().equals(DocumentPropertyType.DATE)) {
                                formatReturn = new SimpleDateFormat("yyyy/MM/dd");
                                formatTextView = new SimpleDateFormat("dd MMMM yyyy");
                                if(context != null){
                                    // With a context, DATE text is parsed with the device's short
                                    // date format, so the TextView must have been filled in that
                                    // same format. Only without a context does the "dd MMMM yyyy"
                                    // pattern apply.
                                    formatTextView = android.text.format.DateFormat.getDateFormat(context);
                                }
                            } else if(_documentProperty.getDocumentPropertyType().equals(DocumentPropertyType.TIME))
                                formatTextView = new SimpleDateFormat("HH:mm");

                            Date date = formatTextView.parse(textView.getText().toString());
                            return formatReturn.format(date);
                        }else
                            return "";
                    }catch (ParseException ex) {
                        // Text that does not match the expected pattern, for example one written
                        // in another locale, gives an empty value instead of an error.
                        ex.printStackTrace();
                        return "";
                    }
                case RANGE:
                    //Range, return value as string
                    SeekBar seekBar = (SeekBar) _inputItem;
                    // Progress 0 is returned as "", so a slider at zero looks the same as no
                    // value.
                    if(seekBar.getProgress() > 0)
                        return String.valueOf(seekBar.getProgress());
                    else
                        return "";
                case FILE:
                    // FILE and VIDEO both keep the path or reference object in the input item
                    // itself, not a view.
                    return _inputItem.toString();
                case IMAGE:
                    //for an image, we want to return a hex string of the PNG data.
                    if (_inputItem instanceof XlDrawingView) {
                        XlDrawingView xlDrawingView = (XlDrawingView) _inputItem;
                        try {
                            // PNG is lossless, so the quality argument of 100 here and 80 below
                            // does not change the output. The bytes become a hex string through
                            // XlConversion, and any failure, such as a null bitmap, ends at the
                            // return "" after the branch.
                            ByteArrayOutputStream out = new ByteArrayOutputStream();
                            Bitmap bitmap  = xlDrawingView.getBitmap();
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                            String returnValue = "";
                            byte[] bytearray_img = out.toByteArray();
                            returnValue = XlConversion.byteArrayToHex(bytearray_img);
                            out.flush();
                            out.close();
                            return returnValue;
                        }catch (Exception packshotEx) {
                            // falls back to an empty value
                        }
                    } else if (_inputItem instanceof ImageView) {
                        // An image the user has not replaced is returned as the stored original
                        // value, which avoids re-compressing it. A null or empty original gives
                        // "".
                        if(!hasUpdatedValue) {
                            if(!XlString.isNullOrEmpty(originalDocumentPropertyValue))
                                return originalDocumentPropertyValue;
                            else
                                return "";
                        }
                        ImageView imageView = (ImageView) _inputItem;
                        try {
                            ByteArrayOutputStream out = new ByteArrayOutputStream();
                            // Only BitmapDrawable contents can be encoded. Any other drawable, or
                            // none at all, throws and ends in "".
                            Bitmap bitmap  = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                            bitmap.compress(Bitmap.CompressFormat.PNG, 80, out);
                            String returnValue = "";
                            byte[] bytearray_img = out.toByteArray();
                            returnValue = XlConversion.byteArrayToHex(bytearray_img);
                            out.flush();
                            out.close();
                            return returnValue;
                        }catch (Exception packshotEx) {
                            // falls back to an empty value
                        }
                    }
                    return "";
                case VIDEO:
                    return _inputItem.toString();
                case MULTIPLESELECT:
                    if (_inputItem instanceof TextView) {
                        TextView multiselectTextView = (TextView) _inputItem;
                        // The tag is expected to hold the already-built selection string. A null
                        // tag falls through to default and the final "". A non-String tag throws
                        // and is caught.
                        if (multiselectTextView.getTag() != null) {
                            return (String)multiselectTextView.getTag();
                        }
                    } else {
                        ArrayList<CheckBox> checkboxList = (ArrayList<CheckBox>) _inputItem;
                        String selectedOptions = "";
                        for (CheckBox option : checkboxList) {
                            if (option.isChecked()) {
                                // Checked ids are joined with a trailing comma. For example, ids 3
                                // and 7 give "3,7," and the trim below makes it "3,7". With
                                // nothing checked the result is "".
                                selectedOptions = selectedOptions + option.getId() + ",";
                            }
                        }
                        if (!selectedOptions.isEmpty() && (selectedOptions.lastIndexOf(",") == selectedOptions.length() - 1)) {
                            selectedOptions = selectedOptions.substring(0, selectedOptions.length() - 1);
                        }
                        return selectedOptions;
                    }
                default:
                    break;
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }

        return "";
    }

    public boolean isInputList() {
        // True when this value's element opens an input list, whose per-item children are held in
        // inputDocumentValues. Needs a document element to be set.
        return _documentElement.getdocumentElementType().equals(XlDocumentElementType.XlDocumentElementType_BeginInputList);
    }

    public InputDocumentValue getInputListItemInputDocumentValue(int itemPosition) {
        // Returns null for any position at or beyond the list size.
        if(inputDocumentValues.size() > itemPosition)
            return inputDocumentValues.get(itemPosition);

        return null;
    }

    public InputDocumentValue getInputDocumentValue(String documentPropertyCode) {
        // Linear search returning the first child whose property code matches, so duplicate codes
        // resolve to the earliest child. Every child must have a property set.
        for(InputDocumentValue inputDocumentValue : inputDocumentValues) {
            if(inputDocumentValue.getDocumentProperty().getdocumentPropertyCode().equals(documentPropertyCode))
                return inputDocumentValue;
        }
        return null;
    }

    public ArrayList<InputDocumentValue> getInputDocumentValues() {
        return inputDocumentValues;
    }

    public void setInputDocumentValues(ArrayList<InputDocumentValue> inputDocumentValues) {
        // Replacing null with an empty list keeps the lookups in this class free of null checks. A
        // non-null list is kept by reference, so later changes the caller makes to it show up
        // here.
        if(inputDocumentValues == null){
            this.inputDocumentValues = new ArrayList<>();
        }else {
            this.inputDocumentValues = inputDocumentValues;
        }
    }

    public String getOriginalDocumentPropertyValue() {
        return originalDocumentPropertyValue;
    }

    public void setOriginalDocumentPropertyValue(String originalDocumentPropertyValue) {
        this.originalDocumentPropertyValue = originalDocumentPropertyValue;
    }

    public HashMap<String, CompoundButton.OnCheckedChangeListener> getOnCheckedChangeListeners() {
        // Returns the live map, so callers add and remove listeners directly on it.
        return _onCheckedChangeListeners;
    }
}
