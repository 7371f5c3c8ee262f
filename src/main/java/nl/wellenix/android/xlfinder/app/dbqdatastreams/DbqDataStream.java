/*
 * Builds a stream description from a packed stream id string: the id is unpacked by
 * DbqString.unpackBinaryString, stripped of its prefix, and read as comma-separated key:value
 * pairs that fill the fields. The id is also kept as passed, and the downloaded flag starts false
 * and is set by callers.
 */
package nl.wellenix.android.xlfinder.app.dbqdatastreams;

import java.io.Serializable;

import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.xlfinder.app.dbqcontrols.DbqString;

//Identified by a long string prefixed with "streamid:", commas and colons separated string containing additional information
public class DbqDataStream implements Serializable {
    private String dataStreamId;
    private String dataStoreCode;
    private String dataNodePath;
    private String dataStreamCode;
    private int dataStreamSize;
    private int dataStreamVersionNumber;
    private String fileName;
    /**
     * Not set by the constructor; only setDataStreamIsDownloaded changes it from false.
     */
    private boolean dataStreamIsDownloaded;

    public DbqDataStream(String streamId) {
        this.dataStreamId = streamId;
        // A null or empty id leaves every parsed field null or 0.
        if (!XlString.isNullOrEmpty(streamId)) {
            // replace removes every occurrence of the prefix, not only a leading one.
            String streamidtuple = DbqString.unpackBinaryString(streamId).replace("streamid:", ""); //decompress and take streamid/string out
            String[] streamidfields = streamidtuple.split(",");
            for (String streamidfield : streamidfields) {
                // For example, the field datastreamsize:42 splits into the code datastreamsize and
                // the value 42, which is parsed to an int; any text after a second colon is
                // dropped.
                String[] property = streamidfield.split(":");
                String streamcode = property[0];
                String streamvalue = property[1];
                // Keys match case-sensitively and unknown keys are ignored; a repeated key keeps
                // its last value.
                if (streamcode.equals("datastorecode")) this.dataStoreCode = streamvalue;
                else if (streamcode.equals("datanodepath")) this.dataNodePath = streamvalue;
                else if (streamcode.equals("datastreamcode")) this.dataStreamCode = streamvalue;
                else if (streamcode.equals("datastreamsize")) this.dataStreamSize = Integer.parseInt(streamvalue);
                else if (streamcode.equals("datastreamversionnumber"))
                    this.dataStreamVersionNumber = Integer.parseInt(streamvalue);
                else if (streamcode.equals("filename")) this.fileName = streamvalue;
            }
        }
    }

    public String getDataStreamId()
    {
        return this.dataStreamId;
    }

    public String getDataStoreCode()
    {
        return this.dataStoreCode;
    }

    public String getDataNodePath()
    {
        return this.dataNodePath;
    }

    public String getDataStreamCode()
    {
        return this.dataStreamCode;
    }

    public int getDataStreamSize()
    {
        return this.dataStreamSize;
    }

    public int getDataStreamVersionNumber()
    {
        return this.dataStreamVersionNumber;
    }

    public String getFileName()
    {
        return this.fileName;
    }

    public boolean getDataStreamIsDownloaded() {return this.dataStreamIsDownloaded; }

    public void setDataStreamIsDownloaded(boolean value) { this.dataStreamIsDownloaded = value; }

}
