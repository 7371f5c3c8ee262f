/*
 * Describes one data bundle version: its code, id, name, version id, version number and creation
 * time, plus a list of DbqDataBundleStream entries, one per stream in the bundle. It is built
 * either directly from values or by parsing an XML string whose property elements are matched on
 * their Name attribute. getDataBundleStream looks a stream up by its code. Neither constructor
 * fills the data stream id, and both start the downloaded flag at false, so callers set those two
 * afterwards through their setters.
 */
package nl.wellenix.android.xlfinder.app.dbqdatastreams;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import nl.wellenix.XlSupport.Generic.XlString;
import nl.wellenix.android.xlfinder.app.dbqcontrols.DbqString;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DbqDataBundle  implements Serializable {
    private String dataBundleCode;
    private String dataBundleId;
    private String dataBundleName;
    private Date dataBundleVersionCreateTime;
    private String dataBundleVersionId;
    private int dataBundleVersionNumber;
    private String dataStreamId; //used to store the datastreamid corresponding to the creation of this bundle
    private ArrayList<DbqDataBundleStream> dataBundleStreams;
    /**
     * Starts false in both constructors; only setDataBundleIsDownloaded changes it.
     */
    private boolean dataBundleIsDownloaded;

    /**
     * Keeps the passed stream list reference as it is; nothing here checks or copies the values.
     */
    public DbqDataBundle(String dataBundleCode, String dataBundleId, String dataBundleName, Date dataBundleVersionCreateTime, String dataBundleVersionId, int dataBundleVersionNumber, ArrayList<DbqDataBundleStream> dataBundleStreams) {
        this.dataBundleCode = dataBundleCode;
        this.dataBundleId = dataBundleId;
        this.dataBundleName = dataBundleName;
        this.dataBundleVersionCreateTime = dataBundleVersionCreateTime;
        this.dataBundleVersionId = dataBundleVersionId;
        this.dataBundleVersionNumber = dataBundleVersionNumber;
        this.dataBundleStreams = dataBundleStreams;
        this.dataBundleIsDownloaded = false; //not downloaded yet, since it is a new object
    }

    /**
     * Parses the XML in the string. If loading throws, the exception is printed and every field
     * except the downloaded flag keeps its default (null, or 0 for the version number), so callers
     * get an empty bundle rather than an exception.
     */
    public DbqDataBundle(String dataBundledatastreamxmlstring)
    {
        this.dataBundleIsDownloaded = false; //default value
        Document xmldatastream = null;
        try {
            xmldatastream = DbqString.loadXmlFromString(dataBundledatastreamxmlstring);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (xmldatastream != null) {
            // The document's first child is the root; the root's first child holds the property
            // elements, each identified by its Name attribute, and the loop reads every one of
            // them.
            Node TypeNodes = xmldatastream.getChildNodes().item(0);
            NodeList PropertiesNode = TypeNodes.getChildNodes().item(0).getChildNodes();

            for (int i = 0; i < PropertiesNode.getLength(); i++)  //loop HEADERS
            {
                Element  NodeElement = (Element) PropertiesNode.item(i); //Node as element
                String ElementName = NodeElement.getAttribute("Name"); //attribute to switch on
                // Names that match no case are skipped; a name that appears twice overwrites the
                // earlier value.
                switch(ElementName)
                {
                    case "DataBundleCode":
                        this.dataBundleCode = DbqString.getCharacterDataFromXmlElement(NodeElement);
                        break;
                    case "DataBundleId":
                        this.dataBundleId = DbqString.getCharacterDataFromXmlElement(NodeElement);
                        break;
                    case "DataBundleName":
                        this.dataBundleName = DbqString.getCharacterDataFromXmlElement(NodeElement);
                        break;
                    case "DataBundleVersionCreateTime":
                        String versiondatestring = DbqString.getCharacterDataFromXmlElement(NodeElement);
                        // The pattern expects year/month/day, a space, then hours, minutes,
                        // seconds and milliseconds, all separated by colons.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd' 'HH:mm:ss:SSS");
                        Calendar cal = Calendar.getInstance();
                        // Calendar.getInstance starts at the current time, so when parsing fails
                        // the stored creation time is the moment of parsing rather than a value
                        // from the XML.
                        try {
                            cal.setTime(simpleDateFormat.parse(versiondatestring));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        this.dataBundleVersionCreateTime = cal.getTime();
                        break;
                    case "DataBundleVersionId":
                        this.dataBundleVersionId = DbqString.getCharacterDataFromXmlElement(NodeElement);
                        break;
                    case "DataBundleVersionNumber":
                        // Integer.parseInt is not guarded here, so non-numeric text throws
                        // NumberFormatException out of the constructor.
                        this.dataBundleVersionNumber = Integer.parseInt(DbqString.getCharacterDataFromXmlElement(NodeElement));
                        break;
                    case "DataBundleStreams":
                        // A fresh list is made each time this property is seen; without this
                        // element the list stays null, which getDataBundleStream allows for.
                        this.dataBundleStreams = new ArrayList<DbqDataBundleStream>();
                        NodeList dataBundleStreamNodes = NodeElement.getChildNodes(); //retrieve all streamnodes in this datastreams collection

                        for (int b = 0; b < dataBundleStreamNodes.getLength(); b++)  //loop BUNDLENODES
                        {
                            // Each child of DataBundleStreams is one stream; its own children are
                            // that stream's properties, again matched on their Name attribute.
                            NodeList dataBundleStreamNodePropertiesNodes = dataBundleStreamNodes.item(b).getChildNodes(); //get the properties of this streamnode

                            //variables used to create dataBundleStreamObject's with all required properties per dataBundleStreamNode
                            String dbs_datastreamcode = "";
                            int dbs_datastreamsize = 0;
                            String dbs_datastreamid = "";

                            for (int r = 0; r < dataBundleStreamNodePropertiesNodes.getLength(); r++) //loop NODEPROPERTIES
                            {
                                Element dataBundleStreamNodePropElement = (Element) dataBundleStreamNodePropertiesNodes.item(r); //Node as element
                                String datafield =  dataBundleStreamNodePropElement.getAttribute("Name"); //property of the stream element

                                switch(datafield) //fill the variables for dataBundleStream creation per streamnode
                                {
                                    case "DataStreamCode":
                                        dbs_datastreamcode =  DbqString.getCharacterDataFromXmlElement(dataBundleStreamNodePropElement); //field value as a string
                                        break;
                                    case "DataStreamSize":
                                        dbs_datastreamsize = Integer.parseInt(DbqString.getCharacterDataFromXmlElement(dataBundleStreamNodePropElement)); //field value as an Integer
                                        break;
                                    case "DataStreamId":
                                        dbs_datastreamid =  DbqString.getCharacterDataFromXmlElement(dataBundleStreamNodePropElement); //field value as a string
                                        break;
                                }
                            }
                            // One DbqDataBundleStream is added per child node, in document order,
                            // even if none of its properties matched.
                            this.dataBundleStreams.add(new DbqDataBundleStream(dbs_datastreamcode, dbs_datastreamid, dbs_datastreamsize)); //create and add dataBundleStream per streamnode
                        }
                        break;
                }
            }
        }
    }


    public String getDataBundleCode() {return this.dataBundleCode;}

    public String getDataBundleId()
    {
        return this.dataBundleId;
    }

    public String getDataBundleName()
    {
        return this.dataBundleName;
    }

    public Date getDataBundleVersionCreateTime()
    {
        return this.dataBundleVersionCreateTime;
    }

    public String getDataBundleVersionId()
    {
        return this.dataBundleVersionId;
    }

    public int getDataBundleVersionNumber()
    {
        return this.dataBundleVersionNumber;
    }

    public ArrayList<DbqDataBundleStream> getDataBundleStreams() {return this.dataBundleStreams;}

    /**
     * Returns the first stream whose code equals the given one, or null for a null or empty code,
     * a missing list or no match. For example, with streams coded A and B, asking for B returns
     * the second entry.
     */
    public DbqDataBundleStream getDataBundleStream(String DataBundleStreamCodeToFind)
    {
        if (XlString.isNullOrEmpty(DataBundleStreamCodeToFind)) return null;

        if (this.dataBundleStreams != null)
        {
            for (DbqDataBundleStream dbs : this.dataBundleStreams)
            {
                if (dbs.getDataStreamCode().equals(DataBundleStreamCodeToFind)) return dbs;
            }
        }
        return null; //not found
    }

    public boolean dataBundleIsDownloaded() { return this.dataBundleIsDownloaded; }

    public void setDataBundleIsDownloaded(boolean value) { this.dataBundleIsDownloaded = value; }

    public String getDataStreamId()
    {
        return this.dataStreamId;
    }

    /**
     * Records the id of the data stream this bundle was created from; neither constructor sets it.
     */
    public void setDataStreamId(String dataStreamId)
    {
        this.dataStreamId = dataStreamId;
    }

}
