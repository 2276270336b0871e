/*
 * Gson target for the list filter options. BodyContent groups five option lists, and each entry
 * pairs display Text with either a single value or a range. Status, score and city entries carry a
 * single Value. Work experience and salary entries carry Min and Max bounds, and work experience
 * also carries an Id.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

/**
 * IndexUI/Get_GetQueryParams 的返回：列表筛选项(状态、经验、薪资、评分、同城),每组第0项为"不限"
 */
public class TypesBean {
    private int CodeStatus;
    private String Message;
    private BodyContentBean BodyContent;

    public BodyContentBean getBodyContent() {
        return BodyContent;
    }

    /**
     * Each getter returns null when its key is absent from the reply, since Gson leaves unmatched
     * fields unset.
     */
    public static class BodyContentBean {
        private List<StatusDataBean> StatusData;
        private List<WorkExpDataBean> WorkExpData;
        private List<SalaryDataBean> SalaryData;
        private List<ScoreDataBean> ScoreData;
        private List<CityDataBean> CityData;

        public List<StatusDataBean> getStatusData() {
            return StatusData;
        }

        public List<WorkExpDataBean> getWorkExpData() {
            return WorkExpData;
        }

        public List<SalaryDataBean> getSalaryData() {
            return SalaryData;
        }

        public List<ScoreDataBean> getScoreData() {
            return ScoreData;
        }

        public List<CityDataBean> getCityData() {
            return CityData;
        }

        /**
         * Text is the visible label, and Value is the code kept alongside it.
         */
        public static class StatusDataBean {
            private String Text;
            private String Value;

            public String getText() {
                return Text;
            }

            public String getValue() {
                return Value;
            }
        }

        public static class WorkExpDataBean {
            private String Text;
            private String Id;
            /**
             * The bounds arrive as strings and must be parsed before any numeric comparison.
             */
            private String Min;
            private String Max;

            public String getText() {
                return Text;
            }

            public String getId() {
                return Id;
            }

            public String getMin() {
                return Min;
            }

            public String getMax() {
                return Max;
            }
        }

        /**
         * Salary ranges have the work-experience shape without the Id: a label plus string Min and
         * Max bounds.
         */
        public static class SalaryDataBean {
            private String Text;
            private String Min;
            private String Max;

            public String getText() {
                return Text;
            }

            public String getMin() {
                return Min;
            }

            public String getMax() {
                return Max;
            }
        }

        /**
         * This is the same Text and Value pair as the status entries, kept as its own type so each
         * list parses into its own class.
         */
        public static class ScoreDataBean {
            private String Text;
            private String Value;

            public String getText() {
                return Text;
            }

            public String getValue() {
                return Value;
            }
        }

        /**
         * City choices use the same Text and Value pair.
         */
        public static class CityDataBean {
            private String Text;
            private String Value;

            public String getText() {
                return Text;
            }

            public String getValue() {
                return Value;
            }
        }
    }
}
