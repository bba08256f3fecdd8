package caltevex.pro.httprequest.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * The server's answer envelope: {"code":"success","data":...} or {"code":"fail","msg":"..."}.
 * data keeps the data field as JSON text, for parsing into the caller's type.
 */
public class BasicBean {
    private String code;
    private String msg;
    private String data;

    public static BasicBean getBean(String json) {
        JSONObject object = JSON.parseObject(json);
        BasicBean bean = new BasicBean();
        bean.code = object.getString("code");
        bean.msg = object.getString("msg");
        Object data = object.get("data");
        // data is written back to JSON text so the caller can parse it into its own type. A
        // missing or JSON-null data stays null rather than becoming the text "null".
        bean.data = data == null ? null : JSON.toJSONString(data);
        return bean;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
