/*
 * Models the bundled province and city list: one bean per province holding its cities. Only
 * getters exist, so the values are filled by whatever reads the list in.
 */
package com.pet.cnn.ui.userinfo.bean;

import java.util.List;

/**
 * One province of the bundled city list: its name (p) and its cities (c), each with a name (n).
 */
public class CityBean {
    private String p;
    private List<CBean> c;

    public String getP() {
        return p;
    }

    public List<CBean> getC() {
        return c;
    }

    /**
     * One city; only its name is kept.
     */
    public static class CBean {
        private String n;

        public String getN() {
            return n;
        }
    }
}
