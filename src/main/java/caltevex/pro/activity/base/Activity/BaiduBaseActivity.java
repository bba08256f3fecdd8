package caltevex.pro.activity.base.Activity;

/**
 * Base of the screens that start location (login and main): they create a BaiDuLocation, which
 * takes the location service that the application holds.
 */
public class BaiduBaseActivity extends BaseACActivity {
}
