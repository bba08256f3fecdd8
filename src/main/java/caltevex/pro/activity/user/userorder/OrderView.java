/*
 * Empty class with no fields or methods, only the default constructor.
 */
package caltevex.pro.activity.user.userorder;

public class OrderView {
}
