/*
 * Holds app-wide constants behind one interface: storage limits and paths, third-party login
 * profile keys, page size, visibility and privacy type names, and default share text.
 */
package caltevex.pro.config;

import android.os.Environment;

import java.io.File;

public interface Constants {
	long EXIT_TIME = 2000;
	int MIN_SD_SPACE = 10; // 定义保留的最小的SD卡空间
	int FREE_SD_SPACE_NEEDED_TO_CACHE = 10; // 定义如果存储卡空余空间小于该值时，清空缓存
	String ADMIRE_MESSAGE = "ADMIRE_MESSAGE"; // 点赞列表
	String COMMENT_MESSAGE = "COMMENT_MESSAGE";// 评论列表
	public static final String CACHDIR = "imagecache";

	public static final String DESCRIPTOR = "com.umeng.share";
	String FILE = "file://";
	String TMKJ_FILE = "TMKJ";
	String TMKJ_OTA = "OTA";
	String TMKJ_UPDATE = "UPDATE";
	/**
	 * TIPS and END_TIPS are the opening and closing parts of the same sentence that
	 * TENCENT_OPEN_URL and PERMISSION_URL spell out in full.
	 */
	String TIPS = "请移步官方网站 ";
	String END_TIPS = ", 查看相关说明.";
	String TENCENT_OPEN_URL = "请移步官方网站 http://wiki.connect.qq.com/android_sdk使用说明, 查看相关说明.";
	String PERMISSION_URL = "请移步官方网站 http://wiki.connect.qq.com/openapi权限申请, 查看相关说明.";
	// app打开显示更新为
	public static final String TIPUPDATE = "tipupdate";

	// 腾讯
	String QQ_Icon = "profile_image_url";
	/**
	 * Several platforms use the same key strings (openid, screen_name, gender, profile_image_url),
	 * so one map key can be read through any of these names.
	 */
	String QQ_OpenId = "openid";
	String QQ_NickName = "screen_name";
	String QQ_Sex = "gender";

	// 微信
	String Wechat_Icon = "icon";
	String Wechat_OpenId = "openid";
	String Wechat_Token = "token";
	String Wechat_NickName = "nickname";
	String Wechat_Sex = "sex";
	String Wechat_Gender = "gender";
	String Wechat_HeadImgUrl = "headimgurl";
	String Wechat_Unionid = "unionid";

	// 新浪
	String Sina_Icon = "profile_image_url";
	String Sina_OpenId = "uid";
	String Sina_NickName = "screen_name";
	String Sina_Sex = "gender";

	int PAGECOUNT = 10;// 翻页一页大小
	int LABLE_LIMTE_COUNT = -1;// 热门标签规定个数

	int CACHE_SIZE = 10;

	/**
	 * Bytes in one megabyte, 1024 * 1024 = 1048576, for converting byte counts to MB.
	 */
	int MB = 1024 * 1024;
	String WHOLESALE_CONV = ".jpg";

	// 存储的SD卡上的路径

	String BASE_PATH = Environment.getExternalStorageDirectory()
			+ File.separator + ".filter" + File.separator;
	/**
	 * These paths are not compile-time constants, so they are computed from the external storage
	 * root when the interface's fields are first initialised, giving e.g. <root>/.filter/temp.
	 */
	String TMP_PATH = BASE_PATH + "temp";
	String FILE_PATH = BASE_PATH + "files";
	/**
	 * Only CACHE_PATH ends with a separator, so file names can be appended to it directly;
	 * TMP_PATH and FILE_PATH need one added.
	 */
	String CACHE_PATH = FILE_PATH + File.separator + "dataCaches"
			+ File.separator;

	// SD卡根路径
	String ROOT_FILE = Environment.getExternalStorageDirectory()
			.getAbsolutePath();

	/**
	 * Download folder directly under the external storage root, outside BASE_PATH.
	 */
	String FILE_SAVE_PATH = Environment.getExternalStorageDirectory()
			+ File.separator + "download";

	String SHARED_PREFERENCES_NAME = "dc_bbd";
	String USER_INFO = "userInfo";

	// user 模块--->可见权限 family-家人 neighbor 朋友 own自己
	String[] TYPE_ARRAY_MEMBER_INFO = { "neighbor", "family", "own" };
	// user 模块--->私密设置
	String[] TYPE_ARRAY_PRIVATE_SETTING = { "visibleFamily", "visibleNeighbor ",
			"friendsVerification " };
	// 分享聊天
	String INTENT_EXTRA_CROPPHOTOURI = "CropPhotoUri";
	String INTENT_EXTRA_MEDIAURI = "VideoUri";
	// ------------- 基本分享文字
	// 标题
	String SOCIAL_TITLE = "友盟社会化组件帮助应用快速整合分享功能";
	// 图片地址
	String SOCIAL_IMAGE = "http://www.umeng.com/images/pic/banner_module_social.png";
	// 文字
	String SOCIAL_CONTENT = "友盟社会化组件（SDK）让移动应用快速整合社交分享功能，我们简化了社交平台的接入，为开发者提供坚实的基础服务："
			+ "（一）支持各大主流社交平台，（二）支持图片、文字、gif动图、音频、视频；@好友，关注官方微博等功能（三）提供详尽的后台用户社交行为分析。http://www.umeng.com/social";
	// 链接
	String SOCIAL_LINK = "http://www.umeng.com/social";

	// ------------- 基本分享文字

	/** 购买链接地址 **/
		String OKAA_SHOP_URI = "http://ok.jd.com/m/index-142516.htm";

}
