package caltevex.pro.activity.register.uploadphoto;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo upload's answer, read whole: {"code":..., "data":{"picNoList":[...]}}, the numbers
 * (addresses) of the pictures stored.
 */
public class UploadBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The stored pictures' numbers; none when the upload was refused.
     */
    public List<String> getPicNoList() {
        // A missing data block gives a new empty list on each call. A data block without picNoList
        // still gives null.
        return data == null ? new ArrayList<String>() : data.getPicNoList();
    }

    public static class DataBean {
        private List<String> picNoList;

        public List<String> getPicNoList() {
            return picNoList;
        }

        public void setPicNoList(List<String> picNoList) {
            this.picNoList = picNoList;
        }
    }
}
