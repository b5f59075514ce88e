/*
 * Mutable holder for one page, handed to a PagedQueryResultHandler: it carries a data list or an
 * ErrorCode, and both stay null until a setter is called.
 */
package org.fenlario.zwatch.driver;

import java.util.List;

import org.fenlario.header.errorcode.ErrorCode;

/**
 * One page of a paged query. A result with neither data nor error marks the end.
 */
public class PagedQueryResult<T> {
    private List<T> data;
    private ErrorCode error;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public ErrorCode getError() {
        return error;
    }

    public void setError(ErrorCode error) {
        this.error = error;
    }
}
