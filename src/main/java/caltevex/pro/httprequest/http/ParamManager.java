/*
 * Supplies one parameter builder per server action; each fixes the endpoint URL or takes it from
 * the caller, then returns the Param array to send. Authenticated calls reuse BaseParam's signing,
 * either through a getParam overload or by building the array inline with sign, timestamp and
 * memberId first. The SMS code, login and third-party login calls carry no token: the SMS call
 * signs with the phone number and a fixed suffix, and the login calls send no sign. Game and
 * challenge creation read the static event in EventType, so it must be filled first.
 */
package caltevex.pro.httprequest.http;

import caltevex.pro.activity.event.eventtype.EventType;
import caltevex.pro.activity.login.longin.LoginThirdPartyBean;
import caltevex.pro.dao.UserData;
import caltevex.pro.util.DateUtil;
import caltevex.pro.util.LogUtils;
import caltevex.pro.util.MD5Util;

public class ParamManager extends BaseParam {
    //发送短信
    public static OkHttpClientManager.Param[] getCode(String telephone) {
        // Records the endpoint in the shared url field, as every builder here does, either
        // directly or through getParam.
        setUrl("http://api.clinic.example/api/smscode/generate");
        // The sign here is the uppercased MD5 of the telephone, then the endpoint path, then a
        // fixed suffix, with no token or timestamp because the user is not logged in yet.
        return new OkHttpClientManager.Param[]
                {
                        new OkHttpClientManager.Param("sign", MD5Util.getMd5(telephone + "/api/smscode/generate" + "YOUR_SMS_SIGN_SECRET").toUpperCase()),
                        new OkHttpClientManager.Param("telephone", telephone),
                };
    }

    //登录
    public static OkHttpClientManager.Param[] getLogin(String telephone, String validcode) {
        // Logs the coordinates this request will carry; they are empty strings if never set.
        LogUtils.i(latitude + "-" + longitude);
        setUrl("http://api.clinic.example/api/doctor/login");
        // The "" + prefix makes a null coordinate go out as the text null rather than as a null
        // value.
        return new OkHttpClientManager.Param[]
                {
                        new OkHttpClientManager.Param("telephone", telephone),
                        new OkHttpClientManager.Param("validcode", validcode),
                        new OkHttpClientManager.Param("latitude", "" + latitude),//纬度
                        new OkHttpClientManager.Param("longitude", "" + longitude),//经度

                };
    }

    //第三方登陆
    public static OkHttpClientManager.Param[] getThirdPartyLogin(LoginThirdPartyBean bean) {
        // Every bean field goes in as read, without getString, so unset fields stay null in the
        // array.
        setUrl("http://api.clinic.example/api/doctor/thirdPartyLogin");
        return new OkHttpClientManager.Param[]
                {
                        new OkHttpClientManager.Param("platformName", bean.platformName),//平台名称
                        new OkHttpClientManager.Param("openId", bean.openId),//openid
                        new OkHttpClientManager.Param("token", bean.token),
                        new OkHttpClientManager.Param("userName", bean.userName),//昵称
                        new OkHttpClientManager.Param("sex", bean.sex),//性别
                        new OkHttpClientManager.Param("headPic", bean.headPic),//头像地址
                        new OkHttpClientManager.Param("age", bean.age),//年龄
                        new OkHttpClientManager.Param("country", bean.country),//国籍
                        new OkHttpClientManager.Param("province", bean.province),//省份
                        new OkHttpClientManager.Param("city", bean.city),//城市
                        new OkHttpClientManager.Param("unionid", bean.unionid),//unionid
                        new OkHttpClientManager.Param("latitude", "" + latitude),//纬度
                        new OkHttpClientManager.Param("longitude", "" + longitude),//经度
                };
    }

    //注册
    public static OkHttpClientManager.Param[] getRegister(String url, UserData userData) {
        setUrl(url);
        // Every profile field passes through getString, so nulls become empty strings; type is
        // concatenated with "" first, so getString never sees null there.
        return new OkHttpClientManager.Param[]
                {
                        new OkHttpClientManager.Param("sign", getSign(url, userData)),
                        new OkHttpClientManager.Param("timestamp", getTime()),
                        new OkHttpClientManager.Param("memberId", getString(userData.getMemberId())),
                        new OkHttpClientManager.Param("truename", getString(userData.getTruename())),
                        new OkHttpClientManager.Param("zs", getString(userData.getZs())),
                        new OkHttpClientManager.Param("xl", getString(userData.getXl())),
                        new OkHttpClientManager.Param("company", getString(userData.getCompany())),
                        new OkHttpClientManager.Param("companyads", getString(userData.getCompanyads())),
                        new OkHttpClientManager.Param("province", getString(userData.getProvince())),
                        new OkHttpClientManager.Param("city", getString(userData.getCity())),
                        new OkHttpClientManager.Param("tel", getString(userData.getTel())),
                        new OkHttpClientManager.Param("type", getString(userData.getType() + "")),
                        new OkHttpClientManager.Param("title", getString(userData.getTitle())),
                        new OkHttpClientManager.Param("offices", getString(userData.getOffices())),
                        new OkHttpClientManager.Param("authpic", getString(userData.getAuthpic())),
                };
    }

    //修改个人资料
    public static OkHttpClientManager.Param[] updateUserInfo(String url, UserData userData) {
        setUrl(url);
        // Unlike in getRegister, memberId is not passed through getString here, while each profile
        // field is.
        return new OkHttpClientManager.Param[]
                {
                        new OkHttpClientManager.Param("sign", getSign(url, userData)),
                        new OkHttpClientManager.Param("timestamp", getTime()),
                        new OkHttpClientManager.Param("memberId", userData.getMemberId()),
                        new OkHttpClientManager.Param("headPic", getString(userData.getHeadpic())),
                        new OkHttpClientManager.Param("goodat", getString(userData.getGoodat())),//擅长领域
                        new OkHttpClientManager.Param("wordComments", getString(userData.getWordComments())),//种植心语
                        new OkHttpClientManager.Param("clinicIntro", getString(userData.getClinicIntro())),
                        new OkHttpClientManager.Param("certPic", getString(userData.getCertPic())),
                };
    }

    //获取列表
    public static OkHttpClientManager.Param[] getPagingList(String url, UserData userData, int pageNo) {
        // The page number is sent as decimal text, so 3 becomes "3", after the three standard
        // signed entries.
        return getParam(url, userData, "pageNo", "" + pageNo);
    }

    public static OkHttpClientManager.Param[] getYMToken(String url, UserData userData, String ymDeviceAndroidToken) {
        LogUtils.i("设置经纬度" + latitude + "--" + longitude);
        // Reads the shared static coordinates at call time, so they must be set before this runs
        // if they are to be sent non-empty.
        return getParam(url, userData, "ymDeviceAndroidToken", ymDeviceAndroidToken, "latitude", latitude, "longitude", longitude);
    }

    public static OkHttpClientManager.Param[] getClientList(String url, UserData userData, int pageNo, String familyId) {
        // A null familyId is sent as an empty string, and pageNo goes as decimal text.
        return getParam(url, userData, "pageNo", "" + pageNo, "familyId", getString(familyId));
    }

    public static OkHttpClientManager.Param[] setFamilyBz(String url, UserData userData, String familyId, String remark) {
        // familyId goes in as given, while a null remark becomes an empty string.
        return getParam(url, userData, "familyId", familyId, "remark", getString(remark));
    }

    public static OkHttpClientManager.Param[] getYZXQ(String url, UserData userData, int pageNo,
                                                      String dentalMethodId) {
        // A null dentalMethodId becomes an empty string, and pageNo goes as decimal text.
        return getParam(url, userData, "pageNo", "" + pageNo, "dentalMethodId", getString(dentalMethodId));
    }

    public static OkHttpClientManager.Param[] sendYZMsg(String url, UserData userData, String dentalMethodId, String content) {
        // Both values are passed unchanged, so null content stays null.
        return getParam(url, userData, "dentalMethodId", dentalMethodId, "content", content);
    }

    public static OkHttpClientManager.Param[] sendYZFZ(String url, UserData userData, String dentalMethodId, int
            isReturnVisit) {
        // isReturnVisit is sent as text, so 1 becomes "1".
        return getParam(url, userData, "dentalMethodId", dentalMethodId, "isReturnVisit", "" + isReturnVisit);
    }

    public static OkHttpClientManager.Param[] sendTX(String url, UserData userData, String remindId, String content) {
        // remindId and content are passed unchanged, as in sendYZMsg.
        return getParam(url, userData, "remindId", remindId, "content", content);
    }

    public static OkHttpClientManager.Param[] getGameList(String url, UserData userData, int pageNo) {
        // type is always "0" for this list; only the page varies.
        return getParam(url, userData, "pageNo", "" + pageNo, "type", "0");
    }

    public static OkHttpClientManager.Param[] createGame(String url, UserData userData) {
        setUrl(url);
        // Reads EventType.mEvent, which must be non-null. Start and end times get ":00" appended,
        // so "09:30" would go out as "09:30:00". The name is prefixed with "", so a null name is
        // sent as the text null.
        return new OkHttpClientManager.Param[]
                {
                        new OkHttpClientManager.Param("sign", getSign(url, userData)),
                        new OkHttpClientManager.Param("timestamp", getTime()),
                        new OkHttpClientManager.Param("memberId", userData.getMemberId()),
                        new OkHttpClientManager.Param("name", "" + EventType.mEvent.name),
                        new OkHttpClientManager.Param("activityRuleId", EventType.mEvent.ruleId),
                        new OkHttpClientManager.Param("startTime", EventType.mEvent.startTime + ":00"),
                        new OkHttpClientManager.Param("endTime", EventType.mEvent.endTime + ":00"),
                        new OkHttpClientManager.Param("contestMembers", EventType.mEvent.members),
                        new OkHttpClientManager.Param("activityDescribe", EventType.mEvent.describe),
                        new OkHttpClientManager.Param("activityPrizePic", EventType.mEvent.pic),
                };
    }

    //获取活动详情
    public static OkHttpClientManager.Param[] getGameInfo(String url, UserData userData, String activityId, int pageNo) {
        // Unlike the helpers above, the pageNo pair comes after the activity id; a null activityId
        // becomes an empty string.
        return getParam(url, userData, "activityId", getString(activityId), "pageNo", "" + pageNo);
    }

    //活动加入参与者
    public static OkHttpClientManager.Param[] joinGameInfo(String url, UserData userData, String activityId, String
            playerId) {
        // playerId is not passed through getString, so a null one stays null.
        return getParam(url, userData, "activityId", getString(activityId), "playerId", playerId);
    }

    //创建挑战赛
    public static OkHttpClientManager.Param[] createChallenge(String url, UserData userData) {
        setUrl(url);
        // Uses the same event source as createGame, but the times go out as stored with no ":00"
        // suffix, and the rule id is sent as challengeTemplateId.
        return new OkHttpClientManager.Param[]
                {
                        new OkHttpClientManager.Param("sign", getSign(url, userData)),
                        new OkHttpClientManager.Param("timestamp", getTime()),
                        new OkHttpClientManager.Param("memberId", userData.getMemberId()),
                        new OkHttpClientManager.Param("challengeTemplateId", EventType.mEvent.ruleId),
                        new OkHttpClientManager.Param("startTime", EventType.mEvent.startTime),
                        new OkHttpClientManager.Param("endTime", EventType.mEvent.endTime),
                        new OkHttpClientManager.Param("contestMembers", EventType.mEvent.members),
                        new OkHttpClientManager.Param("challengeDescribe", EventType.mEvent.describe),
                        new OkHttpClientManager.Param("challengePic", EventType.mEvent.pic),
                };
    }

    //挑战赛赛 加入参与者
    public static OkHttpClientManager.Param[] joinChallengeInfo(String url, UserData userData, String challengeId, String
            playerId) {
        // Mirrors joinGameInfo, keyed by challengeId instead of activityId.
        return getParam(url, userData, "challengeId", getString(challengeId), "playerId", playerId);
    }

    //RemarkInfo 修改
    public static OkHttpClientManager.Param[] updateRemarkInfo(String url, UserData userData, String deviceId, String name,
                                                               String telephone, String address, String houseAddress, String remark, String isGameDevice) {
        setUrl(url);
        // Every device field passes through getString, so omitted fields are sent as empty strings
        // rather than nulls.
        return new OkHttpClientManager.Param[]
                {
                        new OkHttpClientManager.Param("sign", getSign(url, userData)),
                        new OkHttpClientManager.Param("timestamp", getTime()),
                        new OkHttpClientManager.Param("memberId", userData.getMemberId()),
                        new OkHttpClientManager.Param("deviceId", getString(deviceId)),//设备ID
                        new OkHttpClientManager.Param("name", getString(name)),//设备名称
                        new OkHttpClientManager.Param("telephone", getString(telephone)),//联系方式
                        new OkHttpClientManager.Param("address", getString(address)),//地址
                        new OkHttpClientManager.Param("houseAddress", getString(houseAddress)),//房间号
                        new OkHttpClientManager.Param("remark", getString(remark)),//备注
                        new OkHttpClientManager.Param("isGameDevice", getString(isGameDevice)),//是否是团体赛设备
                };
    }

    /**
     * Builds signed parameters for a timed game across several devices; the start and end times
     * arrive as times of day and are dated to today here.
     */
    public static OkHttpClientManager.Param[] createGameDevice(String url, UserData userData, String gameId, String name,
                                                               String starttime, String endtime, String showrank, String deviceIds) {
        setUrl(url);
        // Times are built from DateUtil.getDateToDay, a space, the given time and ":00", so
        // starttime "18:30" becomes that date followed by " 18:30:00"; a null time leaves only the
        // date, a space and ":00".
        return new OkHttpClientManager.Param[]
                {
                        new OkHttpClientManager.Param("sign", getSign(url, userData)),
                        new OkHttpClientManager.Param("timestamp", getTime()),
                        new OkHttpClientManager.Param("memberId", userData.getMemberId()),
                        new OkHttpClientManager.Param("gameId", getString(gameId)),//活动ID
                        new OkHttpClientManager.Param("name", getString(name)),//活动名称
                        new OkHttpClientManager.Param("startTime", DateUtil.getDateToDay() + " " + getString(starttime) + ":00"),//开始时间
                        new OkHttpClientManager.Param("endTime", DateUtil.getDateToDay() + " " + getString(endtime) + ":00"),//结束时间
                        new OkHttpClientManager.Param("isShowHighMark", getString(showrank)),//是否显示群排行
                        new OkHttpClientManager.Param("deviceIds", getString(deviceIds))
                };
    }


}
