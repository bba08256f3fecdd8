/*
 * One score row: text, date and amount as strings, each starting empty.
 */
package caltevex.pro.activity.user.userscore;

public class Score {
    public String text="";
    public String date="";
    public String number="";
}
