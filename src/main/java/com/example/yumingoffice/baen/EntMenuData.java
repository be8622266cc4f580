/*
 * Menu layout in two levels: a list of types, each with a typeName and its own list of apps. Each
 * app's menuId, menuName, androidUrl and state are read-only. show and isChecked have setters, so
 * they can be changed after loading.
 */
package com.example.yumingoffice.baen;

import java.util.List;

public class EntMenuData {
    private List<MenuTypeVoListBean> menuTypeVoList;

    /**
     * Null until filled from outside, and each nested list may be null as well.
     */
    public List<MenuTypeVoListBean> getMenuTypeVoList() {
        return menuTypeVoList;
    }

    public static class MenuTypeVoListBean {
        private String typeName;
        private List<MenuAppVoListBean> menuAppVoList;

        public String getTypeName() {
            return typeName;
        }

        public List<MenuAppVoListBean> getMenuAppVoList() {
            return menuAppVoList;
        }

        public static class MenuAppVoListBean {
            private boolean show;
            /**
             * isChecked is an int while show is a boolean; until set they default to 0 and false.
             */
            private int isChecked;
            private int state;
            private String androidUrl;
            private String menuId;
            private String menuName;

            public boolean isShow() {
                return show;
            }

            public void setShow(boolean show) {
                this.show = show;
            }

            public int getIsChecked() {
                return isChecked;
            }

            public void setIsChecked(int isChecked) {
                this.isChecked = isChecked;
            }

            public int getState() {
                return state;
            }

            public String getAndroidUrl() {
                return androidUrl;
            }

            public String getMenuId() {
                return menuId;
            }

            public String getMenuName() {
                return menuName;
            }
        }
    }
}
