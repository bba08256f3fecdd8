/*
 * Eagerly created singleton holding one ParamHolder. setParams writes its three fields and
 * copyParams reads them, both under the manager's lock, so a copy reflects a single setParams
 * call.
 */
package com.example.valtalia.other;

public final class ParamManager2 {
    private static ParamManager2 instance = new ParamManager2();
    private ParamHolder params = new ParamHolder(this);

    private static ParamManager2 getInstance() {
        return instance;
    }

    private void setParams(String name, short mode, int size) {
        synchronized (this) {
            this.params.name = name;
            this.params.mode = mode;
            this.params.size = size;
        }
    }

    private ParamHolder copyParams() {
        ParamHolder copy = new ParamHolder(this);
        synchronized (this) {
            copy.name = this.params.name;
            copy.mode = this.params.mode;
            copy.size = this.params.size;
        }
        return copy;
    }
}
