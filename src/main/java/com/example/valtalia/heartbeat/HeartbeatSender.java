/*
 * Sends control packets to the device in a loop on an Android Handler. start sends the menu
 * command with value 1, sets running and posts this runnable. Each run asks the ControlSource for
 * its current PlaneControl, sends that packet under the control command and posts itself again
 * after intervalMs. stop sends value 0 and clears running, so the next queued run sends nothing
 * and does not reschedule.
 */
package com.example.valtalia.heartbeat;

import android.os.Handler;

import com.example.valtalia.control.PlaneControl;
import com.example.valtalia.network.DeviceManager;
import com.example.valtalia.network.DeviceUtils;
import com.example.valtalia.network.PacketWriter;
import com.example.valtalia.other.Constants;

public final class HeartbeatSender implements Runnable {
    private static int controlCommand = Constants.UCMDPLN_FLYCTRLPARAM_REQ;
    private static int controlReply = Constants.UCMDPLN_FLYCTRLPARAM_RSP;
    private static int menuCommand = Constants.SETUCMDPLN_FLYCTRLMENU_REQ;
    private static int menuReply = Constants.SETUCMDPLN_FLYCTRLMENU_RSP;

    private ControlSource source;
    private boolean running = false;
    private int intervalMs = 5;
    /**
     * Bound to the looper of the thread that constructs the sender, so every run executes on that
     * thread, and that thread needs a looper.
     */
    private Handler handler = new Handler();

    private HeartbeatSender(ControlSource source) {
        this.source = source;
    }

    /**
     * The menu command with 1 goes out before the first control packet is queued.
     */
    private void start() {
        sendCommandValue(1);
        running = true;
        handler.post(this);
    }

    /**
     * Queued runs are not removed; the next one sees running false and ends the loop.
     */
    private void stop() {
        sendCommandValue(0);
        running = false;
    }

    private void setIntervalMs(int intervalMs) {
        this.intervalMs = intervalMs;
    }

    private boolean isRunning() {
        return running;
    }

    private void sendCommand() {
        PlaneControl control = source.getControl();
        PacketWriter writer = control.createPacket();
        DeviceManager.sendCommand(DeviceUtils.deviceId, controlCommand, 100, writer.buffer, writer.position);
    }

    /**
     * Packs one int into a four-byte buffer and sends only the bytes written so far, as given by
     * position.
     */
    private static void sendCommandValue(int value) {
        PacketWriter writer = new PacketWriter(4);
        writer.writeInt(value);
        DeviceManager.sendCommand(DeviceUtils.deviceId, menuCommand, 100, writer.buffer, writer.position);
    }

    @Override
    public final void run() {
        if (running) {
            PlaneControl control = source.getControl();
            PacketWriter writer = control.createPacket();
            DeviceManager.sendCommand(DeviceUtils.deviceId, controlCommand, 100, writer.buffer, writer.position);
            // Reposting after each send keeps the loop alive; the gap is intervalMs, 5 ms unless
            // changed.
            handler.postDelayed(this, intervalMs);
        }
    }
}
