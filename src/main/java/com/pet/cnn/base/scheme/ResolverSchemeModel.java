/*
 * Mutable holder that a deep-link parser fills through setters and that link handling reads. host,
 * path and queryMap select the target, login says whether a login must come first, and status
 * tracks how far the opening has got.
 */
package com.pet.cnn.base.scheme;

import java.util.HashMap;
import java.util.Map;

/**
 * One parsed deep link (scheme://host/path?query). status: 0 waiting, 1 opening, 2 opened.
 */
public class ResolverSchemeModel {

    /**
     * scheme and query have setters but no getters; only toString reads them.
     */
    private String scheme;
    private String host;
    private String path;
    private String query;
    /**
     * Starts empty rather than null, so getQueryMap returns null only after setQueryMap is given
     * null.
     */
    private Map<String, String> queryMap = new HashMap<>();
    /**
     * The link asks for login first (query key is_login).
     */
    private boolean login;
    /**
     * Starts at 0, the waiting state, until a caller moves it on.
     */
    private int status;

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public Map<String, String> getQueryMap() {
        return queryMap;
    }

    public void setQueryMap(Map<String, String> queryMap) {
        this.queryMap = queryMap;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "ResolverSchemeModel{" +
                "scheme='" + scheme + '\'' +
                ", host='" + host + '\'' +
                ", path='" + path + '\'' +
                ", query='" + query + '\'' +
                ", login=" + login +
                ", status=" + status +
                '}';
    }
}
