/*
 * Read-only record holding one exit-retention description string.
 */
package jc.product.model;

public class ExitRetain {

    private String exitRetainDesc;

    public String getExitRetainDesc() {
        return exitRetainDesc;
    }
}
