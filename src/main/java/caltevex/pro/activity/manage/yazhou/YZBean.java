/*
 * Nested data holders for one thread, with no logic. YZBean holds the client summary, the status
 * and period, and a PageFinderVoBean of messages. A message may carry a DentalFeedbackVoBean,
 * which holds question and answer pairs. Times stay as strings and codes stay as ints. A field the
 * response omits keeps its Java default, so a missing treatmentStatus reads as 0, not 2.
 */
package caltevex.pro.activity.manage.yazhou;

import java.util.List;

/**
 * One dental-method (periodontal treatment) thread (getDentalMethodMsgDetailsList): the client, the
 * treatment's period and status, and a page of its messages, oldest first.
 */
public class YZBean {

    /**
     * Null until it is set; a reader must check it before showing the client's name or picture.
     */
    private DoctorConsumerVoBean doctorConsumerVo;
    /**
     * 2 once the doctor has answered the return-visit question.
     */
    private int treatmentStatus;
    /**
     * The start and end times are kept as received text; nothing here parses or compares them.
     */
    private String startTime;
    private String endTime;
    /**
     * Null when the response has no page, which is separate from the null dataList case.
     */
    private PageFinderVoBean pageFinderVo;

    public DoctorConsumerVoBean getDoctorConsumerVo() {
        return doctorConsumerVo;
    }

    public void setDoctorConsumerVo(DoctorConsumerVoBean doctorConsumerVo) {
        this.doctorConsumerVo = doctorConsumerVo;
    }

    public int getTreatmentStatus() {
        return treatmentStatus;
    }

    public void setTreatmentStatus(int treatmentStatus) {
        this.treatmentStatus = treatmentStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public PageFinderVoBean getPageFinderVo() {
        return pageFinderVo;
    }

    public void setPageFinderVo(PageFinderVoBean pageFinderVo) {
        this.pageFinderVo = pageFinderVo;
    }

    /**
     * Summary of the client. A missing field reads as null or 0, so a missing sex reads as 0 and
     * is taken as female under the rule on that field.
     */
    public static class DoctorConsumerVoBean {
        private String memberHeadPic;
        private String memberName;
        /**
         * The doctor's own name for the client; shown instead of memberName when set.
         */
        private String memberRemarks;
        /**
         * Stays 0 when the response omits it.
         */
        private int star;
        /**
         * 0 female, otherwise male.
         */
        private int sex;
        /**
         * 0 when the response omits it, which looks the same as a stated age of 0.
         */
        private int age;

        public String getMemberHeadPic() {
            return memberHeadPic;
        }

        public void setMemberHeadPic(String memberHeadPic) {
            this.memberHeadPic = memberHeadPic;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getMemberRemarks() {
            return memberRemarks;
        }

        public void setMemberRemarks(String memberRemarks) {
            this.memberRemarks = memberRemarks;
        }

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }
    }

    /**
     * Wraps the list of messages for this page.
     */
    public static class PageFinderVoBean {
        /**
         * Null when the page holds no messages.
         */
        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        /**
         * One message in the thread. If msgType is missing it reads as 0, a chat message, and a
         * missing sendMemberType reads as 0, which is neither 1 nor 2.
         */
        public static class DataListBean {
            /**
             * 0 a chat message, 1 a feedback result, 3 the doctor's return-visit notice, 4 a
             * feedback result that asks whether the client should come back; others a treatment
             * notice.
             */
            private int msgType;
            /**
             * 1 the client, 2 the doctor.
             */
            private int sendMemberType;
            private String content;
            /**
             * Kept as the text received; the order of the list, not this value, is what this class
             * provides.
             */
            private String createTime;
            /**
             * Null whenever the response omits it, whatever msgType says, so a reader must check
             * it before use.
             */
            private DentalFeedbackVoBean dentalFeedbackVo;

            public int getMsgType() {
                return msgType;
            }

            public void setMsgType(int msgType) {
                this.msgType = msgType;
            }

            public int getSendMemberType() {
                return sendMemberType;
            }

            public void setSendMemberType(int sendMemberType) {
                this.sendMemberType = sendMemberType;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public DentalFeedbackVoBean getDentalFeedbackVo() {
                return dentalFeedbackVo;
            }

            public void setDentalFeedbackVo(DentalFeedbackVoBean dentalFeedbackVo) {
                this.dentalFeedbackVo = dentalFeedbackVo;
            }

            /**
             * The client's answers to a feedback questionnaire.
             */
            public static class DentalFeedbackVoBean {
                private String title;
                private String other;
                /**
                 * Kept in the order received; it may be null instead of empty.
                 */
                private List<QuestionAnswerVoBean> questionAnswerVo;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getOther() {
                    return other;
                }

                public void setOther(String other) {
                    this.other = other;
                }

                public List<QuestionAnswerVoBean> getQuestionAnswerVo() {
                    return questionAnswerVo;
                }

                public void setQuestionAnswerVo(List<QuestionAnswerVoBean> questionAnswerVo) {
                    this.questionAnswerVo = questionAnswerVo;
                }

                /**
                 * One question and its answer, both kept as text; either one is null when it is
                 * left out.
                 */
                public static class QuestionAnswerVoBean {
                    private String question;
                    private String answer;

                    public String getQuestion() {
                        return question;
                    }

                    public void setQuestion(String question) {
                        this.question = question;
                    }

                    public String getAnswer() {
                        return answer;
                    }

                    public void setAnswer(String answer) {
                        this.answer = answer;
                    }
                }
            }
        }
    }
}
