/*
 * Supplies HeartbeatSender with the current PlaneControl and offers a stopSending hook.
 */
package com.example.valtalia.heartbeat;

import com.example.valtalia.control.PlaneControl;

public interface ControlSource {
    PlaneControl getControl();

    void stopSending();
}
