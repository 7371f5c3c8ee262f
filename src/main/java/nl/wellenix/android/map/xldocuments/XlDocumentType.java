/*
 * Serializable pair of a document type code and a display name; the constructor takes the code
 * first, then the name.
 */
package nl.wellenix.android.map.xldocuments;

import java.io.Serializable;

public class XlDocumentType implements Serializable {

    private static final long serialVersionUID = 1L;

    private String _documentTypeName;
    private String _documentTypeCode;

    public XlDocumentType(String documentTypeCode, String documentTypeName) {
        _documentTypeCode = documentTypeCode;
        _documentTypeName = documentTypeName;
    }

    public String getdocumentTypeName() {
        return _documentTypeName;
    }

    public String getdocumentTypeCode() {
        return _documentTypeCode;
    }
}
