/*
 * Named list of RecordFile entries; the name starts null and the raw list starts empty.
 */
package com.example.valtalia.model;

import java.util.ArrayList;
import java.util.List;

public final class RecordFileList {
    public String name;
    public List records;

    public RecordFileList() {
        name = null;
        records = new ArrayList();
    }
}
