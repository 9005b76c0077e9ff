/*
 * Rewrites the share-page addresses held in ApiConfig so that they point at a domain sent by the
 * server, keeping each address's path.
 */
package com.pet.cnn.util;

import com.pet.cnn.config.ApiConfig;

/**
 * 分享链接的域名改为服务端下发的域名
 */
public class ChangeUtils {

    public static void changeShareBaseUrl(String domain) {
        if (PetStringUtils.isEmpty(domain)) {
            return;
        }
        // The static fields are replaced in place. Only the host part changes, so a second call
        // with the same domain gives the same result.
        ApiConfig.ContentHomePageAddress = changeDomain(ApiConfig.ContentHomePageAddress, domain);
        ApiConfig.MyHomePageAddress = changeDomain(ApiConfig.MyHomePageAddress, domain);
        ApiConfig.PetHomePageAddress = changeDomain(ApiConfig.PetHomePageAddress, domain);
        ApiConfig.TopicAddress = changeDomain(ApiConfig.TopicAddress, domain);
        ApiConfig.CircleAddress = changeDomain(ApiConfig.CircleAddress, domain);
        ApiConfig.DiscussAddress = changeDomain(ApiConfig.DiscussAddress, domain);
        ApiConfig.AllIssueAddress = changeDomain(ApiConfig.AllIssueAddress, domain);
    }

    /**
     * 把地址中 "scheme://host[:port]" 换成 domain，路径不变
     */
    static String changeDomain(String url, String domain) {
        if (url == null) {
            return null;
        }
        int hostStart = url.indexOf("://");
        // Without "://", the search for the path starts at index 0. For "a/b" with domain "d", the
        // result is "d/b".
        int pathStart = url.indexOf('/', hostStart < 0 ? 0 : hostStart + 3);
        String path = pathStart < 0 ? "" : url.substring(pathStart);
        String base = domain.endsWith("/") ? domain.substring(0, domain.length() - 1) : domain;
        return base + path;
    }
}
