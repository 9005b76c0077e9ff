/*
 * Holds the reply status, a message and an untyped result.
 */
package com.pet.cnn.ui.user.userhomepage;

/**
 * Reply of getMemberPet/getOtherMemberPet: a member's pets.
 */
public class MemberPetModel {

    public int code;
    public String message;
    public Object result;
}
