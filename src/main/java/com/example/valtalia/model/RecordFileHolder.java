/*
 * Collects record files into one shared RecordFileList, possibly over several calls, and hands out
 * snapshots of it. Every access locks on the holder. Entries are copied into new RecordFile
 * objects on the way in and on the way out, but their DateTime objects and frameOffsets arrays
 * stay shared with the caller's.
 */
package com.example.valtalia.model;

public final class RecordFileHolder {
    private static RecordFileHolder instance = new RecordFileHolder();

    private RecordFileList files = new RecordFileList();

    private static RecordFileHolder getInstance() {
        return instance;
    }

    // A start index of zero or less begins a new list under the given name.
    private int appendRecordFiles(String name, short startIndex, short fileCount, RecordFile[] recordFiles) {
        synchronized (this) {
            if (startIndex <= 0) {
                files.records.clear();
                files.name = name;
            }
            // Reads the first fileCount entries, so the array must hold at least that many. A zero
            // or negative count adds nothing, and the method returns 0 in every case.
            for (int loop = 0; loop < fileCount; loop++) {
                RecordFile record = new RecordFile();
                record.beginTime = recordFiles[loop].beginTime;
                record.endTime = recordFiles[loop].endTime;
                record.fileSize = recordFiles[loop].fileSize;
                record.fileName = recordFiles[loop].fileName;
                record.frameOffsets = recordFiles[loop].frameOffsets;
                files.records.add(record);
            }
        }
        return 0;
    }

    private String getName() {
        synchronized (this) {
            if (files.name == null) {
                return null;
            }
            // Returns a fresh String; a null name stays null.
            return new String(files.name);
        }
    }

    private RecordFileList copyRecordFiles() {
        RecordFileList fileList = new RecordFileList();
        synchronized (this) {
            fileList.name = files.name;
            for (int loop = 0; loop < files.records.size(); loop++) {
                RecordFile item = (RecordFile) files.records.get(loop);
                RecordFile copy = new RecordFile();
                copy.beginTime = item.beginTime;
                copy.endTime = item.endTime;
                copy.fileSize = item.fileSize;
                copy.fileName = item.fileName;
                copy.frameOffsets = item.frameOffsets;
                fileList.records.add(copy);
            }
        }
        return fileList;
    }
}
