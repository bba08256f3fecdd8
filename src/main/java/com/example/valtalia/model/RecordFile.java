/*
 * One recording, with its name, begin and end times, an int size and frame offsets. The accessors
 * read fields of the begin time directly.
 */
package com.example.valtalia.model;

public final class RecordFile implements Cloneable {
    public String fileName;
    public DateTime beginTime;
    public DateTime endTime;
    public int fileSize;
    public int[] frameOffsets;

    private int getBeginYear() {
        return beginTime.year;
    }

    private int getBeginMonth() {
        int month = beginTime.month;
        return month;
    }

    private int getBeginDay() {
        return beginTime.day;
    }

    private int getBeginHour() {
        return beginTime.hour;
    }

    private int getBeginMinute() {
        return beginTime.minute;
    }

    private int getBeginSecond() {
        return beginTime.second;
    }

    /**
     * Both ends go through DateTime.toMillis, which has whole-second resolution, so an end 90
     * seconds after the begin gives 90000.
     */
    private long getDurationMillis() {
        long begin = beginTime.toMillis();
        long end = endTime.toMillis();
        return end - begin;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public final String toString() {
        // Needs beginTime and endTime to be non-null, or a NullPointerException is thrown.
        return "FileItem{strFileName='" + fileName +
                "', fileBeginTime=" + beginTime.toString() +
                ", fileEndTime=" + endTime.toString() +
                ", nFileSize=" + fileSize + "}";
    }

    private int reserved1;
    private int reserved2;
    private int reserved3;
    private int reserved4;
    private int reserved5;
    private int reserved6;
}
