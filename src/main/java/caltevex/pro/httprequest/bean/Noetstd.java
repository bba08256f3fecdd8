/*
 * Reminder status text, defaulting to the not-reminded label, plus an initially empty list of
 * head-and-name entries.
 */
package caltevex.pro.httprequest.bean;

import java.util.ArrayList;
import java.util.List;

public class Noetstd {
      public String text = "未提醒";
      public List<NoetstdList> dataList = new ArrayList<>();
      public static class NoetstdList{
            public String head;
            public String name;
      }
}
