package caltevex.pro.widget.swipemenu;

/**
 * a swipe menu creator. 
 *
 */
public interface SwipeMenuCreator {
	/**
	 * Called to fill the given menu with items before it is shown.
	 */
	void create(SwipeMenu menu);
}
