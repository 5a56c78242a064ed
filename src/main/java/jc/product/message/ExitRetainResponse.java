/*
 * Wrapper that Gson fills from the exit-retain JSON. ProductSdk.getExitList returns its
 * exitRetainList key unchanged.
 */
package jc.product.message;

import java.util.List;

import jc.product.model.ExitRetain;

public class ExitRetainResponse {
    private List<ExitRetain> exitRetainList;

    public List<ExitRetain> getExitRetainList() {
        return exitRetainList;
    }

    public void setExitRetainList(List<ExitRetain> exitRetainList) {
        this.exitRetainList = exitRetainList;
    }
}
