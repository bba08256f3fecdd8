/*
 * Groups a folder name, null until set, with a list of FileItem entries that starts empty.
 */
package com.example.valtalia.network;

import java.util.ArrayList;
import java.util.List;

public final class FileList {
	// 文件夹名
	public String folder;
	// 文件列表
	public List<FileItem> files;

	public FileList() {
		this.folder = null;
		this.files = new ArrayList<>();
	}
}
