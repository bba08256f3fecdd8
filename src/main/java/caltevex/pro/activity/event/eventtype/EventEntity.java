/*
 * Holds one event draft shared between the event-type picker and the creation form; its strings
 * start empty so the form can call equals without null checks.
 */
package caltevex.pro.activity.event.eventtype;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class EventEntity {
    public int from;
    public String name = "";
    public String rule = "";
    public String ruleId = "";
    public String startTime = "";
    public String endTime = "";
    public String members = "";
    public String memberCount = "";
    public int  gameType;
    public String describe = "";
    public String pic = "";
    public List<Bitmap> list = new ArrayList<>();
}
