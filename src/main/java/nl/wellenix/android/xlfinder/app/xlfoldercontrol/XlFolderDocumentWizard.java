/*
 * Holds one document wizard as tied to a folder document: its identifiers, name, text, image flag,
 * type and display mode, plus the related object's id and an optional creation time. The
 * constructor sets every field once, and getters are the only way to read them. Two nested enums
 * turn stored integer codes into constants through fromInteger. The button class reads the display
 * mode and creation time to decide how the wizard is drawn.
 */
package nl.wellenix.android.xlfinder.app.xlfoldercontrol;

import java.util.Date;

public class XlFolderDocumentWizard
{
    private String documentWizardId;
    private String documentWizardCode;
    private String documentWizardName;
    private String documentWizardText;
    private boolean documentWizardHasImage;
    private XlDocumentWizardType documentWizardType;
    private XlDocumentWizardDisplayMode documentWizardDisplayMode;
    private String folderDocumentId;
    private String folderDocumentObjectId;
    /**
     * May be null; when present, the button shows the time elapsed since this moment instead of
     * the wizard name.
     */
    private Date folderDocumentObjectCreateTime;

    public XlFolderDocumentWizard(String documentWizardId,
                                  String documentWizardCode,
                                  String documentWizardName,
                                  String documentWizardText,
                                  boolean documentWizardHasImage,
                                  XlDocumentWizardType documentWizardType,
                                  XlDocumentWizardDisplayMode documentWizardDisplayMode,
                                  String folderDocumentId,
                                  String folderDocumentObjectId,
                                  Date folderDocumentObjectCreateTime)
    {
        this.documentWizardId = documentWizardId;
        this.documentWizardCode = documentWizardCode;
        this.documentWizardName = documentWizardName;
        this.documentWizardText = documentWizardText;
        this.documentWizardHasImage = documentWizardHasImage;
        this.documentWizardType = documentWizardType;
        this.documentWizardDisplayMode = documentWizardDisplayMode;
        this.folderDocumentId = folderDocumentId;
        this.folderDocumentObjectId = folderDocumentObjectId;
        this.folderDocumentObjectCreateTime = folderDocumentObjectCreateTime;
    }

    public String getDocumentWizardId()
    {
        return this.documentWizardId;
    }

    public String getDocumentWizardCode()
    {
        return this.documentWizardCode;
    }

    public String getDocumentWizardName()
    {
        return this.documentWizardName;
    }

    public String getDocumentWizardText()
    {
        return this.documentWizardText;
    }

    public boolean isDocumentWizardHasImage()
    {
        return this.documentWizardHasImage;
    }

    public XlDocumentWizardType getDocumentWizardType()
    {
        return this.documentWizardType;
    }

    public XlDocumentWizardDisplayMode getDocumentWizardDisplayMode()
    {
        return this.documentWizardDisplayMode;
    }

    public String getFolderDocumentId()
    {
        return this.folderDocumentId;
    }

    public String getFolderDocumentObjectId()
    {
        return this.folderDocumentObjectId;
    }

    public Date getFolderDocumentObjectCreateTime()
    {
        return this.folderDocumentObjectCreateTime;
    }

    /**
     * Constants are listed alphabetically rather than by code, so declaration order does not match
     * getValue; the codes run from 0 to 12, each used once.
     */
    public enum XlDocumentWizardType
    {
        ClassListAction(0),
        CmsHeaderAction(9),
        CmsHeaderTimer(10),
        CmsLogonScreenAction(5),
        CmsLogonScreenCenterAction(6),
        HeaderAction(1),
        HeaderTimer(2),
        LogonScreenAction(3),
        LogonScreenCenterAction(4),
        PortalHeaderAction(11),
        PortalHeaderTimer(12),
        PortalLogonScreenAction(7),
        PortalLogonScreenCenterAction(8);

        private int _value;

        private XlDocumentWizardType(int Value) {
            this._value = Value;
        }

        public int getValue() {
            return _value;
        }

        /**
         * Scans values() and compares each code; the Integer argument is unboxed for the
         * comparison, so null throws NullPointerException. For example, 9 yields CmsHeaderAction,
         * while 13 matches nothing and returns null.
         */
        public static XlDocumentWizardType fromInteger(Integer value) {
            for (XlDocumentWizardType v : values()) {
                if (v.getValue() == value) {
                    return v;
                }
            }
            return null;
        }
    }

    /**
     * Codes 0 to 4, one per constant; Disabled makes the button inactive and half transparent.
     */
    public enum XlDocumentWizardDisplayMode
    {
        Disabled(3),
        Elevated(1),
        Essential(2),
        Hidden(4),
        Standard(0);

        private int _value;

        private XlDocumentWizardDisplayMode(int Value) {
            this._value = Value;
        }

        public int getValue() {
            return _value;
        }

        /**
         * Same lookup as the type enum: 3 returns Disabled, an unknown code such as 5 returns
         * null, and a null argument fails on unboxing.
         */
        public static XlDocumentWizardDisplayMode fromInteger(Integer value) {
            for (XlDocumentWizardDisplayMode v : values()) {
                if (v.getValue() == value) {
                    return v;
                }
            }
            return null;
        }
    }
}
