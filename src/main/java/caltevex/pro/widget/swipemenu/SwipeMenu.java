package caltevex.pro.widget.swipemenu;

/**
 * The menu that a SwipeMenuCreator fills before a row's swipe menu shows. Nothing in the app
 * builds one or reads it yet, so it holds no items.
 */
public class SwipeMenu {
}
