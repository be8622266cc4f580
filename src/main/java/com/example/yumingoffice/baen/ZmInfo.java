package com.example.yumingoffice.baen;

import java.io.Serializable;
import java.util.List;

public class ZmInfo extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ElementsBean> elements;

        public List<ElementsBean> getElements() {
            return elements;
        }

        public static class ElementsBean {
        }
    }
}
