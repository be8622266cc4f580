/*
 * DataBean holds a state plus a latitude and a longitude kept as strings, so callers must parse
 * the coordinates before doing any arithmetic.
 */
package com.example.yumingoffice.baen;

public class PointBean {

    public static class DataBean {
        private String state;
        private String latitude;
        private String longitude;

        public String getState() {
            return state;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
