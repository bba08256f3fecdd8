/*
 * Plain record of a name, mode and size, filled by ParamManager2.
 */
package com.example.valtalia.other;

public final class ParamHolder {
    public String name;
    public short mode;
    public int size;
    private ParamManager2 manager;

    public ParamHolder(ParamManager2 manager) {}
}
