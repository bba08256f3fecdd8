/*
 * Declares a type with no fields or methods.
 */
package caltevex.pro.activity.event.gamecreate;

public class GameCreateBean {
}
