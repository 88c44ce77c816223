/*
 * Holds a numeric id, a string value and the tracker library's CustomVar type, all set once in the
 * constructor and only read back through getters afterwards.
 */
package ch.sbb.mobile.android.vnext.common.tracking;

import com.atinternet.tracker.CustomVar;

public class CustomVarModel {
    private int id;
    private String value;
    private CustomVar.CustomVarType varType;

    public CustomVarModel(int id, String value, CustomVar.CustomVarType varType) {
        this.id = id;
        this.value = value;
        this.varType = varType;
    }

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public CustomVar.CustomVarType getVarType() {
        return varType;
    }
}
