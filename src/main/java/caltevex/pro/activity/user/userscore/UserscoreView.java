/*
 * Empty class with no fields or methods, only the default constructor.
 */
package caltevex.pro.activity.user.userscore;

public class UserscoreView {
}
