package com.example.valtalia.network;

/**
 * Holds the latest file listing behind the instance lock; the listing can arrive in several
 * chunks.
 */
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
        String localString = null;
        synchronized (this)
        {
            if (this.fileList.folder != null)
                localString = new String(this.fileList.folder);
            return localString;
        }

    }

    /**
     * Deep-copies the item objects, but indexes is a shared reference, not a copy.
     */
    private FileList copyFileList()
    {
        FileList localFileList1 = new FileList();
        synchronized (this)
        {
            localFileList1.folder = this.fileList.folder;
            for (int i = 0; i < this.fileList.files.size(); i++)
            {
                FileItem localFileItem = (FileItem) this.fileList.files.get(i);
                FileItem localFileItem2 = new FileItem();
                localFileItem2.beginTime = localFileItem.beginTime;
                localFileItem2.endTime = localFileItem.endTime;
                localFileItem2.fileSize = localFileItem.fileSize;
                localFileItem2.fileName = localFileItem.fileName;
                localFileItem2.indexes = localFileItem.indexes;
                localFileList1.files.add(localFileItem2);
            }
        }
        return localFileList1;
    }

    /**
     * A startIndex of 0 or less starts a new listing by clearing the files and setting the folder;
     * higher values append. The items array must hold at least count entries, and a negative count
     * adds nothing.
     */
    public final int updateFileList(String folder, short startIndex, short count, FileItem[] items)
    {
        synchronized (this)
        {
            if (startIndex <= 0)
            {
                this.fileList.files.clear();
                this.fileList.folder = folder;
            }
            for (int i = 0; i < count; i++)
            {
                FileItem localFileItem2 = new FileItem();
                localFileItem2.beginTime = items[i].beginTime;
                localFileItem2.endTime = items[i].endTime;
                localFileItem2.fileSize = items[i].fileSize;
                localFileItem2.fileName = items[i].fileName;
                localFileItem2.indexes = items[i].indexes;
                this.fileList.files.add(localFileItem2);
            }
        }
        return 0;
    }
}
