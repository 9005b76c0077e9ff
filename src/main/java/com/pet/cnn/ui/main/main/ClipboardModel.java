/*
 * A plain data holder for a path, id, article type, member id, target URL, login flag, multiport
 * value and topic id, with no logic.
 */
package com.pet.cnn.ui.main.main;

public class ClipboardModel {

    public String path;
    public String id;
    public int articleType;
    public String memberId;
    public String target_url;
    public int require_login;
    public String is_multiport;

    public String topicId; //话题id

    public ClipboardModel() {
    }

    /**
     * Fills only path, id and articleType; the other String fields stay null and require_login
     * stays 0.
     */
    public ClipboardModel(String path, String id, int articleType) {
        this.path = path;
        this.id = id;
        this.articleType = articleType;
    }

    @Override
    public String toString() {
        return "ClipboardModel{" +
                "path='" + path + '\'' +
                ", id='" + id + '\'' +
                ", articleType=" + articleType +
                ", memberId='" + memberId + '\'' +
                ", target_url='" + target_url + '\'' +
                ", require_login=" + require_login +
                ", is_multiport=" + is_multiport +
                '}';
    }
}
