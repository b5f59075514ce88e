// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.header.errorcode;

import java.io.Serializable;

public class ErrorCode implements Serializable {
    private String code;
    private String details;

    public ErrorCode() {
    }

    public ErrorCode(String code, String details) {
        this.code = code;
        this.details = details;
    }

    public String getDetails() {
        return details;
    }

    @Override
    public String toString() {
        return String.format("ErrorCode[code: %s, details: %s]", code, details);
    }
}
