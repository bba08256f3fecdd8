/*
 * Collects the fixed values other classes compare against: action strings used as event names,
 * integer message and command codes, a device id and address, server and push addresses, sign-in
 * keys, database and key names, two control bytes and build switches. It holds no state. A string
 * or code here must match on both the sending and the receiving side, so changing one changes how
 * every sender and receiver pairs up.
 */
package com.example.valtalia.other;

public class Constants {

    /**
     * Fixed device id and address; the comment above the address marks it as the value for a real
     * device.
     */
    public static final String CAMERA_ID = "700C0703B02720207";
    //真机
    public static final String CAMERA_IP = "172.16.10.1";

    /**
     * Action strings become event names (ImageSaver builds MyEvent from ACTION_SAVE_IMG_SUCCESS
     * and ACTION_IMG_SHORT_SUCCESS), so a receiver tells actions apart only by these exact
     * strings.
     */
    public static final String ACTION_GET_RESPONSEMSG = "com.auvilink.responsemsg";
    public static final String ACTION_GET_EVENT = "com.auvilink.get.event";
    public static final String ACTION_ADD_DEVICE_FAILED = "com.auvilink.add.failed";
    public static final String ACTION_ADD_DEVICE_FINISH = "com.auvilink.add.finish";
    public static final String ACTION_GET_REPLAY_SUCCESS = "com.auvilink.getreplay.success";
    public static final String ACTION_IMG_SHORT_SUCCESS = "com.auvilink.short.success";
    public static final String ACTION_PLAYING = "com.auvilink.playing";
    public static final String ACTION_SEND_FLOW_RATE = "com.auvilink.flow.rate";
    public static final String ACTION_FINISH_ALL_ACTIVITY = "com.auvilink.finishallactivity";
    public static final String ACTION_UPDATE_STATE = "com.auvilink.updateState";
    public static final String ACTION_USER_LOGINOUT = "com.auvilink.loginout";
    public static final String ACTION_USER_LOGIN_SUCCESS = "com.auvilink.login.success";
    public static final String ACTION_SAVE_IMG_SUCCESS = "com.auvilink.save.success";
    public static final String ACTION_SEND_ONLINE_NUMS = "com.auvilink.online.nums";
    public static final String MSG_GET_WIFI_SUCCESS="com.getwifi.success";
    public static final String ACTION_SEARCH_NEARBY_DEVICE="com.auvilink.nearby.device";
    public static final String ACTION_NONE_SD_CARD="com.auvilink.none_sdcard";
    public static final String ACTION_SEND_REPLAY_SEEK="com.auvilink.replay.seek";
    public static final String ACTION_NONE_REPLAY_DATA="com.auvilink.none_replay";
    /**
     * Holds the same string as ACTION_GET_REPLAY_SUCCESS, so a receiver matching on the string
     * treats the two as one action.
     */
    public static final String MSG_GET_REPLAY_DATA="com.auvilink.getreplay.success";

    public static final String SERVER_URL = "http://server.example/ipc";
    //推送消息
    public static final String PUSH_ADDRESS="push.example";

    public static final String ACTION_SET_WIFI_SUCCESS = "com.auvilink.setwifi.success";

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String QQ_APPID ="YOUR_QQ_APP_ID";
    //sina对应值
    public static final String SINAWEIBO_USER_APPKEY = "YOUR_SINAWEIBO_APP_KEY";
    public static final String SINAWEIBO_USER_REDIRECTURL = "http://www.sina.com";
    /**
     * The scope is joined at compile time into one comma-separated list; every piece but the last
     * ends with a comma, so no empty entry appears.
     */
    public static final String SINAWEIBO_USER_SCOPE = "email,direct_messages_read,direct_messages_write,"
            + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
            + "follow_app_official_microblog,"
            + "invitation_write";


    /**
     * Message codes run consecutively from 1001 to 1010; a new code needs an unused number so that
     * a handler switching on the code keeps every case distinct.
     */
    public static final int MSG_TIMEZONE_RESPONSE=1001;
    public static final int MSG_TIME_RESPONSE=1002;
    public static final int MSG_REPSW_RESPONSE=1003;
    public static final int MSG_FORMAT_SDCARD_RESPONSE=1004;
    public static final int MSG_SET_VIDEO_DPI=1005;
    public static final int MSG_SET_RECODE_MODE=1006;
    public static final int MSG_SET_BODY_SENSITY=1007;
    public static final int MSG_SET_MOVE_INFO=1008;
    public static final int MSG_GET_NEARBY_DEVICE=1009;
    public static final int MSG_GET_FLOW_RATE=1010;

    /**
     * Database name that ImageSaver and SaveLastImageThread pass to DbUtils.create, so both work
     * on the same table of last-frame records.
     */
    public static final String SAVE_IMG = "lastimg";
    public static final String EVENT = "event";
    public static final String EVENT_NUM = "eventNum";

    //云台控制指令
    public static final byte CONTROL_HEADER=(byte)0x66;
    /**
     * 0x99 is above the signed byte maximum of 127, so the cast is required and the stored value
     * is negative; the header 0x66 fits without one.
     */
    public static final byte CONTROL_TAILOR=(byte)0x99;

    /**
     * Request and response codes come in pairs in which the response is the request plus one, e.g.
     * 20016 and 20017.
     */
    public static final int SETUCMDPLN_FLIPCAMERA_REQ = 20016;
    public static final int SETUCMDPLN_FLIPCAMERA_RSP = 20017;
    public static final int GETUCMDPLN_FLIPCAMERA_REQ = 20018;
    public static final int GETUCMDPLN_FLIPCAMERA_RSP = 20019;
    public static final int GETUCMDPLN_FLYCTRLMENU_REQ = 20020;
    public static final int GETUCMDPLN_FLYCTRLMENU_RSP = 20021;
    public static final int SETUCMDPLN_FLYCTRLMENU_REQ = 20022;
    public static final int SETUCMDPLN_FLYCTRLMENU_RSP = 20023;
    //飞行器：
    public static final int UCMDPLN_FLYCTRLPARAM_REQ = 20080;
    public static final int UCMDPLN_FLYCTRLPARAM_RSP = 20081;

    //是否使用软解码
    public static final boolean isSoftDecode = true;

    //是否支持搜索
    public static final boolean ISSUPPORTSEARCH = false;

    /**
     * Device types are strings, so comparisons need equals rather than ==.
     */
    public static final String TYPE_CAMERA = "0";
    public static final String TYPE_BELL = "1";

    /**
     * Playback codes follow the same request-plus-one pairing, written in hex.
     */
    public static final int P2PCMDREQ_STARTPLAYBACK=0x7F4;
    public static final int P2PCMDRSP_STARTPLAYBACK=0x7F5;
    public static final int P2PCMDREQ_PAUSEPLAYBACK=0x7F6;
    public static final int P2PCMDRSP_PAUSEPLAYBACK=0x7F7;
    public static final int P2PCMDREQ_STOPPLAYBACK=0x7F8;
    public static final int P2PCMDRSP_STOPPLAYBACK=0x7F9;
}
