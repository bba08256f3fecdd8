/*
 * Public fields for one list row: an int resource and three texts.
 */
package caltevex.pro.httprequest.bean;

public class ListBean {
    public int res;
    public String textOne;
    public String textTwo;
    public String textThree;

}
