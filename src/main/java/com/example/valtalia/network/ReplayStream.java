package com.example.valtalia.network;

/**
 * A connection's stream of the recordings on the device's card: a replay session (type 3) read,
 * decoded and handed to the data callback by a ReplayReader.
 */
public final class ReplayStream {
    /**
     * Every method only forwards to this one reader, and its return codes pass through unchanged.
     */
    private final ReplayReader reader = new ReplayReader();

    public final int createReader() {
        return reader.createReader();
    }

    public final int destroyReader() {
        return reader.destroyReader();
    }

    public final void setYOffset(int offset) {
        reader.setYOffset(offset);
    }

    public final int start(int clientHandle, int channel, DataCallback callback) {
        return reader.start(clientHandle, channel, callback);
    }

    public final int stop() {
        return reader.stop();
    }
}
