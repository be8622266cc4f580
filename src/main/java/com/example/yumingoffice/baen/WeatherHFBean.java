/*
 * Nests current conditions three levels deep: the HeWeather5 list, then now, then cond with its
 * code, beside tmp kept as a String.
 */
package com.example.yumingoffice.baen;

import java.util.List;

public class WeatherHFBean {
    /**
     * Reaching code takes getHeWeather5(), an element of that list, getNow() and getCond(); any
     * step can return null or an empty list, so each needs a check.
     */
    private List<HeWeather5Bean> HeWeather5;

    public List<HeWeather5Bean> getHeWeather5() {
        return HeWeather5;
    }

    public static class HeWeather5Bean {
        private NowBean now;

        public NowBean getNow() {
            return now;
        }

        public static class NowBean {
            private CondBean cond;
            private String tmp;

            public CondBean getCond() {
                return cond;
            }

            public String getTmp() {
                return tmp;
            }

            public static class CondBean {
                private String code;

                public String getCode() {
                    return code;
                }
            }
        }
    }
}
