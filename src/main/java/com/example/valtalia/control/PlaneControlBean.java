/*
 * Models one control frame as eight byte fields and writes them, in declaration order, into an
 * eight-byte PacketWriter. The payload fields start from class defaults and change only through
 * the private setters. createPacket reads the current values, recomputes the check byte from the
 * five payload bytes and stores it back into checkByte before writing it, so toString shows the
 * value from the last packet built. Header and tailor come from Constants and frame the payload.
 */
package com.example.valtalia.control;

import com.example.valtalia.network.PacketWriter;
import com.example.valtalia.other.Constants;

public final class PlaneControlBean implements PlaneControl {
    /**
     * Buffer size for createPacket, equal to the eight bytes it writes: header, five payload
     * bytes, check byte and tailor.
     */
    private static byte packetLength = 8;
    /**
     * Starting value for both direction bytes and rotateLr; its bit pattern on the wire is 0x80.
     */
    private static byte defaultDirection = -128;
    private static byte reserved = 0;

    private byte header = Constants.CONTROL_HEADER;
    private byte directionLr = defaultDirection;
    private byte directionFb = defaultDirection;
    private byte accelerator = 0;
    private byte rotateLr = defaultDirection;
    private byte flag = 0;
    /**
     * Stays 0 until createPacket or computeCheckByte fills it in.
     */
    private byte checkByte = 0;
    private byte tailor = Constants.CONTROL_TAILOR;

    private void setHeader(byte header) {
        this.header = header;
    }

    private void setMovement(byte directionLr, byte directionFb, byte rotateLr, byte accelerator) {
        this.directionLr = directionLr;
        this.directionFb = directionFb;
        this.accelerator = accelerator;
        this.rotateLr = rotateLr;
    }

    private void setDirection(byte directionLr, byte directionFb) {
        this.directionLr = directionLr;
        this.directionFb = directionFb;
    }

    private void setDirectionLr(byte directionLr) {
        this.directionLr = directionLr;
    }

    private void setDirectionFb(byte directionFb) {
        this.directionFb = directionFb;
    }

    private void setAccelerator(byte accelerator) {
        this.accelerator = accelerator;
    }

    private void setRotateLrAndAccelerator(byte rotateLr, byte accelerator) {
        this.accelerator = accelerator;
        this.rotateLr = rotateLr;
    }

    private void setRotateLr(byte rotateLr) {
        this.rotateLr = rotateLr;
    }

    private void setFlag(byte flag) {
        this.flag = flag;
    }

    private void setCheckByte(byte checkByte) {
        this.checkByte = checkByte;
    }

    private void setTailor(byte tailor) {
        this.tailor = tailor;
    }

    private byte getHeader() {
        return header;
    }

    private byte getDirectionLr() {
        return directionLr;
    }

    private byte getDirectionFb() {
        return directionFb;
    }

    private byte getAccelerator() {
        return accelerator;
    }

    private byte getRotateLr() {
        return rotateLr;
    }

    private byte getFlag() {
        return flag;
    }

    // The check byte is the XOR of the five payload bytes.
    private byte computeCheckByte() {
        checkByte = (byte) (directionLr ^ directionFb ^ accelerator ^ rotateLr ^ flag);
        return checkByte;
    }

    private byte getTailor() {
        return tailor;
    }

    @Override
    public final PacketWriter createPacket() {
        PacketWriter writer = new PacketWriter(packetLength);
        writer.writeByte(header);
        writer.writeByte(directionLr);
        writer.writeByte(directionFb);
        writer.writeByte(accelerator);
        writer.writeByte(rotateLr);
        writer.writeByte(flag);
        // With the defaults this is 0x80 ^ 0x80 ^ 0x00 ^ 0x80 ^ 0x00 = 0x80, so an untouched frame
        // carries check byte -128. The result is kept in the field so toString can report it.
        checkByte = (byte) (directionLr ^ directionFb ^ accelerator ^ rotateLr ^ flag);
        writer.writeByte(checkByte);
        writer.writeByte(tailor);
        return writer;
    }

    @Override
    public final String toString() {
        // Bytes print as signed decimals, so a 0x80 field shows as -128.
        return "PlaneControlBean{header=" + header +
                ", direction_lr=" + directionLr +
                ", direction_fb=" + directionFb +
                ", accelerator=" + accelerator +
                ", rotate_lr=" + rotateLr +
                ", flag=" + flag +
                ", checkByte=" + checkByte +
                ", tailor=" + tailor + "}";
    }
}
