/*
 * Records one stream listed in a data bundle: its code, id and size as read from the bundle, plus
 * a downloaded flag that starts false and is changed only through setDataStreamIsDownloaded.
 */
package nl.wellenix.android.xlfinder.app.dbqdatastreams;

import java.io.Serializable;

public class DbqDataBundleStream implements Serializable {
    private String dataStreamCode;
    private String dataStreamId;
    private int dataStreamSize;
    private boolean dataStreamIsDownloaded;

    /**
     * Code, id and size are kept exactly as given; the constructor does not check them.
     */
    public DbqDataBundleStream(String dataStreamCode, String dataStreamId, int dataStreamSize) {
        this.dataStreamCode = dataStreamCode;
        this.dataStreamId = dataStreamId;
        this.dataStreamSize = dataStreamSize;
        this.dataStreamIsDownloaded = false;
    }

    public String getDataStreamCode()
    {
        return this.dataStreamCode;
    }

    public String getDataStreamId()
    {
        return this.dataStreamId;
    }

    public int getDataStreamSize()
    {
        return this.dataStreamSize;
    }

    public boolean dataStreamIsDownloaded() { return this.dataStreamIsDownloaded; }

    public void setDataStreamIsDownloaded(boolean value) { this.dataStreamIsDownloaded = value; }

}
