/*
 * Event object posted on EventBus that pairs an operation name such as "likeComment" with an
 * untyped payload which receivers must cast.
 */
package com.pet.cnn.ui.comment;

public class CommentEventModel {

    public CommentEventModel(String operation, Object model) {
        this.operation = operation;
        this.model = model;
    }

    public String operation;
    public Object model;

    @Override
    public String toString() {
        return "CommentEventModel{" +
                "operation='" + operation + '\'' +
                ", model=" + model +
                '}';
    }
}
