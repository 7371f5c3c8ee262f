/*
 * Maps each kind of document element to a fixed numeric code and back. Every constant stores its
 * code in m_Value through the constructor, and getValue hands that code out boxed. fromString
 * turns a decimal string back into a constant by comparing it with the text of each code in turn.
 * The 42 codes run from 0 to 41 with no gaps or repeats, so each valid string matches exactly one
 * constant. Unknown strings yield null, so callers must check the result before using it.
 */
package nl.wellenix.TravelAlert;

public enum DocumentElementType
{
    /**
     * Constants are listed alphabetically, not by code, so ordinal() and the natural enum ordering
     * do not follow the codes: AUDIO has ordinal 0 but code 6, while HEADER has code 0. Use
     * getValue when the code matters. Give any new constant an unused code, because fromString
     * returns the first match and a repeated code would hide the later constant.
     */
    AUDIO((long)6), 
    BEGINALERTBLOCK((long)39), 
    BEGINBLOCK((long)18), 
    BEGINCOLLAPSABLE((long)34), 
    BEGINCOLUMNS((long)15), 
    BEGINGRID((long)25), 
    BEGININPUTLIST((long)23), 
    BEGINLIST((long)13), 
    BEGINPLUGIN((long)32), 
    BEGINURL((long)30), 
    BUTTON((long)20), 
    CAPTCHA((long)37), 
    COLUMNBREAK((long)17), 
    ENDALERTBLOCK((long)40), 
    ENDBLOCK((long)19), 
    ENDCOLLAPSABLE((long)35), 
    ENDCOLUMNS((long)16), 
    ENDGRID((long)26), 
    ENDINPUTLIST((long)24), 
    ENDLIST((long)14), 
    ENDPLUGIN((long)33), 
    ENDURL((long)31), 
    EXPRESSION((long)38), 
    FILELINK((long)11), 
    FILELIST((long)36), 
    GRAPH((long)22), 
    GRIDCELLBREAK((long)27), 
    HEADER((long)0), 
    HTML((long)21), 
    IMAGE((long)2), 
    INCLUDEDOCUMENT((long)28), 
    INPUTPROPERTY((long)10), 
    INSERTPROPERTY((long)9), 
    LINE((long)4), 
    MAP((long)29), 
    OUTPUTPROPERTY((long)8), 
    SPACER((long)3), 
    TEXT((long)1), 
    THREAD((long)41), 
    URL((long)5), 
    VIDEO((long)12), 
    YOUTUBEVIDEO((long)7);
    
    /**
     * Set only by the constructor in the code shown; it is the code that getValue returns and that
     * fromString compares against.
     */
    private long m_Value;
    
    DocumentElementType(long Value)
    {
        m_Value = Value;
    }
    
    /**
     * The primitive code is autoboxed through Long.valueOf, so compare two results with equals or
     * by unboxing; == compares references and only happens to work inside the small cached range.
     */
    public Long getValue()
    {
        return m_Value;
    }

    /**
     * Parses the decimal text of a code, for example "39" gives BEGINALERTBLOCK. Matching is exact
     * string equality with the Long's toString output, so "039", " 39" or "+39" find nothing, and
     * a null argument throws NullPointerException at the first equals call.
     */
    public static DocumentElementType fromString(String Value)
    {
        // Checks run in declaration order and convert each code to text on every call; since codes
        // are unique, the order only changes how many comparisons happen, not which constant is
        // returned.
        if(Value.equals(AUDIO.getValue().toString())) {
            return AUDIO;
        }
        if(Value.equals(BEGINALERTBLOCK.getValue().toString())) {
            return BEGINALERTBLOCK;
        }
        if(Value.equals(BEGINBLOCK.getValue().toString())) {
            return BEGINBLOCK;
        }
        if(Value.equals(BEGINCOLLAPSABLE.getValue().toString())) {
            return BEGINCOLLAPSABLE;
        }
        if(Value.equals(BEGINCOLUMNS.getValue().toString())) {
            return BEGINCOLUMNS;
        }
        if(Value.equals(BEGINGRID.getValue().toString())) {
            return BEGINGRID;
        }
        if(Value.equals(BEGININPUTLIST.getValue().toString())) {
            return BEGININPUTLIST;
        }
        if(Value.equals(BEGINLIST.getValue().toString())) {
            return BEGINLIST;
        }
        if(Value.equals(BEGINPLUGIN.getValue().toString())) {
            return BEGINPLUGIN;
        }
        if(Value.equals(BEGINURL.getValue().toString())) {
            return BEGINURL;
        }
        if(Value.equals(BUTTON.getValue().toString())) {
            return BUTTON;
        }
        if(Value.equals(CAPTCHA.getValue().toString())) {
            return CAPTCHA;
        }
        if(Value.equals(COLUMNBREAK.getValue().toString())) {
            return COLUMNBREAK;
        }
        if(Value.equals(ENDALERTBLOCK.getValue().toString())) {
            return ENDALERTBLOCK;
        }
        if(Value.equals(ENDBLOCK.getValue().toString())) {
            return ENDBLOCK;
        }
        if(Value.equals(ENDCOLLAPSABLE.getValue().toString())) {
            return ENDCOLLAPSABLE;
        }
        if(Value.equals(ENDCOLUMNS.getValue().toString())) {
            return ENDCOLUMNS;
        }
        if(Value.equals(ENDGRID.getValue().toString())) {
            return ENDGRID;
        }
        if(Value.equals(ENDINPUTLIST.getValue().toString())) {
            return ENDINPUTLIST;
        }
        if(Value.equals(ENDLIST.getValue().toString())) {
            return ENDLIST;
        }
        if(Value.equals(ENDPLUGIN.getValue().toString())) {
            return ENDPLUGIN;
        }
        if(Value.equals(ENDURL.getValue().toString())) {
            return ENDURL;
        }
        if(Value.equals(EXPRESSION.getValue().toString())) {
            return EXPRESSION;
        }
        if(Value.equals(FILELINK.getValue().toString())) {
            return FILELINK;
        }
        if(Value.equals(FILELIST.getValue().toString())) {
            return FILELIST;
        }
        if(Value.equals(GRAPH.getValue().toString())) {
            return GRAPH;
        }
        if(Value.equals(GRIDCELLBREAK.getValue().toString())) {
            return GRIDCELLBREAK;
        }
        if(Value.equals(HEADER.getValue().toString())) {
            return HEADER;
        }
        if(Value.equals(HTML.getValue().toString())) {
            return HTML;
        }
        if(Value.equals(IMAGE.getValue().toString())) {
            return IMAGE;
        }
        if(Value.equals(INCLUDEDOCUMENT.getValue().toString())) {
            return INCLUDEDOCUMENT;
        }
        if(Value.equals(INPUTPROPERTY.getValue().toString())) {
            return INPUTPROPERTY;
        }
        if(Value.equals(INSERTPROPERTY.getValue().toString())) {
            return INSERTPROPERTY;
        }
        if(Value.equals(LINE.getValue().toString())) {
            return LINE;
        }
        if(Value.equals(MAP.getValue().toString())) {
            return MAP;
        }
        if(Value.equals(OUTPUTPROPERTY.getValue().toString())) {
            return OUTPUTPROPERTY;
        }
        if(Value.equals(SPACER.getValue().toString())) {
            return SPACER;
        }
        if(Value.equals(TEXT.getValue().toString())) {
            return TEXT;
        }
        if(Value.equals(THREAD.getValue().toString())) {
            return THREAD;
        }
        if(Value.equals(URL.getValue().toString())) {
            return URL;
        }
        if(Value.equals(VIDEO.getValue().toString())) {
            return VIDEO;
        }
        if(Value.equals(YOUTUBEVIDEO.getValue().toString())) {
            return YOUTUBEVIDEO;
        }
        // Reached for any text that is not one of "0" to "41", such as "42" or "abc"; no exception
        // is thrown.
        return null;
	}
}
