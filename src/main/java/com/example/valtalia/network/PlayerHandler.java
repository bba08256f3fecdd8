/*
 * Runs a self-repeating timer on a Handler that feeds frames from StreamPlayer's pendingFrames
 * queue into the shared dispatcher. Each message 0 passes at most one non-empty frame to
 * enqueueImage as a 640x480 image on the player's channel. It then posts itself again 40 ms later,
 * which caps the rate at about 25 frames a second.
 */
package com.example.valtalia.network;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class PlayerHandler extends Handler
{
    private StreamPlayer player;

    PlayerHandler(StreamPlayer player)
    {
        this.player = player;
    }

    @Override
    public final void handleMessage(Message message)
    {
        switch(message.what)
        {
            case 0:
                // Removing queued 0 messages first keeps a single timer chain alive even if extra
                // messages were sent.
                this.player.handler.removeMessages(0);
                if(this.player.pendingFrames.size() > 0)
                {
                    Log.d("queue", (new StringBuilder(24)).append("queue size").append(this.player.pendingFrames.size()).toString());
                    byte[] frame = this.player.pendingFrames.poll();
                    if(frame != null && frame.length > 0)
                    {
                        StreamPlayer.dispatcher.enqueueImage(frame, 640, 480, this.player.channel);
                    }
                }
                this.player.handler.sendEmptyMessageDelayed(0, 40L);
                break;

            default:
                break;
        }
    }
}
