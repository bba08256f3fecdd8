/*
 * Mutable holder for one challenge type card: icon, labels, level and selection flag.
 */
package caltevex.pro.httprequest.bean;

public class ChallTypeBean {
    public int icon;
    //左上角类型
    public String category;
    //中间文案
    public String content;
    //等级
    public int level;
    //选中状态
    public boolean selected;

}
