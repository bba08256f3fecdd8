/*
 * Separates producers of audio and video from the consumer callback using a queue of pooled
 * buffers and one delivery thread. enqueueAudio and enqueueImage take a free slot from the
 * matching pool, copy the bytes into it and queue an item. run polls items, passes them to
 * DataCallback, frees their slots, and sleeps 10 ms when the queue is empty. start drains stale
 * items and resets both pools before launching the thread; stop signals the thread, waits for it
 * and clears the queue. The enqueue methods and pollItem are synchronized, so producers and the
 * worker touch the queue under the object lock.
 */
package com.example.valtalia.network;

import java.util.LinkedList;
import java.util.Queue;

public final class MediaDispatcher implements Runnable
{
    private BufferPool videoPool;
    private BufferPool audioPool;
    private DataCallback callback;
    private boolean threadAlive;
    private volatile boolean stopRequested;
    private Thread worker;
    private Queue<MediaItem> items;

    MediaDispatcher()
    {
        // Video slots hold 1382400 bytes, so any frame with width*height*3/2 up to that fits, e.g.
        // 1280x720 needs exactly 1382400; audio slots hold 1024 bytes.
        this.videoPool = new BufferPool(this, 1382400);
        this.audioPool = new BufferPool(this, 1024);
        this.callback = null;
        this.threadAlive = false;
        this.stopRequested = true;
        this.worker = null;
        this.items = new LinkedList<>();
        // allocate builds ten slots per pool whatever the argument, so at most ten items of each
        // kind can be held at once.
        this.videoPool.allocate(10);
        this.audioPool.allocate(10);
    }

    /**
     * Delivers one item the same way as run's loop body; it returns 0 only when the queue was
     * empty, and 1 otherwise.
     */
    private int deliverNext()
    {
        MediaItem item = this.pollItem();
        if(item == null)
        {
            return 0;
        }
        else
        {
            switch(item.kind())
            {
                case 0:
                    AudioItem audio = (AudioItem)item;
                    this.callback.OnAudioData(audio.data, audio.length, audio.sampleRate);
                    // The slot is freed as soon as the callback returns, so a consumer that keeps
                    // the bytes must copy them, because the next enqueue can overwrite them.
                    this.audioPool.releaseSlot(audio.slot);
                    break;
                case 1:
                    ImageItem image = (ImageItem)item;
                    // The size passed is the slot array's length, 1382400, not the
                    // width*height*3/2 bytes actually copied.
                    this.callback.OnImageData(image.pixels, image.width, image.height, image.angle, image.pixels.length);
                    this.videoPool.releaseSlot(image.slot);
                    break;
            }

            return 1;
        }
    }

    private synchronized MediaItem pollItem()
    {
        return this.items.size() > 0?this.items.poll():null;
    }

    private int drainItems()
    {
        // Empties the queue and frees each item's slot, then clears every in-use flag in both
        // pools as a final reset.
        while(true)
        {
            MediaItem item = this.pollItem();
            if(item == null)
            {
                this.audioPool.releaseAll();
                this.videoPool.releaseAll();
                return 0;
            }

            switch(item.kind())
            {
                case 0:
                    AudioItem audio = (AudioItem)item;
                    this.audioPool.releaseSlot(audio.slot);
                    break;
                case 1:
                    ImageItem image = (ImageItem)item;
                    this.videoPool.releaseSlot(image.slot);
                    break;
            }
        }
    }

    final int stop()
    {
        this.stopRequested = true;

        try
        {
            // join needs start to have run; the wait on threadAlive afterwards ends once run sets
            // it false on exit.
            this.worker.join();

            while(true)
            {
                if(!this.threadAlive)
                {
                    break;
                }

                Thread.sleep(10L);
            }
        }
        catch(InterruptedException ignored)
        {
        }

        // Items still queued are dropped here without freeing their slots; start later resets both
        // pools.
        this.items.clear();
        return 0;
    }

    final int start(DataCallback callback)
    {
        // Stale items from an earlier session are released before the new callback is installed,
        // so none of them reach it.
        while(true)
        {
            MediaItem item = this.pollItem();
            if(item == null)
            {
                this.audioPool.releaseAll();
                this.videoPool.releaseAll();
                this.callback = callback;
                this.threadAlive = true;
                this.stopRequested = false;
                this.worker = new Thread(this);
                this.worker.start();
                return 0;
            }

            switch(item.kind())
            {
                case 0:
                    AudioItem audio = (AudioItem)item;
                    this.audioPool.releaseSlot(audio.slot);
                    break;
                case 1:
                    ImageItem image = (ImageItem)item;
                    this.videoPool.releaseSlot(image.slot);
                    break;
            }
        }
    }

    final synchronized int enqueueAudio(byte[] data, int length, int sampleRate)
    {
        // When all ten audio slots are taken the chunk is dropped; the method returns 0 either
        // way.
        int slot = this.audioPool.acquireSlot();
        if(slot != -1)
        {
            AudioItem item = new AudioItem(this);
            item.length = length;
            item.sampleRate = sampleRate;
            item.data = this.audioPool.slots[slot].data;
            item.slot = slot;
            // length must not exceed the 1024-byte slot or the source array, or arraycopy throws.
            System.arraycopy(data, 0, item.data, 0, length);
            this.items.offer(item);
        }

        return 0;
    }

    final synchronized int enqueueImage(byte[] frame, int width, int height, int angle)
    {
        int queued = 0;
        // Frames are accepted only while five or fewer items of either kind are waiting.
        if(this.items.size() <= 5)
        {
            // YUV420 frame size
            long frameBytes = (long)width * height * 3 / 2;
            // Negative sizes, or a frame array shorter than the computed size, return 0 without
            // taking a slot; the long arithmetic keeps width*height from overflowing. E.g. 640x480
            // needs 460800 bytes.
            if(width < 0 || height < 0 || frameBytes > frame.length)
            {
                return 0;
            }

            int copyLength = (int)frameBytes;
            int slot = this.videoPool.acquireSlot();
            if(slot != -1)
            {
                // A frame larger than its slot, e.g. 1920x1080 needing 3110400 bytes, hands the
                // slot back and is rejected.
                if(copyLength > this.videoPool.slots[slot].data.length)
                {
                    this.videoPool.releaseSlot(slot);
                    return 0;
                }

                ImageItem item = new ImageItem(this);
                item.width = width;
                item.height = height;
                item.angle = angle;
                item.slot = slot;
                item.pixels = this.videoPool.slots[slot].data;
                System.arraycopy(frame, 0, item.pixels, 0, copyLength);
                this.items.offer(item);
                queued = 1;
            }
        }

        // 1 only when the frame was copied and queued.
        return queued;
    }

    @Override
    public final void run()
    {
        // stopRequested is volatile, so this loop sees the write stop makes from another thread.
        while(!this.stopRequested)
        {
            boolean delivered;
            MediaItem item = this.pollItem();
            if(item == null)
            {
                delivered = false;
            }
            else
            {
                switch(item.kind())
                {
                    case 0:
                        AudioItem audio = (AudioItem)item;
                        this.callback.OnAudioData(audio.data, audio.length, audio.sampleRate);
                        this.audioPool.releaseSlot(audio.slot);
                        break;
                    case 1:
                        ImageItem image = (ImageItem)item;
                        this.callback.OnImageData(image.pixels, image.width, image.height, image.angle, image.pixels.length);
                        this.videoPool.releaseSlot(image.slot);
                        break;
                }

                delivered = true;
            }

            // Sleeps only when nothing was delivered, so a backlog is drained without pauses.
            if(!delivered)
            {
                try
                {
                    Thread.sleep(10L);
                }
                catch(InterruptedException ignored)
                {
                }
            }
        }

        // Cleared last, so stop's wait ends only after the final callback has returned.
        this.threadAlive = false;
    }
}
