/*
 * A final, concrete BaseRequest that adds nothing; one constructor passes RequestParameters to the
 * superclass.
 */
package com.cyletec;

public final class DefaultRequest extends BaseRequest {


    public DefaultRequest(RequestParameters requestParameters) {
        super(requestParameters);
    }

    public DefaultRequest() {
    }
}
