/*
 * Checks how BasicBean.getBean reads a server envelope with fastjson. On success the data field is
 * kept as JSON text, which the caller parses into its own type, here CityBean or a plain String.
 * On fail the message is kept and data is null.
 */
package caltevex.pro.httprequest.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;

import org.junit.Test;

public class BasicBeanTest {

    @Test
    public void successEnvelopeKeepsDataAsJsonForTheCallersType() {
        BasicBean bean = BasicBean.getBean("{\"code\":\"success\",\"data\":{\"citylist\":[{\"p\":\"广东\",\"c\":[{\"n\":\"深圳\"}]}]}}");
        assertEquals("success", bean.getCode());
        CityBean city = JSON.parseObject(bean.getData(), CityBean.class);
        assertEquals("深圳", city.getCitylist().get(0).getC().get(0).getN());

        // a text data field parses back to the same text
        BasicBean text = BasicBean.getBean("{\"code\":\"success\",\"data\":\"sent\"}");
        assertEquals("sent", JSON.parseObject(text.getData(), String.class));
    }

    @Test
    public void failEnvelopeCarriesTheMessageAndNoData() {
        BasicBean bean = BasicBean.getBean("{\"code\":\"fail\",\"msg\":\"重新登录\"}");
        assertEquals("fail", bean.getCode());
        assertEquals("重新登录", bean.getMsg());
        assertNull(bean.getData());
    }
}
