/*
 * Mirrors the picker's JSON two levels deep: each CitylistBean is one province with its name in p
 * and its cities in c, and each CBean holds one city name in n. The one-letter fields must keep
 * the JSON keys' names, because the mapping is by name.
 */
package caltevex.pro.httprequest.bean;

import java.util.List;

/**
 * The region picker's data (assets/city.json): {"citylist":[{"p":province,"c":[{"n":city}]}]}.
 */
public class CityBean {
    /**
     * Null when the JSON lacks the key.
     */
    private List<CitylistBean> citylist;

    public List<CitylistBean> getCitylist() {
        return citylist;
    }

    public void setCitylist(List<CitylistBean> citylist) {
        this.citylist = citylist;
    }

    public static class CitylistBean {
        private String p;
        private List<CBean> c;

        public String getP() {
            return p;
        }

        public void setP(String p) {
            this.p = p;
        }

        public List<CBean> getC() {
            return c;
        }

        public void setC(List<CBean> c) {
            this.c = c;
        }

        public static class CBean {
            private String n;

            public String getN() {
                return n;
            }

            public void setN(String n) {
                this.n = n;
            }
        }
    }
}
