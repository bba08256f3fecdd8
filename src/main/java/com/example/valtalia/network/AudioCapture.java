/*
 * Captures microphone PCM at 8000 Hz on a background thread and hands each chunk to a DataSink.
 * initialize creates the AudioRecord and a buffer sized from the platform minimum. start stores
 * the sink and runs run on a new thread, which starts recording, then loops reading up to 640
 * bytes and pausing 10 ms until stopRequested is set. stop sets that flag, joins the thread and
 * waits for running to clear, and release then frees the recorder, so calls go initialize, start,
 * stop, release.
 */
package com.example.valtalia.network;

import android.media.AudioRecord;

public final class AudioCapture implements Runnable
{
    private DataSink sink;
    private byte[] buffer;
    private AudioRecord recorder;
    private int bufferSize;
    private boolean running;
    /**
     * Written by stop on the caller's thread and read by the worker loop, so it is volatile; it
     * starts true so no loop runs before start.
     */
    private volatile boolean stopRequested;
    private Thread worker;

    public AudioCapture()
    {
        this.sink = null;
        this.buffer = null;
        this.recorder = null;
        this.bufferSize = 0;
        this.running = false;
        this.stopRequested = true;
        this.worker = null;
    }

    /**
     * One read-and-forward step, matching the body of run's loop; it returns 0 whatever the byte
     * count.
     */
    private int readChunk()
    {
        int n = this.recorder.read(buffer, 0, 640);
        if (n > 0) {
            this.sink.consume(buffer, n);
        }
        return 0;
    }

    public final int initialize()
    {
        bufferSize = AudioRecord.getMinBufferSize(8000, 2, 2);
        // The recorder's internal buffer is four times the minimum, e.g. a minimum of 640 gives
        // 2560 bytes, while the Java-side buffer stays at the minimum.
        this.recorder = new AudioRecord(1, 8000, 2, 2, bufferSize << 2);
        // Each read asks for 640 bytes into this array, so it relies on the minimum being at least
        // 640.
        this.buffer = new byte[bufferSize];
        return 0;
    }

    public final int start(DataSink sink)
    {
        this.sink = sink;
        this.running = true;
        this.stopRequested = false;
        this.worker = new Thread(this);
        this.worker.start();
        return 0;
    }

    public final int release()
    {
        if(this.recorder != null)
        {
            this.recorder.release();
            this.recorder = null;
        }

        return 0;
    }

    public final int stop()
    {
        this.stopRequested = true;

        try
        {
            // join needs start to have run first, since worker is null until then; the polling
            // loop after it waits for run to clear running.
            this.worker.join();

            while(true)
            {
                if(!this.running)
                {
                    break;
                }

                Thread.sleep(10L);
            }
        }
        catch(InterruptedException ignored)
        {
        }

        return 0;
    }

    @Override
    public final void run()
    {
        // Recording starts on the worker thread, so initialize must already have created the
        // recorder.
        this.recorder.startRecording();

        while(!this.stopRequested)
        {
            // Only positive counts go to the sink; zero or a negative error code from read is
            // dropped, and the loop retries after the pause.
            int n = this.recorder.read(this.buffer, 0, 640);
            if(n > 0)
            {
                this.sink.consume(this.buffer, n);
            }

            try
            {
                Thread.sleep(10L);
            }
            catch(InterruptedException ignored)
            {
            }
        }

        if(this.recorder != null)
        {
            this.recorder.stop();
        }

        // Cleared as the last step, after the recorder is halted, which is the signal stop waits
        // for.
        this.running = false;
    }
}
