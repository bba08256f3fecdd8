/*
 * Keeps one process-wide FileList of file items and their folder, created in the static
 * initializer and reached through getInstance. updateFileList appends pages of items under the
 * holder's lock, starting a fresh list when startIndex is zero or less. getFolder and copyFileList
 * read under the same lock and return copies, so callers never hold the shared list. Each FileItem
 * is copied field by field, but its indexes value is shared with the source item.
 */
package com.example.valtalia.network;

public final class FileListHolder
{
    private static FileListHolder instance;
    private FileList fileList;

    static
    {
        instance = new FileListHolder();
    }

    public FileListHolder()
    {
        this.fileList = new FileList();
    }

    public static FileListHolder getInstance()
    {
        return instance;
    }

    private String getFolder()
    {
        String folder = null;
        synchronized (this)
        {
            if (this.fileList.folder != null)
                folder = new String(this.fileList.folder);
            return folder;
        }

    }

    private FileList copyFileList()
    {
        FileList copy = new FileList();
        synchronized (this)
        {
            copy.folder = this.fileList.folder;
            for (int i = 0; i < this.fileList.files.size(); i++)
            {
                FileItem item = this.fileList.files.get(i);
                FileItem itemCopy = new FileItem();
                itemCopy.beginTime = item.beginTime;
                itemCopy.endTime = item.endTime;
                itemCopy.fileSize = item.fileSize;
                itemCopy.fileName = item.fileName;
                itemCopy.indexes = item.indexes;
                copy.files.add(itemCopy);
            }
        }
        return copy;
    }

    public final int updateFileList(String folder, short startIndex, short count, FileItem[] items)
    {
        synchronized (this)
        {
            // Only a reset call records the folder. For example, startIndex 0 with count 3 clears
            // the list and adds three items, and a later call with startIndex 3 and count 2
            // appends two, giving five.
            if (startIndex <= 0)
            {
                this.fileList.files.clear();
                this.fileList.folder = folder;
            }
            // Reads the first count entries, so items must hold at least that many; a count of 0
            // or less adds nothing.
            for (int i = 0; i < count; i++)
            {
                FileItem itemCopy = new FileItem();
                itemCopy.beginTime = items[i].beginTime;
                itemCopy.endTime = items[i].endTime;
                itemCopy.fileSize = items[i].fileSize;
                itemCopy.fileName = items[i].fileName;
                itemCopy.indexes = items[i].indexes;
                this.fileList.files.add(itemCopy);
            }
        }
        return 0;
    }
}
