/*
 * Callbacks for a change of reply target, with or without a comment id, and for its position.
 */
package com.pet.cnn.util.feedinterface;

/**
 * 回复对象变化
 */
public interface ReplyChangeInterface {

    void replyChange(String replyId, String toMemberId);

    void replyChange(String replyId, String commendId, String toMemberId);

    void replyPosition(int position);
}
