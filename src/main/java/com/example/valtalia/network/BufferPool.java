/*
 * Keeps a fixed array of reusable byte buffers and hands out their indices. allocate creates ten
 * slots of slotSize bytes each. acquireSlot scans from index 0 for the first slot not in use,
 * marks it and returns its index, or -1 when every slot is taken. releaseSlot and releaseAll clear
 * the flags again, and callers reach the bytes through slots[index].data.
 */
package com.example.valtalia.network;

public final class BufferPool
{
    BufferSlot[] slots;
    private int slotSize;
    private int count;
    private MediaDispatcher owner;

    BufferPool(MediaDispatcher dispatcher, int slotSize)
    {
        this.slots = null;
        this.slotSize = 0;
        this.slotSize = slotSize;
    }

    /**
     * Drops every buffer and the array and leaves count at 0, so acquireSlot returns -1 until
     * allocate runs again.
     */
    private int freeAll()
    {
        for(int i = 0; i < this.count; ++i)
        {
            this.slots[i].data = null;
        }

        this.count = 0;
        this.slots = null;
        return 0;
    }

    final int acquireSlot()
    {
        int i = 0;

        int slot;
        while(true)
        {
            if(i >= this.count)
            {
                slot = -1;
                break;
            }

            if(!this.slots[i].inUse)
            {
                this.slots[i].inUse = true;
                slot = i;
                break;
            }

            ++i;
        }

        return slot;
    }

    final int allocate(int slotCount)
    {
        // The count is fixed at 10 whatever slotCount is passed.
        this.count = 10;
        this.slots = new BufferSlot[this.count];

        for(int i = 0; i < this.count; ++i)
        {
            this.slots[i] = new BufferSlot(this);
            this.slots[i].data = new byte[this.slotSize];
        }

        return 0;
    }

    final int releaseAll()
    {
        for(int i = 0; i < this.count; ++i)
        {
            this.slots[i].inUse = false;
        }

        return 0;
    }

    final int releaseSlot(int slot)
    {
        // Out-of-range indices, including the -1 from a failed acquire, and slots that are already
        // free are ignored, so releasing a slot twice has no effect.
        if(slot >= 0 && slot < this.count && this.slots[slot].inUse)
        {
            this.slots[slot].inUse = false;
        }

        return 0;
    }
}
