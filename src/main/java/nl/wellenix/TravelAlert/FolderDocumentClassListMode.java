/*
 * Maps 25 list modes to long codes covering 0 to 24, with each code used once, and turns a code's
 * decimal text back into its constant. The constants are declared in alphabetical order, so
 * ordinal() and positions in values() have nothing to do with the code. Callers must go through
 * getValue() and fromString() instead.
 */
package nl.wellenix.TravelAlert;

public enum FolderDocumentClassListMode {
    DASHBOARD(5),
    DEFAULTDASHBOARD(9),
    DEVELOPERTOOLS(11),
    DOCUMENTDYNAMICWIZARDVIEW(3),
    HEADERFILTER(24),
    HISTORYLIST(1),
    KANBANBOARD(16),
    KNOWLEDGEBASE(14),
    KNOWLEDGEBASEDOCUMENTLIST(18),
    KNOWLEDGEBASEFILELIST(23),
    KNOWLEDGEBASEFOLDERLIST(17),
    /**
     * LIST holds code 0 even though its ordinal is 11, so the code and the ordinal cannot be used
     * in place of each other.
     */
    LIST(0),
    MAP(22),
    MATTERPORTMODEL(10),
    MENU(2),
    PERSISTENTDASHBOARDLIST(21),
    RECORDVIEWLIST(20),
    SEARCHLIST(6),
    TILEDDOCUMENTLIST(7),
    TILEDLIST(19),
    TIMELINE(13),
    TRANSIENTDASHBOARDLIST(8),
    TREE(12),
    TREELIST(4),
    WORKFLOW(15)
    ;

    private FolderDocumentClassListMode(long value) {
        this.m_Value = value;
    }

    /**
     * Returns the code as a boxed Long; fromString relies on its toString() giving plain decimal
     * text such as "24".
     */
    public Long getValue() {
        return m_Value;
    }

    /**
     * Has one branch per constant and compares the input with that constant's code text. Every
     * code is distinct, so at most one branch can match and the order of branches does not change
     * the result. A new constant needs its own branch here too, or its code will come back as
     * null. For example, "16" yields KANBANBOARD and "25" yields null.
     */
    public static FolderDocumentClassListMode fromString(String input) {
        FolderDocumentClassListMode enumValue = null;
        if (input.equals(DASHBOARD.getValue().toString())) {
            enumValue = DASHBOARD;
        } else if (input.equals(DEFAULTDASHBOARD.getValue().toString())) {
            enumValue = DEFAULTDASHBOARD;
        } else if (input.equals(DEVELOPERTOOLS.getValue().toString())) {
            enumValue = DEVELOPERTOOLS;
        } else if (input.equals(DOCUMENTDYNAMICWIZARDVIEW.getValue().toString())) {
            enumValue = DOCUMENTDYNAMICWIZARDVIEW;
        } else if (input.equals(HEADERFILTER.getValue().toString())) {
            enumValue = HEADERFILTER;
        } else if (input.equals(HISTORYLIST.getValue().toString())) {
            enumValue = HISTORYLIST;
        } else if (input.equals(KANBANBOARD.getValue().toString())) {
            enumValue = KANBANBOARD;
        } else if (input.equals(KNOWLEDGEBASE.getValue().toString())) {
            enumValue = KNOWLEDGEBASE;
        } else if (input.equals(KNOWLEDGEBASEDOCUMENTLIST.getValue().toString())) {
            enumValue = KNOWLEDGEBASEDOCUMENTLIST;
        } else if (input.equals(KNOWLEDGEBASEFILELIST.getValue().toString())) {
            enumValue = KNOWLEDGEBASEFILELIST;
        } else if (input.equals(KNOWLEDGEBASEFOLDERLIST.getValue().toString())) {
            enumValue = KNOWLEDGEBASEFOLDERLIST;
        } else if (input.equals(LIST.getValue().toString())) {
            enumValue = LIST;
        } else if (input.equals(MAP.getValue().toString())) {
            enumValue = MAP;
        } else if (input.equals(MATTERPORTMODEL.getValue().toString())) {
            enumValue = MATTERPORTMODEL;
        } else if (input.equals(MENU.getValue().toString())) {
            enumValue = MENU;
        } else if (input.equals(PERSISTENTDASHBOARDLIST.getValue().toString())) {
            enumValue = PERSISTENTDASHBOARDLIST;
        } else if (input.equals(RECORDVIEWLIST.getValue().toString())) {
            enumValue = RECORDVIEWLIST;
        } else if (input.equals(SEARCHLIST.getValue().toString())) {
            enumValue = SEARCHLIST;
        } else if (input.equals(TILEDDOCUMENTLIST.getValue().toString())) {
            enumValue = TILEDDOCUMENTLIST;
        } else if (input.equals(TILEDLIST.getValue().toString())) {
            enumValue = TILEDLIST;
        } else if (input.equals(TIMELINE.getValue().toString())) {
            enumValue = TIMELINE;
        } else if (input.equals(TRANSIENTDASHBOARDLIST.getValue().toString())) {
            enumValue = TRANSIENTDASHBOARDLIST;
        } else if (input.equals(TREE.getValue().toString())) {
            enumValue = TREE;
        } else if (input.equals(TREELIST.getValue().toString())) {
            enumValue = TREELIST;
        } else if (input.equals(WORKFLOW.getValue().toString())) {
            enumValue = WORKFLOW;
        }
        // Null means the text matched no code, so callers must check for it before use.
        return enumValue;
    }

    /**
     * Set once in the constructor and not assigned anywhere else.
     */
    private long m_Value;
}
