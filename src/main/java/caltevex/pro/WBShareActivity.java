/*
 * Gives the Umeng Weibo share callback screen an activity in this package.
 */
package caltevex.pro;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity{
}
