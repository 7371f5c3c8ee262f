/*
 * Serializable pair of a security function code and its display name, set once in the constructor.
 */
package nl.wellenix.android.map.xlorganisation;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure, and
 * changing the fields or methods changes that derived value.
 */
public class XlSecurityFunction implements Serializable {

    private String securityFunctionCode;
    private String securityFunctionName;

    public XlSecurityFunction(String securityFunctionCode, String securityFunctionName){
        this.securityFunctionCode = securityFunctionCode;
        this.securityFunctionName = securityFunctionName;
    }

    public String getSecurityFunctionCode() {
        return securityFunctionCode;
    }

    public String getSecurityFunctionName() {
        return securityFunctionName;
    }
}
