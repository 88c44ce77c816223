/*
 * Delivers one finished load result to its target: a success result's image goes to onSuccess, an
 * error result's image to onError, and any other result type fails an assertion.
 */
package com.cyletec;

public final class ResultDispatcher3 implements Processor {
    public final Context2 target;
    public final ResultSource result;

    public ResultDispatcher3(Context2 imageLoadContext, ResultSource result) {
        this.target = imageLoadContext;
        this.result = result;
    }

    @Override // com.cyletec.Processor
    public final void dispatch() {
        ResultSource result = this.result;
        if (result instanceof SuccessResult) {
            this.target.onSuccess(((SuccessResult) result).image);
        } else if (result instanceof ErrorResult) {
            this.target.onError(((ErrorResult) result).image);
        } else {
            Assertions.fail();
        }
    }
}
