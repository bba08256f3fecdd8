package caltevex.pro.widget.swipemenu;

import android.widget.BaseAdapter;

/**
 * a base adapter which can enable or disable swiping per position
 *
 */
public abstract class BaseSwipListAdapter extends BaseAdapter {

	/**
	 * Default lets every row swipe; subclasses return false for rows that must not open a menu.
	 */
	public boolean getSwipEnableByPosition(int position){
		return true;
	}

}
