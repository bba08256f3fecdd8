/*
 * Holds the decoded reply of the consultation request: a rating value and the thread's list of
 * messages. The activity copies fs into the adapter as the rating shown for rated threads and adds
 * doctorMsgList to its shared list. From that list it reads the first entry's status and remaining
 * time and the last entry's id. DoctorMsgListBean is one message with its question, optional
 * pictures and optional answer. After a reply is sent, the activity writes the answer text and
 * time into the last entry itself.
 */
package caltevex.pro.activity.msginfo;

import java.util.List;

public class MsgInfoBean{
    private int fs;
    private List<DoctorMsgListBean> doctorMsgList;

    public List<DoctorMsgListBean> getDoctorMsgList() {
        return doctorMsgList;
    }

    public void setDoctorMsgList(List<DoctorMsgListBean> doctorMsgList) {
        this.doctorMsgList = doctorMsgList;
    }

    public int getFs() {
        return fs;
    }

    public void setFs(int fs) {
        this.fs = fs;
    }

    public static class DoctorMsgListBean {
        private String uid;
        private String uName;
        private String headPic;
        /**
         * The adapter shows the marker view only when this equals 1.
         */
        private int star;
        private String ask;
        /**
         * Passed to DateUtil.getStrTime to show the message date; answertime is formatted the same
         * way for the answer.
         */
        private int addtime;
        private String addtimeStr;
        private String duid;
        /**
         * Null or empty means unanswered: the adapter then hides the answer block, and if this is
         * the last entry the activity may show the reply bar.
         */
        private String answer;
        private int answertime;
        /**
         * Turned into a string for the answer request; the activity keeps the last entry's value.
         */
        private int msgId;
        /**
         * Read only from the first entry, where it sets the adapter state and the status label of
         * row 0.
         */
        private int status;
        private String askpic;
        /**
         * May be null, in which case the row's picture grid has its adapter removed.
         */
        private List<String> askpicList;
        /**
         * Copied from the first entry into the adapter's time field.
         */
        private int remaintime;

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }

        /**
         * getuName and getUName read the same field, and setuName and setUName write it.
         */
        public String getuName() {
            return uName;
        }

        public void setuName(String uName) {
            this.uName = uName;
        }

        public int getMsgId() {
            return msgId;
        }

        public void setMsgId(int msgId) {
            this.msgId = msgId;
        }

        public String getAsk() {
            return ask;
        }

        public void setAsk(String ask) {
            this.ask = ask;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUName() {
            return uName;
        }

        public void setUName(String uName) {
            this.uName = uName;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public int getAddtime() {
            return addtime;
        }

        public void setAddtime(int addtime) {
            this.addtime = addtime;
        }

        public String getAddtimeStr() {
            return addtimeStr;
        }

        public void setAddtimeStr(String addtimeStr) {
            this.addtimeStr = addtimeStr;
        }

        public String getDuid() {
            return duid;
        }

        public void setDuid(String duid) {
            this.duid = duid;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public int getAnswertime() {
            return answertime;
        }

        public void setAnswertime(int answertime) {
            this.answertime = answertime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getAskpic() {
            return askpic;
        }

        public void setAskpic(String askpic) {
            this.askpic = askpic;
        }

        public List<String> getAskpicList() {
            return askpicList;
        }

        public void setAskpicList(List<String> askpicList) {
            this.askpicList = askpicList;
        }

        public int getRemaintime() {
            return remaintime;
        }

        public void setRemaintime(int remaintime) {
            this.remaintime = remaintime;
        }
    }
}
