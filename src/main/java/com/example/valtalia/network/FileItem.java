/*
 * Describes one recorded file by its name, an index array, begin and end DateTime, and size. clone
 * is Object's shallow copy, so the copy shares indexes and both DateTime objects with the
 * original.
 */
package com.example.valtalia.network;

public final class FileItem implements Cloneable {
	// 文件名
	public String fileName;
	public int[] indexes;
	// 文件开始时间
	public DateTime beginTime;
	// 结束时间
	public DateTime endTime;
	// 文件大小
	public int fileSize;

	public FileItem() {
	}

	@Override
	public final Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	@Override
	public final String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("FileItem{");
		sb.append("strFileName='");
		sb.append(this.fileName);
		sb.append('\'');
		sb.append(", fileBeginTime=");
		// Requires non-null beginTime and endTime, since toString is called on each.
		sb.append(this.beginTime.toString());
		sb.append(", fileEndTime=");
		sb.append(this.endTime.toString());
		sb.append(", nFileSize=");
		sb.append(this.fileSize);
		sb.append('}');
		return sb.toString();
	}

	/**
	 * 计算文件时长，单位:毫秒
	 *
	 * @return
	 */
	private long durationMillis() {
		// Gives a whole-second difference; for example, begin 10:00:00 and end 10:01:30 give
		// 90000, and any milliseconds are dropped by toEpochMillis.
		long startMillis = this.beginTime.toEpochMillis();
		long endMillis = this.endTime.toEpochMillis();
		return endMillis - startMillis;
	}
}
