/*
 * Turns messages handled on its looper into system broadcasts, sent through the Context given at
 * construction. msg.what picks the action and the extras. Codes below 1000 are client states
 * carrying a ClientInfo. The flow-rate code carries an Integer, and the nearby-device code carries
 * a KeyValue of uid and address. Any other code is a response whose object is sent as an int.
 */
package com.example.valtalia.network;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.example.valtalia.other.Constants;
import com.example.valtalia.other.KeyValue;

final class BroadcastHandler extends Handler {
   private Context context;

   BroadcastHandler(Context context) {
      this.context = context;
   }

   @Override
   public final void handleMessage(Message msg) {
      // Codes under 1000 are taken as client states, so msg.obj must be a ClientInfo or the cast
      // throws ClassCastException.
      if(msg.what < 1000) {
         ClientInfo info = (ClientInfo) msg.obj;
         Intent intent = new Intent("com.auvilink.updateState");
         // The code itself becomes the clientState extra, so any value from 0 to 999 reaches
         // receivers unchanged.
         intent.putExtra("clientState", msg.what);
         intent.putExtra("clientType", info.clientType);
         intent.putExtra("clientStrId", info.clientId);
         this.context.sendBroadcast(intent);
      } else {
         if(msg.what == Constants.MSG_GET_FLOW_RATE) {
            int flowRate = (Integer) msg.obj;
            Intent intent = new Intent("com.auvilink.flow.rate");
            intent.putExtra("flowRate", flowRate);
            this.context.sendBroadcast(intent);
         } else if(msg.what == Constants.MSG_GET_NEARBY_DEVICE) {
            KeyValue device = (KeyValue) msg.obj;
            // A device whose uid is empty produces no broadcast, though its code still goes
            // through the removal step below.
            if(!TextUtils.isEmpty(device.getKey())) {
               Intent intent = new Intent("com.auvilink.nearby.device");
               intent.putExtra("msgType", msg.what);
               intent.putExtra("nearbyUid", device.getKey());
               intent.putExtra("nearbyIp", device.getValue());
               this.context.sendBroadcast(intent);
            }
         } else {
            Intent intent = new Intent("com.auvilink.responsemsg");
            intent.putExtra("msgType", msg.what);
            // String.valueOf then parseInt accepts an Integer or a numeric String; a null obj
            // becomes the text null and parseInt throws NumberFormatException.
            intent.putExtra("msgResponse", Integer.parseInt(String.valueOf(msg.obj)));
            this.context.sendBroadcast(intent);
         }
         // Clears any queued copies of the same code, so a burst of them yields a single
         // broadcast; nearby devices are kept, since each queued one may be another device.
         if(msg.what != Constants.MSG_GET_NEARBY_DEVICE) {
            removeMessages(msg.what);
         }
      }
   }
}
