/*
 * Holds one category row: its label, its client count and whether it is selected.
 */
package caltevex.pro.activity.event.clientlist;

public class ClientTypeBean {
    public String name;
    public int number;
    public boolean selected;

    public ClientTypeBean() {
        this.name = "";
        this.selected = false;
    }
}
