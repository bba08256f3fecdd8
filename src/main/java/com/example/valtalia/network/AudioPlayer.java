/*
 * Plays raw PCM at 8000 Hz by streaming it into an AudioTrack. start builds a track with the
 * platform minimum buffer, begins playback and sets playing, and playPcm then writes caller bytes
 * into that track, so start must come first. releaseTrack stops and releases the track only while
 * playing is set.
 */
package com.example.valtalia.network;

import android.media.AudioTrack;

public final class AudioPlayer
{
    private boolean playing;
    private int sampleRate = 8000;
    private int channelConfig = 2;
    private int audioFormat = 2;
    private AudioTrack track;

    public AudioPlayer()
    {
        this.playing = false;
        this.track = null;
    }

    private int releaseTrack()
    {
        if(this.track != null && this.playing)
        {
            this.track.stop();
            this.track.release();
        }

        return 0;
    }

    public final int start()
    {
        AudioTrack previous = this.track;
        int minBufferSize = AudioTrack.getMinBufferSize(this.sampleRate, this.channelConfig, this.audioFormat);
        AudioTrack created = new AudioTrack(3, this.sampleRate, this.channelConfig, this.audioFormat, minBufferSize, 1);
        this.track = created;
        this.track.play();
        this.playing = true;
        return 0;
    }

    public final void playPcm(byte[] data, int offset, int length)
    {
        // Null or empty arrays are ignored, and any exception from write, such as an offset or
        // length out of range, is caught so that playback continues.
        if(data != null && data.length != 0)
        {
            try
            {
                this.track.write(data, offset, length);
            }
            catch(Exception ignored)
            {
            }

        }
    }
}
