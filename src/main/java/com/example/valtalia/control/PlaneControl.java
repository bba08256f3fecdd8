/*
 * Contract for anything that can turn its state into a control packet ready to send.
 */
package com.example.valtalia.control;

import com.example.valtalia.network.PacketWriter;

public interface PlaneControl {
    PacketWriter createPacket();
}
