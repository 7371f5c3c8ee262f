/*
 * Holds the layout settings of one document column section (type, column count, width ratios,
 * alignment, foreground color, root and current LinearLayout) and, for input lists, builds and
 * keeps up a changing number of repeated item views. layoutInputListItems rebuilds the items in
 * the current column layout, asks the XlDocumentUIManager for each item's element views and fills
 * them from the stored list value through setInputListItemValues. Unless both limits are -1, each
 * item gets a leading "-" row and the column gets a trailing "+" row. addInputListItem and
 * removeInputListItem change the list while it is shown, and updateInputListButtons then renumbers
 * the button tags and sets which buttons are enabled from minCount and maxCount. The current
 * column layout and the UI manager must be set before the input-list methods run.
 */
package nl.wellenix.android.xlfinder.app.xldocuments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import nl.wellenix.android.map.xldocumentobjects.XlDocumentObjectManager;
import nl.wellenix.android.map.xldocumentobjects.XlDocumentPropertyValue;
import nl.wellenix.android.map.xldocumentobjects.XlFolderDocumentObject;
import nl.wellenix.android.map.xldocuments.InputDocumentValue;
import nl.wellenix.android.map.xldocuments.XlDocumentElement;
import nl.wellenix.android.xlfinder.R;

public class XlDocumentColumnLayout {


    /**
     * Id given to the "+" button row, so a later layout pass can find that row in the current
     * column layout and remove it before adding a new one.
     */
    private static int addButtonLayoutId = 998;
    /**
     * Id given to each "-" button row, looked up inside an item so the old row can be dropped
     * before a new one is put at the item's top.
     */
    private static int removeButtonLayoutId = 998;

    /**
     * Id set on every "+" and "-" button; updateInputListButtons finds each button by searching
     * from its own item view or from the trailing add row, not from the whole column.
     */
    private static int buttonId = 999;

    //used for inputlists
    int minCount;
    /**
     * Limits on the item count: the add button is enabled only while the count is below maxCount,
     * remove buttons only while it is above minCount, and both at -1 hides all buttons.
     */
    int maxCount;
    int displayMode;
    String addRuleCode;
    int sortDirection;

    /**
     * Used to create item views and buttons and to read display density and resources; only the
     * input-list constructor sets it.
     */
    Context context;
    //used for inputlists
    String listCode;
    /**
     * Element templates handed unchanged to the UI manager for every item.
     */
    ArrayList<XlDocumentElement> inputListItemElements;
    /**
     * Stored list value; its children are matched to items by the code index + 1, and their count
     * can raise the number of items built.
     */
    XlDocumentPropertyValue inputListDocumentPropertyValue;
    XlDocumentUIManager documentUIManager;
    /**
     * Item views in screen order; an item's position here is the index stored in its "-" button
     * tag and passed to the UI manager.
     */
    ArrayList<LinearLayout> inputListItems;

    /**
     * Kind of column section; each constant carries a numeric code that fromString matches.
     */
    public enum DocumentColumnLayoutType {

        COLUMN(0),
        BLOCK(1),
        INPUT_LIST(2),
        ALERT_BLOCK(3);

        private long m_Value;

        DocumentColumnLayoutType(long m_Value) {
            this.m_Value = m_Value;
        }

        public Long getValue() {
            return m_Value;
        }

        /**
         * Maps the numeric code text to a constant, e.g. "2" gives INPUT_LIST; any other text,
         * such as "02" or "BLOCK", gives null, and value must not be null.
         */
        public static DocumentColumnLayoutType fromString(String value) {

            if (value.equals(COLUMN.getValue().toString())) {
                return COLUMN;
            }

            if (value.equals(BLOCK.getValue().toString())) {
                return BLOCK;
            }

            if (value.equals(INPUT_LIST.getValue().toString())) {
                return INPUT_LIST;
            }

            if (value.equals(ALERT_BLOCK.getValue().toString())) {
                return ALERT_BLOCK;
            }

            return null;
        }
    }

    /**
     * Block types get one column; the other types keep the default of zero because this
     * constructor sets no count.
     */
    public XlDocumentColumnLayout(DocumentColumnLayoutType columnLayoutType) {

        this.columnLayoutType = columnLayoutType;

        if (columnLayoutType == DocumentColumnLayoutType.BLOCK || columnLayoutType == DocumentColumnLayoutType.ALERT_BLOCK) {
            this.columnCount = 1;
        }
    }

    public XlDocumentColumnLayout(DocumentColumnLayoutType columnLayoutType, int columnCount, String columnWidthRatios, int verticalAlignment) {

        this.columnLayoutType = columnLayoutType;
        this.columnCount = columnCount;
        this.columnWidthRatios = columnWidthRatios;
        this.columnVerticalAlignment = verticalAlignment;
    }

    /**
     * Constructor for input lists; columnCount stays zero and the column settings stay unset.
     */
    public XlDocumentColumnLayout(DocumentColumnLayoutType columnLayoutType,
                                  String listCode,
                                  int minCount,
                                  int maxCount,
                                  int displayMode,
                                  int sortDirection,
                                  String addRuleCode,
                                  Context context) {

        this.columnLayoutType = columnLayoutType;
        this.listCode = listCode;
        this.minCount = minCount;
        this.maxCount = maxCount;
        this.displayMode = displayMode;
        this.sortDirection = sortDirection;
        this.addRuleCode = addRuleCode;
        this.context = context;
    }

    public DocumentColumnLayoutType getColumnLayoutType() {
        return columnLayoutType;
    }

    public int getColumnCount() {
        return columnCount;
    }

    /**
     * Returns an empty string in place of null, so callers always get a non-null string.
     */
    public String getColumnWidthRatios() {

        if (columnWidthRatios == null) {
            return "";
        }
        return columnWidthRatios;
    }

    public int getColumnVerticalAlignment() {
        return columnVerticalAlignment;
    }

    public LinearLayout getRootColumnLayout() {
        return rootColumnLayout;
    }

    public void setRootColumnLayout(LinearLayout rootColumnLayout) {
        this.rootColumnLayout = rootColumnLayout;
    }

    public LinearLayout getCurrentColumnLayout() {
        return currentColumnLayout;
    }

    public void setCurrentColumnLayout(LinearLayout currentColumnLayout) {
        this.currentColumnLayout = currentColumnLayout;
    }

    public String getForegroundColor() {
        return foregroundColor;
    }

    public void setForegroundColor(String foregroundColor) {
        this.foregroundColor = foregroundColor;
    }


    public void reset() {

    }


    private interface InputListButtonListener {

        void onDidSelectButton(int i);
    }

    /**
     * Rebuilds the items when the list is empty, when its size differs from the target count, or
     * when reload is true; otherwise the views are left as they are. Nothing is built while
     * documentUIManager is null.
     */
    public void layoutInputListItems(boolean reload) {

        // Local target count: minCount raised to the number of stored values, e.g. minCount 1 with
        // three stored values builds three items; the field stays the lower bound for remove
        // buttons.
        int minCount = this.minCount;

        if (this.inputListDocumentPropertyValue != null && this.inputListDocumentPropertyValue.getDocumentPropertyValues().size() > 0) {

            int listMinCount = this.inputListDocumentPropertyValue.getDocumentPropertyValues().size();
            if (listMinCount > this.minCount) {
                //this value could be bigger since the list could contain extra items
                minCount = listMinCount;
            }
        }

        boolean showAddButton = false;
        boolean showRemoveButtons = false;

        // An empty list counts as not built, so it is rebuilt below.
        if (this.inputListItems != null && this.inputListItems.size() < 1) {
            this.inputListItems = null;
        }
        else if (this.inputListItems != null && this.inputListItems.size() != minCount || reload) {

            //clear value to force redraw
            this.inputListItems = null;
        }


        //create new item entries
        if (this.inputListItems == null && this.documentUIManager != null) {

            this.inputListItems = new ArrayList<LinearLayout>();
            // Asks the manager to reset its input values for this list code before new items are
            // created under the same indices.
            this.documentUIManager.resetInputListInputDocumentValue(this.listCode);
            // Drops the old items and the old "+" row from the column.
            this.currentColumnLayout.removeAllViews();

            if (minCount >= 0) {

                // inputListItems grows only inside the callback below, so the loop ends only if
                // the manager calls it before getInputListItemElementViews returns.
                while (this.inputListItems.size() < minCount) {

                    LinearLayout inputListItem = new LinearLayout(this.context);
                    inputListItem.setId(View.generateViewId());
                    inputListItem.setClickable(false);
                    inputListItem.setFocusable(false);
                    inputListItem.setOrientation(LinearLayout.VERTICAL);
                    inputListItem.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    this.currentColumnLayout.addView(inputListItem);

                    // The index passed is the current list size, which is the position the new
                    // item will take.
                    this.documentUIManager.getInputListItemElementViews(inputListItem,
                            this.listCode,
                            this.inputListItems.size(),
                            this.inputListItemElements,
                            (elementEditDocumentValues, documentObjectManager) -> {

                                // Fills the item's inputs from the stored value before the item is
                                // recorded, using the size before the add as its index.
                                this.setInputListItemValues(this.inputListItems.size(), elementEditDocumentValues, documentObjectManager);
                                this.inputListItems.add(inputListItem);
                            });
                }
            }

            // Computed on the finished item count: with maxCount 3 and 3 items the "+" starts
            // disabled; with minCount 1 and 1 item every "-" starts disabled.
            boolean enableAddButton = this.maxCount > this.inputListItems.size();
            boolean enableRemoveIcon = this.inputListItems.size() > this.minCount;

            showAddButton = true;
            showRemoveButtons = true;

            // Both limits at -1 mark a fixed list with no add or remove buttons.
            if (this.minCount == -1 && this.maxCount == -1) {

                showAddButton = false;
                showRemoveButtons = false;

                enableAddButton = false;
                enableRemoveIcon = false;
            }

            int inputListIndex = 0;

            for (LinearLayout inputListItem : this.inputListItems) {

                // Drops any earlier "-" row so an item never holds two.
                if (inputListItem.findViewById(this.removeButtonLayoutId) != null) {
                    inputListItem.removeView(inputListItem.findViewById(this.removeButtonLayoutId));
                }

                if (showRemoveButtons) {
                    // Each "-" button carries its item's position; a click removes the item at
                    // that position.
                    this.addInputListButton(inputListItem, inputListIndex, "-", enableRemoveIcon, (index) -> {
                        this.removeInputListItem(index);
                    });
                }

                inputListIndex++;
            }

            if (showAddButton) {

                // Removes an earlier "+" row so only one stays at the bottom.
                if (this.currentColumnLayout.findViewById(this.addButtonLayoutId) != null) {
                    this.currentColumnLayout.removeView(this.currentColumnLayout.findViewById(this.addButtonLayoutId));
                }

                // The "+" row goes last in the column; addInputListItem and updateInputListButtons
                // rely on that position.
                this.addInputListButton(this.currentColumnLayout, 0, "+", enableAddButton, (index) -> {
                    this.addInputListItem();
                });
            }
        }
    }

    /**
     * Adds one item while the list is shown: its view is placed just above the "+" row and filled
     * by the manager, then it gets a "-" button and is recorded, and all buttons are checked again
     * against the limits.
     */
    public void addInputListItem() {

        if (this.documentUIManager == null) {
            return;
        }

        LinearLayout inputListItem = new LinearLayout(this.context);
        inputListItem.setId(View.generateViewId());
        inputListItem.setClickable(false);
        inputListItem.setFocusable(false);
        inputListItem.setOrientation(LinearLayout.VERTICAL);
        inputListItem.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Index childCount - 1 keeps the "+" row last, e.g. with two items and the add row (3
        // children) the new item goes in at index 2.
        this.currentColumnLayout.addView(inputListItem, this.currentColumnLayout.getChildCount() - 1); //at next to last position


        this.documentUIManager.getInputListItemElementViews(inputListItem,
                this.listCode,
                this.inputListItems.size(),
                this.inputListItemElements,
                (elementEditDocumentValues, documentObjectManager) -> {

                    this.setInputListItemValues(this.inputListItems.size(), elementEditDocumentValues, documentObjectManager);
                    // The new "-" button starts enabled; updateInputListButtons below then sets
                    // its real state.
                    this.addInputListButton(inputListItem, this.inputListItems.size(), "-", true, (index) -> {
                        this.removeInputListItem(index);
                    });

                    // Added after the button is built, so the size used as the index above is the
                    // new item's position.
                    this.inputListItems.add(inputListItem);
                    this.updateInputListButtons();
                });
    }

    /**
     * Removes the item at the given position from the list, the view and the manager, then
     * renumbers the remaining buttons; an index at or past the end is ignored.
     */
    public void removeInputListItem(int inputListIndex) {

        LinearLayout inputListItem = null;

        if (this.inputListItems.size() > inputListIndex) {
            inputListItem = this.inputListItems.get(inputListIndex);
        }

        if (inputListItem == null) {
            return;
        }

        // The list is shrunk before updateInputListButtons retags, so an item that was at 2
        // reports 1 when its "-" is clicked afterwards.
        this.inputListItems.remove(inputListIndex);
        this.currentColumnLayout.removeView(inputListItem);
        this.documentUIManager.didRemoveInputListItem(this.listCode, inputListIndex);
        this.updateInputListButtons();
    }

    /**
     * Sets every "-" tag to the item's current position and enables or dims the buttons from the
     * current count; a disabled button is drawn at half opacity.
     */
    private void updateInputListButtons() {

        boolean enableAddButton = maxCount > this.inputListItems.size();
        boolean enableRemoveIcon = this.inputListItems.size() > this.minCount;

        int inputListIndex = 0;

        for (LinearLayout inputListItem : this.inputListItems) {

            // When an item has no "-" button (both limits -1), findViewById returns null; the
            // exception is caught and logged and the loop goes on.
            try {
                Button removeButton = (Button) inputListItem.findViewById(this.buttonId);
                removeButton.setTag(inputListIndex);
                removeButton.setEnabled(enableRemoveIcon);

                if (!enableRemoveIcon) {
                    removeButton.setAlpha(0.5f);
                }
                else {
                    removeButton.setAlpha(1f);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            inputListIndex++;
        }

        try {

            // The last child of the column is taken as the "+" row, because layoutInputListItems
            // and addInputListItem keep it there.
            LinearLayout currentColumnLayout = (LinearLayout) this.currentColumnLayout.getChildAt(this.currentColumnLayout.getChildCount() - 1);
            Button addButton = (Button) currentColumnLayout.findViewById(this.buttonId);
            addButton.setEnabled(enableAddButton);

            if (!enableAddButton) {
                addButton.setAlpha(0.5f);
            }
            else {
                addButton.setAlpha(1f);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one horizontal row: a thin grey line that takes the free width, then a square button
     * tagged with buttonIndex and wired to the listener. A "+" row is appended to the parent; any
     * other row is inserted as its first child.
     */
    private void addInputListButton(LinearLayout inputListItem, int buttonIndex, String buttonTitle, boolean enableButton, InputListButtonListener buttonListener) {

        // The full density is used, so at 1.5 a 40dp button comes out as 60px.
        float scale = this.context.getResources().getDisplayMetrics().density;
        int buttonWidthAndHeight = Math.round(40 * scale);
        // Equals the button's 8dp top margin plus half its height, so the line sits level with the
        // button's centre; at density 2 both come to 16 + 40 = 56px.
        int buttonMarginVertical = (buttonWidthAndHeight / 2) + Math.round(8 * scale);
        int buttonMarginHorizontal = Math.round(8 * scale);
        int columnButtonMarginLeft = Math.round(16 * scale);

        // A height of 1dp with weight 1 makes the line stretch across the width the button leaves
        // free.
        LinearLayout.LayoutParams viewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Math.round(1 * scale));
        viewLayoutParams.weight = 1;
        viewLayoutParams.setMargins(columnButtonMarginLeft, buttonMarginVertical, buttonMarginHorizontal, 0); //left, top, right, bottom

        View editTopicTabMargin = new View(this.context);
        editTopicTabMargin.setBackgroundColor(Color.parseColor("#d0d0d0"));
        editTopicTabMargin.setLayoutParams(viewLayoutParams);

        LinearLayout.LayoutParams eitTopicTabLayoutParams = new LinearLayout.LayoutParams(buttonWidthAndHeight, buttonWidthAndHeight);
        eitTopicTabLayoutParams.setMargins(0, buttonMarginHorizontal, columnButtonMarginLeft, buttonMarginHorizontal); //left, top, right, bottom

        Button inputListButton = new Button(this.context);
        inputListButton.setId(this.buttonId);
        inputListButton.setLayoutParams(eitTopicTabLayoutParams);
        inputListButton.setText(buttonTitle);
        inputListButton.setTextSize(14);
        inputListButton.setTextColor(this.context.getResources().getColor(R.color.actionbar_titlecolor));
        inputListButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // The click handler reads this tag, not buttonIndex, so retagging later changes the index
        // the listener gets.
        inputListButton.setTag(Integer.valueOf(buttonIndex));
        inputListButton.setEnabled(enableButton);
        inputListButton.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL); //horizontal center + vertical center

        Drawable buttonBackground = this.context.getResources().getDrawable(R.drawable.background_input_list_button);
        inputListButton.setBackground(buttonBackground);

        inputListButton.setPadding(0, 0, 0, 0);

        if (!enableButton) {
            inputListButton.setAlpha(0.5f);
        }

        LinearLayout inputListButtonLayout = new LinearLayout(this.context);

        // The row id depends on the title, so later passes can find the "+" row in the column and
        // the "-" row in an item.
        if (buttonTitle.equals("+")) {
            inputListButtonLayout.setId(this.addButtonLayoutId);
        }
        else {
            inputListButtonLayout.setId(this.removeButtonLayoutId);
        }

        inputListButtonLayout.setOrientation(LinearLayout.HORIZONTAL);

        inputListButtonLayout.addView(editTopicTabMargin);
        inputListButtonLayout.addView(inputListButton);

        if (buttonListener != null) {

            inputListButton.setOnClickListener(view -> {

                Integer index = (Integer) view.getTag();
                buttonListener.onDidSelectButton(index);
            });
        }

        if (buttonTitle.equals("+")) {
            inputListItem.addView(inputListButtonLayout);
        }
        else {
            inputListItem.addView(inputListButtonLayout, 0); //first
        }
    }

    public void setInputListItemElements(ArrayList<XlDocumentElement> inputListItemElements) {
        this.inputListItemElements = inputListItemElements;
    }

    public void setDocumentUIManager(XlDocumentUIManager documentUIManager) {
        this.documentUIManager = documentUIManager;
    }

    /**
     * Setting the value always forces a full rebuild, so the items are refilled from the new
     * value.
     */
    public void setInputListDocumentPropertyValue(XlDocumentPropertyValue inputListDocumentPropertyValue) {

        this.inputListDocumentPropertyValue = inputListDocumentPropertyValue;
        this.layoutInputListItems(true);
    }

    /**
     * Finds the stored child whose code is index + 1 (item 0 reads child "1") and copies each of
     * its values into the input whose property code matches; XlDocumentObjectManager then fills
     * the remaining insert values. Element visibilities are recalculated whether or not a child
     * was found.
     */
    private void setInputListItemValues(int index,
                                        ConcurrentHashMap<String, InputDocumentValue> elementEditDocumentValues,
                                        XlDocumentObjectManager xlDocumentObjectManager) {

        if (this.inputListDocumentPropertyValue != null) {

            for (XlDocumentPropertyValue inputListDocumentPropertyValue : this.inputListDocumentPropertyValue.getDocumentPropertyValues()) {

                //determine the correct inputListDocumentPropertyValue for the correct array index
                if (inputListDocumentPropertyValue.getDocumentPropertyCode().equals(Integer.toString(index + 1))) {

                    //found, set the correct values
                    if (inputListDocumentPropertyValue.getDocumentPropertyValues() != null) {

                        for (XlDocumentPropertyValue documentPropertyValue : inputListDocumentPropertyValue.getDocumentPropertyValues()) {

                            //fill the inputdocumentvalues with values from the source
                            for (InputDocumentValue inputDocumentValue : elementEditDocumentValues.values()) {

                                // Inputs without a property are skipped; a stored value with no
                                // matching input is not used.
                                if (inputDocumentValue.getDocumentProperty() != null && inputDocumentValue.getDocumentProperty().getdocumentPropertyCode().equals(documentPropertyValue.getDocumentPropertyCode())) {

                                    xlDocumentObjectManager.setValueInInputDocumentItem(inputDocumentValue, documentPropertyValue);
                                }
                            }
                        }
                    }

                    //the value for this index is set, generate the rest of the inserts
                    XlFolderDocumentObject documentFolderItem = new XlFolderDocumentObject("", "", null, inputListDocumentPropertyValue.getDocumentPropertyValues());
                    // Wraps the child's values in an XlFolderDocumentObject so
                    // fillInsertPropertyValues can read them along with a new list of the item's
                    // input values.
                    XlDocumentObjectManager.fillInsertPropertyValues(new ArrayList<InputDocumentValue>(elementEditDocumentValues.values()), documentFolderItem);
                }
            }
        }


        if (this.documentUIManager != null) {
            this.documentUIManager.calculateElementVisibilities(elementEditDocumentValues);
        }
    }

    private DocumentColumnLayoutType columnLayoutType;
    private int columnCount;
    private String columnWidthRatios;
    private int columnVerticalAlignment;
    private LinearLayout rootColumnLayout;
    /**
     * Receives the item views and the "+" row; it must be set before any input-list method runs.
     */
    private LinearLayout currentColumnLayout;
    private String foregroundColor;

}
