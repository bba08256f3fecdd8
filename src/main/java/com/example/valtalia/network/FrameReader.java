/*
 * Polls the native reader on its own thread and turns nearby-device frames into handler messages.
 * startReading stores the reader handle, sets the flags and starts the thread. run fetches frames
 * until stopRequested is set. For message type 3 it copies the payload into a 100000-byte
 * ByteReader, reads a 64-byte uid and a 32-byte address, and posts them as a KeyValue under the
 * nearby-device code to the handler given at construction. Every fetched frame is freed after
 * handling. stopReading sets the flag and joins the thread.
 */
package com.example.valtalia.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.example.valtalia.other.Constants;
import com.example.valtalia.other.KeyValue;

import p2ptran.sdk.p2ptransdk;

public final class FrameReader implements Runnable {
   /**
    * Static, so the most recently constructed FrameReader sets the handler used by every instance.
    */
   private static Handler uiHandler = null;
   private ByteReader buffer = new ByteReader(100000);
   private Context context;
   private int readerHandle = 0;
   private boolean running = false;
   /**
    * volatile so the loop in run sees the write from stopReading; it starts true, so a reader that
    * was never started reads as stopped.
    */
   private volatile boolean stopRequested = true;
   private Thread thread = null;

   FrameReader(Handler handler, Context context) {
      uiHandler = handler;
   }

   /**
    * Handles at most one frame with the same steps as one pass of run, returning 0 when none was
    * ready and 1 otherwise.
    */
   private int readFrame() {
      int frame = p2ptransdk.P2PReaderGetFrame(this.readerHandle);
      if(frame == 0) {
         return 0;
      } else {
         switch(p2ptransdk.P2PFrameGetMsg(frame)) {
         case 3:
            int length = p2ptransdk.P2PFrameGetLength(frame);
            p2ptransdk.P2PFrameGetData(frame, this.buffer.data, length);
            this.buffer.position = 0;
            String uid = this.buffer.readString(64);
            String ip = this.buffer.readString(32);
            Message message = new Message();
            message.what = Constants.MSG_GET_NEARBY_DEVICE;
            KeyValue device = new KeyValue();
            device.setValue(ip);
            device.setKey(uid);
            message.obj = device;
            uiHandler.sendMessage(message);
            break;
         default:
            break;
         }

         p2ptransdk.P2PReaderFreeFrame(frame);
      }

      return 1;
   }

   /**
    * Blocks the caller until the reader thread ends and needs startReading to have set thread
    * first. An interrupt ends the wait early, and 0 is still returned.
    */
   final int stopReading() {
      this.stopRequested = true;
      try {
         this.thread.join();
         while(this.running) {
            Thread.sleep(1L);
         }
      } catch (InterruptedException e) {
      }
      return 0;
   }

   final int startReading(int handle) {
      this.readerHandle = handle;
      // Both flags are set before the thread starts, so run does not find stopRequested still true
      // and exit at once.
      this.running = true;
      this.stopRequested = false;
      Thread readerThread = new Thread(this);
      this.thread = readerThread;
      readerThread.start();
      return 0;
   }

   @Override
   public final void run() {
      while(!this.stopRequested) {
         try {
            int frame = p2ptransdk.P2PReaderGetFrame(this.readerHandle);
            boolean gotFrame;
            if(frame == 0) {
               gotFrame = false;
            } else {
            	switch(p2ptransdk.P2PFrameGetMsg(frame)) {
                case 3:
                   int length = p2ptransdk.P2PFrameGetLength(frame);
                   p2ptransdk.P2PFrameGetData(frame, this.buffer.data, length);
                   // Position is reset for each frame so the uid is read from the payload's start,
                   // as a fixed 64-byte field followed by a 32-byte address.
                   this.buffer.position = 0;
                   String uid = this.buffer.readString(64);
                   String ip = this.buffer.readString(32);
                   Message message = new Message();
                   message.what = Constants.MSG_GET_NEARBY_DEVICE;
                   KeyValue device = new KeyValue();
                   device.setValue(ip);
                   device.setKey(uid);
                   message.obj = device;
                   uiHandler.sendMessage(message);
                   break;
                default:
                    break;
            	}

               p2ptransdk.P2PReaderFreeFrame(frame);
               gotFrame = true;
            }

            if(!gotFrame) {
               // Sleeps only when no frame was ready, so a backlog is drained without pauses; an
               // interrupt here is ignored and the loop rechecks stopRequested.
               Thread.sleep(10L);
            }
         } catch (InterruptedException e) {
         }
      }

      // Cleared on exit so the wait loop in stopReading can end.
      this.running = false;
   }
}
